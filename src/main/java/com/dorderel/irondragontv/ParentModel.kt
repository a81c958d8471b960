/*
 * Holds the data for one row: its category, title and child items.
 */
package com.dorderel.irondragontv

data class ParentModel(
        val category: Category? = null,
        val title: String = "",
        val children: List<ChildModel>
        )
