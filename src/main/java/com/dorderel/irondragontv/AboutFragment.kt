/*
 * Shows an about screen, choosing between a full and a compact layout by screen width in pixels.
 * Once the view exists, it makes two text views follow their embedded links and shows the app's
 * version name. When valid_until is set, it adds the long version code and that value. It also
 * wires three image buttons to open web pages through ACTION_VIEW intents. Every lookup goes
 * through requireView(), so it works only after onCreateView has returned a view, and both layouts
 * must carry the same view ids.
 */
package com.dorderel.irondragontv

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AboutFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        var layout =  inflater.inflate(R.layout.fragment_about, container, false)
        // Narrow screens get the compact layout
        if (resources.displayMetrics.widthPixels <= 800) {
            // A 720- or 800-pixel-wide display gets fragment_about_small; from 801 up the layout
            // inflated above is kept, and otherwise it is dropped.
            layout =  inflater.inflate(R.layout.fragment_about_small, container, false)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CMDLOG()
        super.onViewCreated(view, savedInstanceState)
        val idtvlink = requireView().findViewById<TextView>(R.id.idtvlink)
        // LinkMovementMethod makes taps on link spans in the text open them; without it the links
        // show but don't respond.
        idtvlink.movementMethod = LinkMovementMethod.getInstance()

        val festlink = requireView().findViewById<TextView>(R.id.festlink)
        festlink.movementMethod = LinkMovementMethod.getInstance()

        // Reads this app's own package info with no extra flags; packageInfo is null only when
        // context is null.
        val packageInfo = context?.packageManager?.getPackageInfo(context?.packageName, 0)
        var appVersion = "Version " + packageInfo?.versionName
        // The long version code, not a date, is what appears as the build label.
        val buildDate = PackageInfoCompat.getLongVersionCode(packageInfo!!).toString()
        // The build and expiry line is added only when valid_until is non-null, after a line
        // break.
        if (valid_until != null) {
            appVersion += "\n Build $buildDate expires $valid_until"
        }

        val tvVersion = requireView().findViewById<TextView>(R.id.version)
        tvVersion.text = appVersion

        val facebookButton = requireView().findViewById<ImageButton>(R.id.facebookButton)
        // Each button hands its URL to ACTION_VIEW, so the system picks which installed app opens
        // the page.
        facebookButton.setOnClickListener {
            CMDLOG()
            // Launch facebook page
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.facebook.com/examplechannel/")))
        }

        val twitterButton = requireView().findViewById<ImageButton>(R.id.twitterButton)
        twitterButton.setOnClickListener {
            CMDLOG()
            // Launch twitter page
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://twitter.com/examplechannel")))
        }

        val instagramButton = requireView().findViewById<ImageButton>(R.id.instagramButton)
        instagramButton.setOnClickListener {
            CMDLOG()
            // Launch instagram page
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.instagram.com/examplechannel/")))
        }
    }

    /**
     * newInstance passes no arguments, and the fragment reads nothing from a bundle.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         * @return A new instance of fragment AboutFragment.
         */
        @JvmStatic
        fun newInstance() =
                AboutFragment()
    }
}
