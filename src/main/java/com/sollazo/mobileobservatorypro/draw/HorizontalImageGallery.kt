/*
 * Lays out a single row of MenuItemLarge tiles, one per entry of a MenuItemGrid adapter, sized so
 * that imagesPerScreen tiles span the view's width. setAdapter rebuilds the tiles. onSizeChanged
 * then sets the row height and each tile's width to one shared size.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sollazo.mobileobservatory.R
import unnamed.StartupRunnable

class HorizontalImageGallery : LinearLayout {

    private var adapter: MenuItemGrid? = null
    private var imagesPerScreen: Float
    private val galleryLayout: LinearLayout

    private val menuItems = ArrayList<MenuItemLarge>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        imagesPerScreen = 3f

        LayoutInflater.from(context).inflate(R.layout.horizontal_image_gallery, this)

        galleryLayout = findViewById(R.id.linearLayoutGallery)

        val array = context.obtainStyledAttributes(attrs, com.sollazo.mobileobservatorypro.R.styleable.HorizontalImageGallery, 0, 0)

        // The styled attribute at index 0 replaces the default, falling back to the
        // HorizontalImageGalleryImages integer resource.
        imagesPerScreen = array.getInt(0, context.getResources().getInteger(R.integer.HorizontalImageGalleryImages)).toFloat()
        array.recycle()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val layoutParams = layoutParams

        // Example: w = 1080 with 3 images per screen gives size 360, so the row is 360 high and
        // each tile is 360 wide. The adapter must be set before any resize where w differs from h.
        // menuItems must also hold at least as many tiles as the adapter's list.
        if (layoutParams != null && w != h) {
            val size = (w / imagesPerScreen).toInt()

            layoutParams.height = size
            setLayoutParams(layoutParams)
            val imageNumber = adapter!!.menuItems.size
            for (i in 0 until imageNumber) {
                val menuItem = menuItems[i]
                val menuLayoutParams = menuItem.layoutParams
                menuLayoutParams.width = size
                menuItem.layoutParams = menuLayoutParams
            }
        }

        post(StartupRunnable(this, 22))
    }

    /**
     * The new tiles get their width only at the next onSizeChanged, not here.
     */
    fun setAdapter(adapter: MenuItemGrid) {
        this.adapter = adapter

        // Items from an earlier call are removed before the new ones are built.
        for (menuItem in menuItems) {
            galleryLayout.removeView(menuItem)
        }
        menuItems.clear()
        for (i in adapter.menuItems.indices) {
            val menuItem = MenuItemLarge(context, null, R.layout.menu_item_large_sun_activity)

            menuItem.bindGridItem(adapter, i)
            menuItem.setLabelVisibility(false)
            menuItems.add(menuItem)
        }

        // Add all the menu items to the gallery layout.
        for (menuItem in menuItems) {
            galleryLayout.addView(menuItem)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
