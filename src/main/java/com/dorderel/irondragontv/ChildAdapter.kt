package com.dorderel.irondragontv

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Non-null while a detail screen is open; further item taps are ignored until it is cleared.
 */
var currentMovie: ADTVMovie? = null

/**
 * A row of movie thumbnails; tapping one opens DetailActivity for that child's movie.
 */
class ChildAdapter(private val children: List<ChildModel>) : RecyclerView.Adapter<ChildAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.child_imageView)

        override fun onClick(v: View) {
            // Ignore clicks while a movie is already being shown
            if (currentMovie == null) {
                // layoutPosition is the row as currently laid out. The child's movie must be
                // non-null or the !! throws.
                currentMovie = children[layoutPosition].movie!!
                showDetailActivity()
            }
        }
    }

    private fun showDetailActivity() {
        CMDLOG()
        // Started from the catalog fragment, so DetailActivity opens from that fragment's context.
        val intent = Intent(catalogInstance.context, DetailActivity::class.java)
        catalogInstance.startActivity(intent)
    }

    /**
     * Inflates the child items
     *
     * called by the RecyclerView whenever it needs a new child to display
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var layout =  LayoutInflater.from(parent.context).inflate(R.layout.child_recycler, parent, false)
        // Wide screens get the large layout
        if(catalogInstance.resources.displayMetrics.widthPixels >= 1280) {
            layout =  LayoutInflater.from(parent.context).inflate(R.layout.child_recycler_large, parent, false)
        }
        return ViewHolder(layout)
    }

    /**
     * returns the size of children
     */
    override fun getItemCount(): Int {
        return children.size
    }

    /**
     * Sets the data on the view
     *
     * called by the RecyclerView whenever it needs to display a child
     *
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = children[position]
        // The image load uses the catalog's activity; the !! throws if the fragment is detached.
        Glide.with(catalogInstance.activity!!).load(child.image).into(holder.imageView)

        // The holder is the click listener so it can read its own current position.
        holder.itemView.setOnClickListener(holder)
    }

}
