/*
 * A LinearLayout card inflates a title bar, a content area, a help button, a progress bar and
 * optional icons from one layout, then shows or hides parts of it from XML attributes or
 * constructor arguments. Every secondary constructor first runs the attribute-reading constructor,
 * so its title and help-button settings are applied afterwards and override the XML ones. Content
 * is a single view given to addContent, and the whole card hides itself when that view is missing
 * or GONE. The refresh icon spins with one shared, endlessly repeating rotation that
 * setRefreshButtonLoading starts and clears.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.tools.HelpButton
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

class DashboardCardView : LinearLayout {
    private val titleBar: RelativeLayout
    private val titleView: TextView
    private val contentLayout: LinearLayout
    private val helpButton: HelpButton
    val progressBar: ProgressBar
    /**
     * Created once per card and reused on every start. It turns once about the icon's own centre
     * every 2000 ms and repeats until it is cleared.
     */
    private val refreshAnimation: RotateAnimation

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // ViewGroups skip onDraw by default, and clearing this flag lets the card draw itself.
        setWillNotDraw(false)
        // The layout is inflated into this view, so the ids below are found among the card's own
        // children. Every field must be assigned here before any other method runs.
        LayoutInflater.from(context).inflate(R.layout.dashboard_card_view, this)
        titleBar = findViewById(R.id.relativeLayoutTitleBar)
        titleView = findViewById(R.id.textViewTitle)
        contentLayout = findViewById(R.id.linearLayoutContent)
        helpButton = findViewById(R.id.helpButton)
        progressBar = findViewById(R.id.progressBar)
        refreshAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 2000
        }

        // Attribute indices within the styleable array
        context.obtainStyledAttributes(
            attributeSet,
            com.sollazo.mobileobservatorypro.R.styleable.thirteenAttrs,
            0,
            0
        ).apply {
            // The XML title is upper-cased with the app locale; configureTitleBar sets its
            // text as given.
            getString(12)?.let { title ->
                titleView.text = title.uppercase(LanguageSetting.currentLocale)
            }

            // Each icon is only ever switched to VISIBLE when its flag is true. A false flag
            // leaves the icon as the inflated layout had it.
            if (getBoolean(9, false)) {
                findViewById<View>(R.id.imageViewRefresh).visibility = VISIBLE
            }
            if (getBoolean(0, false)) {
                findViewById<View>(R.id.imageViewCollapse).visibility = VISIBLE
            }
            if (getBoolean(2, false)) {
                findViewById<View>(R.id.imageViewExpand).visibility = VISIBLE
            }
            if (getBoolean(1, false)) {
                findViewById<View>(R.id.imageViewEdit).visibility = VISIBLE
            }

            // Unlike the icons, the progress bar and the help button are set either way. With no
            // attributes at all, the defaults of false and true leave the progress bar GONE and
            // the help button VISIBLE.
            if (getBoolean(8, false)) {
                findViewById<View>(R.id.progressBar).visibility = VISIBLE
            } else {
                findViewById<View>(R.id.progressBar).visibility = GONE
            }

            if (getBoolean(3, true)) {
                findViewById<View>(R.id.helpButton).visibility = VISIBLE
            } else {
                findViewById<View>(R.id.helpButton).visibility = GONE
            }
            // The TypedArray must be recycled once read, and every value is taken before this
            // call.
            recycle()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        titleResId: Int,
        attachView: View?,
        showTitleBar: Boolean,
        helpResId: Int,
        hideOnClick: Boolean,
        toUpperCase: Boolean,
    ) : this(context, attrs) {
        val title = context.getString(titleResId)
        // The help button is shown only when helpResId is positive, so passing 0 hides it even if
        // the XML attribute made it visible.
        configureTitleBar(helpResId, if (toUpperCase) title.uppercase(LanguageSetting.currentLocale) else title, showTitleBar)
        addContent(attachView)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        titleResId: Int,
        attachView: View?,
        showTitleBar: Boolean,
        onHelpButtonClickedListener: HelpButton.OnHelpButtonClickedListener,
        hideOnClick: Boolean,
    ) : this(context, attrs) {
        // This path never changes the help button's visibility, so it stays as the XML attribute
        // left it (visible by default). The title here is set without upper-casing.
        helpButton.onHelpButtonClickedListener = onHelpButtonClickedListener
        if (!showTitleBar) {
            titleBar.visibility = GONE
        } else {
            titleView.text = getContext().getString(titleResId)
        }
        addContent(attachView)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        title: String,
        attachView: View?,
        showTitleBar: Boolean,
        helpResId: Int,
        hideOnClick: Boolean,
        toUpperCase: Boolean,
    ) : this(context, attrs) {
        configureTitleBar(
            helpResId,
            if (toUpperCase) title.uppercase(LanguageSetting.currentLocale) else title,
            showTitleBar
        )
        addContent(attachView)
    }

    fun addContent(view: View?) {
        // For example, passing null or a view whose visibility is GONE hides the entire card
        // instead of leaving it empty. A view that is INVISIBLE is still added.
        if (view != null && view.visibility != GONE) {
            contentLayout.addView(view)
        } else {
            visibility = GONE
        }
    }

    fun configureTitleBar(helpResId: Int, title: String, showTitleBar: Boolean) {
        if (helpResId > 0) {
            helpButton.apply {
                visibility = VISIBLE
                helpResourceId = helpResId
            }
        } else {
            helpButton.visibility = GONE
        }
        // When the title bar is hidden the title is not set, so any text set from XML stays in the
        // hidden view.
        if (!showTitleBar) {
            titleBar.visibility = GONE
        } else {
            titleView.text = title
        }
    }

    fun setOnClickRefreshListener(onClickListener: OnClickListener) {
        findViewById<ImageView>(R.id.imageViewRefresh).setOnClickListener(onClickListener)
    }

    /**
     * The rotation repeats without end, so only a later call with false stops it.
     */
    fun setRefreshButtonLoading(isLoading: Boolean) {
        findViewById<ImageView>(R.id.imageViewRefresh).apply {
            if (isLoading) {
                startAnimation(refreshAnimation)
            } else {
                clearAnimation()
            }
        }
    }

    /**
     * Unlike configureTitleBar, this always upper-cases with the app locale, so "Sky" becomes
     * "SKY".
     */
    fun setTitle(title: String) {
        titleView.text = title.uppercase(LanguageSetting.currentLocale)
    }

    /**
     * The view is looked up on each call, not cached. The icon exists whether or not an XML flag
     * made it visible.
     */
    fun getExpandButton(): ImageView = findViewById(R.id.imageViewExpand)

    fun getCollapseButton(): ImageView = findViewById(R.id.imageViewCollapse)

    fun getPreferenceString(): String? = null
}
