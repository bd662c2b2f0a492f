/*
 * Shows a short snackbar at the top of its parent, below the status bar. showSnackbar walks up
 * from the given view to choose a parent, inflates the Material or legacy content layout depending
 * on two theme attributes, wraps it in a Snackbar and recolors background, message and action. It
 * then widens the bar to the parent, moves it to the top using the root window insets, and pads
 * and limits the message before the final call; dpToPx converts every dp size with the caller's
 * density.
 */
package com.sollazo.mobileobservatorypro.newlayout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.sollazo.mobileobservatory.R

import unnamed.DeviceSurfaceProvider

object MySnackbar {
    // Helper function to convert DP to PX
    private fun dpToPx(context: Context, dp: Int): Int {
        // Pixel size is dp times density, truncated by toInt: 12 dp at density 2.625 gives 31.5,
        // stored as 31.
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    @SuppressLint("ResourceType", "PrivateResource")
    fun showSnackbar(context: Context, view: View?, message: String) {
        if (view == null) return

        // Find a suitable parent view for the Snackbar
        var parent: View? = view
        var parentView: ViewGroup? = null
        // Starting at the view itself, the walk stops at the first CoordinatorLayout or at the
        // activity's content FrameLayout; any other FrameLayout is only remembered, so if neither
        // is reached the outermost FrameLayout passed wins.
        while (parent != null) {
            if (parent is CoordinatorLayout) {
                parentView = parent
                break
            }
            else if (parent is FrameLayout) {
                if (parent.id == android.R.id.content) {
                    parentView = parent
                    break
                }
                else {
                    parentView = parent // Fallback in case we don't find CoordinatorLayout
                }
            }
            // The walk ends when the parent is not a View, which happens at the top of the
            // hierarchy.
            parent = parent.parent as? View
        }

        // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
        // FrameLayout; nothing is shown then.
        if (parentView == null) {
            DeviceSurfaceProvider.throwIllegalArgument(
                "No suitable parent found from the given view. Please provide a valid view."
            )
            return
        }

        val parentCtx = parentView.context

        val layoutInflater = LayoutInflater.from(parentCtx)

        val targetParent = parentView

        var customSnackbarContentLayout = 0
        var customSnackbarButtonStyle = 0

        // Attribute indexes 0 and 1 are read as resource ids, with -1 meaning the theme leaves
        // them unset; the array is recycled right after reading.
        var snackbarStyle = parentCtx.obtainStyledAttributes(Snackbar.B)
        customSnackbarContentLayout = snackbarStyle.getResourceId(0, -1)
        customSnackbarButtonStyle = snackbarStyle.getResourceId(1, -1)
        snackbarStyle.recycle()

        // The Material include layout is used only when both attributes resolve, otherwise the
        // legacy design layout; attachToRoot false means targetParent only supplies layout params.
        val content: SnackbarContentLayout = (
            if (customSnackbarContentLayout != -1 && customSnackbarButtonStyle != -1
            ) {
                layoutInflater.inflate(
                    R.layout.mtrl_layout_snackbar_include, targetParent, false
                )
            }
            else {
                layoutInflater.inflate(
                    R.layout.design_layout_snackbar_include, targetParent, false
                )
            }
            ) as SnackbarContentLayout

        val snackbar = Snackbar(parentCtx, parentView, content, content)
        // The casts below expect the first child of this layout to be the inflated
        // SnackbarContentLayout.
        val outerView: BaseTransientBottomBar.SnackbarBaseLayout = snackbar.i

        val text =
            (outerView.getChildAt(0) as SnackbarContentLayout).messageView
        text.text = message

        snackbar.k = Snackbar.LENGTH_SHORT

        // Colors are resolved from the caller's context with no theme, not from the parent's
        // context.
        outerView.setBackgroundTintList(
            ColorStateList.valueOf(
                context.getResources().getColor(R.color.moSnackbarBackground, null)
            )
        )
        (outerView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(-0x1)

        val moSnackbarActionColor = context.getResources()
            .getColor(R.color.moSnackbarAction, null)
        (outerView.getChildAt(0) as SnackbarContentLayout).actionView
            .setTextColor(moSnackbarActionColor)

        val params: ViewGroup.MarginLayoutParams =
            outerView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Set the layout parameters to center the Snackbar and match the parent width
        params.width =
            FrameLayout.LayoutParams.MATCH_PARENT
        val topGravity =
            Gravity.CENTER_HORIZONTAL or Gravity.TOP // Position at TOP + CENTER_HORIZONTAL
        when (params) {
            is FrameLayout.LayoutParams -> params.gravity = topGravity
            is CoordinatorLayout.LayoutParams -> params.gravity = topGravity
        }

        // Insets come from the original view's root and are null while it is not attached, which
        // leaves both insets at 0.
        val windowInsets = ViewCompat.getRootWindowInsets(view)

        val statusBars = windowInsets?.e(
            WindowInsetsCompat.Type.statusBars()
        )

        val topInset = statusBars?.b ?: 0

        var bottomInset = 0

        val insets = ViewCompat.getRootWindowInsets(view)
        if (insets != null) {
            val navigationBarInsets = insets.e(WindowInsetsCompat.Type.navigationBars())
            if (navigationBarInsets != null) {
                bottomInset = navigationBarInsets.d
            }
        }

        // Keeps an 8 dp gap below topInset; at density 2.0 with a topInset of 48 px the margin is
        // 48 + 16 = 64 px.
        params.topMargin = topInset + dpToPx(context, 8)

        params.bottomMargin = bottomInset

        // Apply the modified parameters to the Snackbar's view
        outerView.setLayoutParams(params)


        // Ensure text wraps and doesn't overflow
        val snackbarTextView =
            outerView.findViewById<TextView?>(R.id.snackbar_text)
        // Without a snackbar_text view in the inflated layout the message keeps its default line
        // limit, gravity and padding.
        if (snackbarTextView != null) {
            snackbarTextView.setMaxLines(3) // Set max lines to 3
            snackbarTextView.setGravity(Gravity.CENTER)
            snackbarTextView.setPadding(
                dpToPx(context, 16),
                dpToPx(context, 12),
                dpToPx(context, 16),
                dpToPx(context, 12)
            )
        }

        snackbar.h()
    }
}
