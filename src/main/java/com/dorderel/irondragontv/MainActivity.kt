/*
 * Shows the main tabbed screen. A ViewPager gets its pages from SectionsPagerAdapter, and the
 * TabLayout is wired to it, with icons set on the first two tabs. Before any layout is built,
 * onCreate checks the shared top-level valid_until. If that date has started, the activity closes
 * its task. The file also holds app-wide globals and a small logging extension.
 */
package com.dorderel.irondragontv

import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.dorderel.irondragontv.ui.main.SectionsPagerAdapter
import androidx.viewpager.widget.ViewPager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * This is a global lateinit, so reading it before something assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var detailActivity : DetailActivity

/**
 * The expiry check only runs when this holds a date string in dd/MM/yyyy form. While it is null,
 * the check is skipped.
 */
var valid_until : String? = null

/**
 * Only the description reaches the log, under the tag CMDLOGEX.
 */
fun Exception.CMDLOGEX(message : String, description: String){
    Log.d("CMDLOGEX", description)
}

fun CMDLOG() {

}

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        valid_until?.let {
            // The pattern parses to midnight at the start of the given day. So today.after()
            // becomes true from that day onward.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val exp_date = try{sdf.parse(it)}catch(ex:ParseException){
                ex.CMDLOGEX("Expire date","Can't validate - please retry")
                null}
            val today = Date()
            if(today.after(exp_date)) {
                Log.d("Exit", "This build has expired")
                finishAndRemoveTask()
            }
        }
        // This has to run before setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        viewPager.beginFakeDrag()
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
        // Both lookups assume the adapter supplies at least two pages. With fewer, getTabAt
        // returns null and the !! throws.
        tabs.getTabAt(0)!!.setIcon(R.drawable.ic_tab_catalog)
        tabs.getTabAt(1)!!.setIcon(R.drawable.ic_tab_about)

    }
}
