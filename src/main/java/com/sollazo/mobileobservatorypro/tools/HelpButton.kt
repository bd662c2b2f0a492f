package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.sollazo.mobileobservatory.R
import unnamed.ClickHandler

/**
 * A view representing a help button.
 *
 * This view inflates a layout containing a help icon and sets up the button click listener.
 */
class HelpButton : LinearLayout {

    // Resource ID for the help resource
    var helpResourceId: Int = -1

    // Listener for help button clicks
    var onHelpButtonClickedListener: OnHelpButtonClickedListener? = null

    // Reference to the FragmentManager
    var fragmentManager: FragmentManager? = null

    /**
     * Constructs a new HelpButton.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflate the layout for the help button
        val inflater = LayoutInflater.from(context)
        // The inflated layout is attached as a child of this view, so the icon lookup below
        // searches it.
        inflater.inflate(R.layout.help_icon, this)

        // Find the help icon ImageView
        val imageView: ImageView = this.findViewById(R.id.imageViewButton)
        // Only the listener setup is guarded; if it fails, the trace is printed and the icon has
        // no click handler.
        try {
            // Set the click listener of the help icon
            imageView.setOnClickListener(ClickHandler(1, this, context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * As a fun interface, this listener can be given as a lambda.
     */
    fun interface OnHelpButtonClickedListener {
        // Method called when the help button is clicked
        fun onHelpButtonClicked()
    }
}
