/*
 * Supplies the rows of a moon event list. Each row is inflated from moon_events_item, and its
 * child views are cached in a holder kept as the row's tag. The event fills its own texts and
 * images through updateViews. The adapter then either greys the texts or restores the layout's
 * colours, and picks a background from the event's flag. Adding and removing are passed straight
 * to ArrayAdapter, which holds the same events list that getView reads by position.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceTextView

class MoonEventsAdapter
    (context: Context,
     private val events: ArrayList<MoonEvent>) :
        ArrayAdapter<MoonEvent>(context, R.layout.moon_events_item, events) {

    inner class MyViewHolder {
        lateinit var descriptionView: NiceTextView
        lateinit var dateView: NiceTextView
        lateinit var timeView: NiceTextView
        lateinit var imageView1: ImageView
        lateinit var imageView2: ImageView
        /**
         * The text colours the layout gives each view, kept so a row that was greyed out can get
         * them back when it is reused for a flagged event.
         */
        lateinit var descriptionColors: ColorStateList
        lateinit var dateColors: ColorStateList
        lateinit var timeColors: ColorStateList
    }

    fun addEvent(object_: MoonEvent?) {
        super.add(object_)
    }

    override fun add(obj: MoonEvent?) {
        super.add(obj)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: MyViewHolder?

        if (convertView == null) {
            holder = MyViewHolder()
            // attachToRoot is false because the list itself adds the returned row to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.moon_events_item, parent, false)
            holder.descriptionView = convertView!!.findViewById(R.id.niceTextViewDescription)
            holder.dateView = convertView.findViewById(R.id.date)
            holder.timeView = convertView.findViewById(R.id.time)
            holder.imageView1 = convertView.findViewById(R.id.imageView1)
            holder.imageView2 = convertView.findViewById(R.id.imageView2)
            // Read before any setTextColor call on this row, so the holder keeps the layout's
            // colours and not DKGRAY.
            holder.descriptionColors = holder.descriptionView.textColors
            holder.dateColors = holder.dateView.textColors
            holder.timeColors = holder.timeView.textColors
            convertView.tag = holder
        } else {

            // A reused row always carries the holder set when it was inflated here, so the cast
            // holds.
            holder = convertView.tag as MyViewHolder
        }
        val event = events[position]
        // The event writes its own description, date, time and images into the cached views.
        event.updateViews(context, holder.descriptionView,holder.imageView1, holder.imageView2,
                holder.dateView, holder.timeView)
        // Both branches set the background, so a recycled row never keeps the other state's
        // background. Text colours are grey when isFlag is false and the layout's own otherwise.
        if (!event.flag){
            holder.dateView.setTextColor(Color.DKGRAY)
            holder.timeView.setTextColor(Color.DKGRAY)
            holder.descriptionView.setTextColor(Color.DKGRAY)
            convertView.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.gradient_moon_event_not_visible)
        }else {
            holder.dateView.setTextColor(holder.dateColors)
            holder.timeView.setTextColor(holder.timeColors)
            holder.descriptionView.setTextColor(holder.descriptionColors)
            convertView.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.gradient_moon_event_visible)
        }

        return convertView
    }

    override fun remove(obj: MoonEvent?) {
        super.remove(obj)
    }

}
