package com.dorderel.irondragontv

import android.util.Log

lateinit var detailActivity : DetailActivity

/**
 * Null skips the expiry check; otherwise it is parsed as dd/MM/yyyy.
 */
var valid_until : String? = null

/**
 * Only description is logged; message and the exception are dropped.
 */
fun Exception.CMDLOGEX(message : String, description: String){
    Log.d("CMDLOGEX", description)
}

fun CMDLOG() {

}
