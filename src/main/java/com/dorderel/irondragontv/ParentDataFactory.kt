/*
 * Builds one ParentModel row per feed category, in feed order. Each row's children come from
 * ChildDataFactory, looked up by the category's position.
 */
package com.dorderel.irondragontv

object ParentDataFactory {

    private fun rowChildren(category: Int): List<ChildModel> {
        return ChildDataFactory.getChildren(category)
    }

    fun getParents(): List<ParentModel> {
        val parents = mutableListOf<ParentModel>()

        // Children are selected by index, not by the category itself, so the third category asks
        // for getChildren(2).
        for ((index,category) in idtvAPI.idtvFeed.categories.withIndex()) {
            parents.add(
                ParentModel(
                    category = category,
                    title = category.name,
                    children = rowChildren(index)
                )
            )
        }
        return parents
    }
}
