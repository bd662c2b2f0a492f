/*
 * Feeds a list of InformationBehavior objects into a RecyclerView, one row per behavior.
 * onCreateViewHolder inflates the row layout and wraps its section view in a ViewHolder.
 * onBindViewHolder sets up that section, empties its content area and moves the behavior's own
 * view into it. Any exception while binding hides the row rather than stopping the list.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.databinding.EphemerisAdapterViewBinding
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView

class EphemerisRecycleAdapter(private val informationBehaviors: ArrayList<InformationBehavior>, private val context: Context) :
    RecyclerView.Adapter<EphemerisRecycleAdapter.ViewHolder>() {
    /**
     * Reassigned by each onCreateViewHolder call, so it holds the binding of the most recently
     * created row, not of any row being bound.
     */
    lateinit var ephemerisAdapterViewBinding: EphemerisAdapterViewBinding
    lateinit var datePosition: DatePosition

    inner class ViewHolder(ephemerisAdapterViewBinding: EphemerisAdapterViewBinding) :
        RecyclerView.ViewHolder(ephemerisAdapterViewBinding.getRoot()) {
        val informationSectionView: EphemerisInformationSectionView =
            ephemerisAdapterViewBinding.ephemerisInformationSectionView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.ephemeris_adapter_view, parent, false)
        // Throws a NullPointerException when the section view is missing from the layout
        ephemerisAdapterViewBinding = EphemerisAdapterViewBinding.bind(inflate)
        return ViewHolder(ephemerisAdapterViewBinding)
    }

    override fun onBindViewHolder(inViewHolder: ViewHolder, position: Int) {
        val behavior = informationBehaviors[position]
        val informationSectionView = inViewHolder.informationSectionView
        try {
            // A null view hides the whole row. createView is called again below, and the
            // detach-and-add steps act on one view only if it returns the same instance each time,
            // as ShowObjectImageViewAdapterView does by caching.
            if (behavior.createView(context) != null) {
                informationSectionView.visibility = View.VISIBLE
                // Visibility is set on every bind because a recycled row keeps whatever state its
                // previous item left.
                informationSectionView.findViewById<View>(R.id.imageViewRefresh).visibility = View.GONE
                informationSectionView.helpButton.visibility = View.GONE
                val title = behavior.title
                if (title != null) {
                    informationSectionView.setTitleAndHelp(behavior.selection, title, true)
                }
                // Emptied first so a recycled row does not show an earlier behavior's content next
                // to the new one.
                val empty: ViewGroup = informationSectionView.contentLayout
                empty.removeAllViews()
                empty.removeAllViewsInLayout()
                val contentContext: Context = behavior.context
                // A view can have only one parent, so the behavior's view is taken out of any
                // earlier container before it is added here.
                if (behavior.createView(contentContext).parent != null) {
                    (behavior.createView(contentContext).parent as ViewGroup).removeView(behavior.createView(contentContext))
                }
                informationSectionView.addContentView(behavior.createView(contentContext))
                // Throws while datePosition has not been set; the section is then hidden
                val currentPosition: DatePosition = datePosition
            } else {
                informationSectionView.visibility = View.GONE
            }
        } catch (exception: Exception) {
            informationSectionView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return informationBehaviors.size
    }
}
