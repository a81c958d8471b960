/*
 * Renders a vertical list of rows, where each row is a title plus its own horizontal RecyclerView
 * of child items drawn by ChildAdapter. onCreateViewHolder inflates parent_recycler, and the
 * holder caches the title and nested list views. onBindViewHolder then fills those views from the
 * ParentModel at that position.
 */
package com.dorderel.irondragontv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ParentAdapter(private val parents: List<ParentModel>) : RecyclerView.Adapter<ParentAdapter.ViewHolder>() {


    private val viewPool = RecyclerView.RecycledViewPool()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.parent_recycler, parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {

        return parents.size

    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentParent = parents[position]

        holder.textView.text = currentParent.title

        holder.recyclerView.apply {
            // The false argument keeps child items in left-to-right order rather than reversed.
            layoutManager = LinearLayoutManager(holder.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ChildAdapter(currentParent.children)
            // Every bind installs a new layout manager, adapter and recycled-view pool. As a
            // result, the nested lists of different rows never share recycled views.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_child)
    }

}
