/*
 * Builds a titled panel from the ephemeris_information_section layout: a title bar with optional
 * refresh, collapse, expand, progress and help controls, above a content area. The primary
 * constructor reads XML attributes to set the title and decide which controls start visible. The
 * other constructors run it first, then apply a title, the help setup and one content view.
 * setRefreshButtonLoading spins the refresh icon with one shared animation created in the
 * constructor.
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

class EphemerisInformationSectionView : LinearLayout {

    val helpButton: HelpButton
    private val titleBar: RelativeLayout
    private val titleView: TextView
    val progressBar: ProgressBar
    val contentLayout: LinearLayout
    private val refreshAnimation: RotateAnimation

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        setWillNotDraw(false)

        LayoutInflater.from(context).inflate(R.layout.ephemeris_information_section, this)

        titleBar = findViewById(R.id.relativeLayoutTitleBar)
        titleView = findViewById(R.id.textViewTitle)

        contentLayout = findViewById(R.id.linearLayoutContent)

        helpButton = findViewById(R.id.helpButton)

        progressBar = findViewById(R.id.progressBar)

        // Attributes are read by styleable index. Index 12 is the title. Indices 9, 0 and 2 can
        // only show the refresh, collapse and expand icons, never hide them. Index 8 shows or
        // hides the progress bar (hidden by default), and index 3 does the same for the help
        // button (shown by default). The array is recycled below and must not be read after that.
        val typedArray = context.obtainStyledAttributes(attributeSet, com.sollazo.mobileobservatorypro.R.styleable.EphemerisInformationSectionView, 0, 0)

        val text = typedArray.getString(12)
        if (text != null) {
            // Throws if LanguageSetting.currentLocale is still null when a title attribute is
            // present.
            titleView.text = text.uppercase(LanguageSetting.currentLocale!!)
        }

        if (typedArray.getBoolean(9, false)) {
            findViewById<View>(R.id.imageViewRefresh).visibility = View.VISIBLE
        }

        if (typedArray.getBoolean(0, false)) {
            findViewById<View>(R.id.imageViewCollapse).visibility = View.VISIBLE
        }

        if (typedArray.getBoolean(2, false)) {
            findViewById<View>(R.id.imageViewExpand).visibility = View.VISIBLE
        }

        if (typedArray.getBoolean(8, false)) {
            findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.progressBar).visibility = View.GONE
        }

        if (typedArray.getBoolean(3, true)) {
            findViewById<View>(R.id.helpButton).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.helpButton).visibility = View.GONE
        }

        typedArray.recycle()
        // Full turns about the icon's own centre, 2000 ms each, repeating until clearAnimation is
        // called.
        refreshAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        refreshAnimation.repeatCount = RotateAnimation.INFINITE
        refreshAnimation.duration = 2000
    }

    /**
     * The title passes through setTitleAndHelp unchanged, so unlike setTitle it keeps its original
     * case.
     */
    constructor(context: Context, attrs: AttributeSet?, titleResId: Int, attachView: View?, showTitleBar: Boolean, helpResId: Int, hideOnClick: Boolean, toUpperCase: Boolean)
            : this(context, attrs) {
        val title = context.getString(titleResId)
        setTitleAndHelp(helpResId, title, showTitleBar)
        addContentView(attachView)
    }

    constructor(context: Context, attrs: AttributeSet?, titleResId: Int, attachView: View?, showTitleBar: Boolean, onHelpButtonClickedListener: HelpButton.OnHelpButtonClickedListener, hideOnClick: Boolean)
            : this(context, attrs) {
        setHelpClickListener(titleResId, showTitleBar, onHelpButtonClickedListener)
        addContentView(attachView)
    }

    constructor(context: Context, attrs: AttributeSet?, title: String, attachView: View?, showTitleBar: Boolean, helpResId: Int, hideOnClick: Boolean, toUpperCase: Boolean)
            : this(context, attrs) {
        setTitleAndHelp(helpResId, title, showTitleBar)
        addContentView(attachView)
    }

    /**
     * contentLayout is made visible first. A null or GONE view then hides the whole section and
     * nothing is added; otherwise the view is appended after any views added earlier.
     */
    fun addContentView(view: View?) {
        contentLayout.visibility = View.VISIBLE

        if (view == null || view.visibility == View.GONE) {
            visibility = View.GONE
            return
        }

        contentLayout.addView(view)
    }

    /**
     * A helpResId of 0 or less hides the help button. The titleBar parameter shadows the field;
     * when it is false the bar is hidden and title is ignored.
     */
    fun setTitleAndHelp(helpResId: Int, title: String, titleBar: Boolean) {
        if (helpResId > 0) {
            helpButton.visibility = View.VISIBLE
            helpButton.helpResourceId = helpResId
        } else {
            helpButton.visibility = View.GONE
        }

        if (!titleBar) {
            this.titleBar.visibility = View.GONE
        } else {
            titleView.text = title
        }
    }

    /**
     * A null listener hides the help button. The title resource is resolved only when the bar is
     * shown.
     */
    fun setHelpClickListener(titleRes: Int, titleBar: Boolean, helpClickListener: HelpButton.OnHelpButtonClickedListener?) {
        if (helpClickListener != null) {
            helpButton.onHelpButtonClickedListener = helpClickListener
        } else {
            helpButton.visibility = View.GONE
        }

        if (!titleBar) {
            this.titleBar.visibility = View.GONE
        } else {
            val title = context.getString(titleRes)
            titleView.text = title
        }
    }

    fun setBlackBackground() {
        findViewById<View>(R.id.llMain).setBackgroundResource(R.color.black)
    }

    /**
     * Looked up on each access; the cast throws if the view with that id is not an ImageView.
     */
    val collapseButton: ImageView
        get() = findViewById(R.id.imageViewCollapse) as ImageView

    val expandButton: ImageView
        get() = findViewById(R.id.imageViewExpand) as ImageView

    val preferenceString: String?
        get() = null

    fun setOnClickRefreshListener(onClickListener: View.OnClickListener) {
        findViewById<View>(R.id.imageViewRefresh).setOnClickListener(onClickListener)
    }

    /**
     * Starts or stops the shared refreshAnimation on the refresh icon; the spin continues until
     * this is called with false.
     */
    fun setRefreshButtonLoading(isLoading: Boolean) {
        val refreshImageView = findViewById<View>(R.id.imageViewRefresh) as ImageView
        if (isLoading) {
            refreshImageView.startAnimation(refreshAnimation)
        } else {
            refreshImageView.clearAnimation()
        }
    }

    /**
     * Upper-cases the title with LanguageSetting.currentLocale, which must be non-null.
     */
    fun setTitle(title: String) {
        val newTitle = title.uppercase(LanguageSetting.currentLocale!!)
        titleView.text = newTitle
    }
}
