/*
 * A spinner adapter that shows each HtmlItem's link name. The closed spinner uses
 * html_link_spinner_title_item through getView, and the open list uses html_link_spinner_item
 * through getDropDownView. Both methods inflate a row only when no view is recycled, keep its
 * title TextView in a holder set as the view tag, and reuse that holder later.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.sollazo.mobileobservatory.R
import java.util.ArrayList

/**
 * simple_spinner_item is only handed to ArrayAdapter, since both view methods are overridden and
 * inflate their own layouts.
 */
class HtmlPagesAdapter(context: Context, private val items: ArrayList<HtmlItem>) :
    ArrayAdapter<HtmlItem>(
        context, android.R.layout.simple_spinner_item, items
    ) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        val holder: MyViewHolder
        if (convertView == null) {
            holder = MyViewHolder()

            val inflater = LayoutInflater.from(context)
            view =
                inflater.inflate(R.layout.html_link_spinner_item, parent, false)
            holder.titleView = view.findViewById(R.id.textViewTitle)

            view.tag = holder
        } else {
            view = convertView
            // Relies on each recycled view having been inflated here with a holder tag, or this
            // cast fails.
            holder = convertView.tag as MyViewHolder
        }

        val item = items[position]
        // setText with an Int resolves a string resource id rather than printing the number.
        holder.titleView.setText(item.linkNameResId)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        val holder: MyViewHolder
        if (convertView == null) {
            holder = MyViewHolder()

            val inflater = LayoutInflater.from(context)
            view =
                inflater.inflate(R.layout.html_link_spinner_title_item, parent, false)
            holder.titleView = view.findViewById(R.id.textViewTitle)

            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyViewHolder
        }

        val item = items[position]
        holder.titleView.setText(item.linkNameResId)

        return view
    }

    inner class MyViewHolder {
        lateinit var titleView: TextView
    }
}
