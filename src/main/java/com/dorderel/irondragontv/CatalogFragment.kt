package com.dorderel.irondragontv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both set in CatalogFragment.onCreate; reading them earlier throws.
 */
lateinit var idtvAPI: IronDragonAPI

lateinit var catalogInstance : CatalogFragment

/**
 * A simple [Fragment] subclass.
 * Use the [CatalogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CatalogFragment : Fragment() {

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CMDLOG()
        // Publishes this instance so ChildAdapter can start activities and read resources through
        // it.
        catalogInstance = this
        // Each new fragment replaces the shared idtvAPI with a fresh client before requesting the
        // feed.
        idtvAPI = IronDragonAPI()
        idtvAPI.getFeed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CMDLOG()
        recyclerView = requireView().findViewById(R.id.rv_parent)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Clearing currentMovie lets ChildAdapter accept item taps again.
        currentMovie = null
        showSpinner()
    }

    /**
     * Replaces the spinner with the category list. recyclerView must already be set in
     * onViewCreated, or the lateinit access throws.
     */
    fun initRecycler() {
        CMDLOG()
        hideSpinner()
        recyclerView.adapter = ParentAdapter(ParentDataFactory.getParents())
        recyclerView.invalidate()
    }

    /** Called from any thread when the feed can't be read: drops the spinner and says so. */
    fun showFeedError() {
        hideSpinner()
        activity?.let { it.runOnUiThread { Toast.makeText(it, R.string.feed_error, Toast.LENGTH_LONG).show() } }
    }

    override fun onResume() {
        CMDLOG()
        super.onResume()
        // Coming back from the detail screen clears the selection so the next tap opens a movie.
        currentMovie = null
    }

    /**
     * Posted to the UI thread so it can be called from any thread. Does nothing when no activity
     * is attached.
     */
    fun hideSpinner() {
        activity?.runOnUiThread(Runnable {
            val view = requireView().findViewById<ProgressBar>(R.id.spinner)
            view.visibility = View.INVISIBLE
        })
    }

    fun showSpinner() {
        activity?.runOnUiThread(Runnable {
            val view = requireView().findViewById<ProgressBar>(R.id.spinner)
            view.visibility = View.VISIBLE
        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CatalogFragment.
         */
        @JvmStatic
        fun newInstance() =
                CatalogFragment()
    }
}
