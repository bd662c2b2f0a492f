/*
 * Recolors a view tree for a red night mode and can undo the change later. styleViews walks
 * depth-first below a root. For each attribute it handles, it stores a view tag that pairs the
 * value it found with the value it set. restoreViews walks the tree the same way, writes the
 * stored originals back and clears those tags. The tags let styleViews run again with a new
 * strength or offset: a value still equal to the last styled one is restyled from the stored
 * original, so the filters never stack. Drawables are changed through mutated copies made from
 * their constant state.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.children

import com.google.android.material.appbar.AppBarLayout
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatory.R

/**
 * Holds no state of its own. Everything it needs between calls lives in tags on the views it
 * styles.
 */
object LegacyNightModeStyler {

    /**
     * When view is the root itself, this returns at once and styles nothing below it, so the walk
     * is meant to start at the root's children. A nested NightLayout is skipped together with its
     * whole subtree.
     */
    fun styleViews(view: View, root: NightLayout, strength: Float, offset: Float) {
        if (view === root) return
        if (view is NightLayout) return // Nested NightLayouts are left alone

        // Background
        val currentBackground = view.background
        // A background set by the app since the last pass no longer matches lastBg.styled. In that
        // case it becomes the new original. For example, with B0 and then copy B1 styled, a second
        // pass finds B1 and restyles B0 again, but a new B9 is taken as the original.
        val lastBg = view.getTag(R.id.tag_night_mode_background_drawable) as? DrawableTransform
        val originalBg = if (lastBg != null && currentBackground === lastBg.styled) lastBg.original else currentBackground
        
        // Toolbars and app bars get the palette color instead of a filtered copy of their background.
        val styledBg = if (view is Toolbar || view is AppBarLayout) {
            // toPaletteDrawable never returns null, so a toolbar or app bar with no background
            // gains a solid palette-colored one.
            originalBg.toPaletteDrawable()
        } else {
            originalBg.styleDrawable(strength, offset)
        }
        // The check is by identity, so a BitmapDrawable or a drawable without constant state is
        // not assigned again, because styleDrawable hands back that same instance.
        if (currentBackground !== styledBg) view.background = styledBg
        // The tag is rewritten on every pass, even when nothing changed, so restoreViews always
        // finds the value from before the first pass.
        view.setTag(R.id.tag_night_mode_background_drawable, DrawableTransform(originalBg, styledBg))

        // Foreground
        val currentForeground = view.foreground
        val lastFg = view.getTag(R.id.tag_night_mode_foreground_drawable) as? DrawableTransform
        val originalFg = if (lastFg != null && currentForeground === lastFg.styled) lastFg.original else currentForeground
        
        val styledFg = originalFg.styleDrawable(strength, offset)
        if (currentForeground !== styledFg) view.foreground = styledFg
        view.setTag(R.id.tag_night_mode_foreground_drawable, DrawableTransform(originalFg, styledFg))

        // A CompoundButton is also a TextView, so it takes the TextView branch here and gets its
        // button tint in the second when below.
        when (view) {
            is Toolbar -> {
                // Navigation Icon
                val currentNavIcon = view.navigationIcon
                val lastNav = view.getTag(R.id.tag_night_mode_toolbar_nav_icon) as? DrawableTransform
                val originalNavIcon = if (lastNav != null && currentNavIcon === lastNav.styled) lastNav.original else currentNavIcon
                // tintDrawable replaces the icon's colors with one tint derived from white, except
                // for bitmaps, which pass through unchanged.
                val styledNavIcon = originalNavIcon.tintDrawable(strength, offset)
                if (currentNavIcon !== styledNavIcon) view.navigationIcon = styledNavIcon
                view.setTag(R.id.tag_night_mode_toolbar_nav_icon, DrawableTransform(originalNavIcon, styledNavIcon))

                // Overflow Icon
                val currentOverflow = view.overflowIcon
                val lastOverflow = view.getTag(R.id.tag_night_mode_toolbar_overflow_icon) as? DrawableTransform
                val originalOverflow = if (lastOverflow != null && currentOverflow === lastOverflow.styled) lastOverflow.original else currentOverflow
                val styledOverflow = originalOverflow.tintDrawable(strength, offset)
                if (currentOverflow !== styledOverflow) view.overflowIcon = styledOverflow
                view.setTag(R.id.tag_night_mode_toolbar_overflow_icon, DrawableTransform(originalOverflow, styledOverflow))

                // Logo
                val currentLogo = view.logo
                val lastLogo = view.getTag(R.id.tag_night_mode_toolbar_logo) as? DrawableTransform
                val originalLogo = if (lastLogo != null && currentLogo === lastLogo.styled) lastLogo.original else currentLogo
                val styledLogo = originalLogo.tintDrawable(strength, offset)
                if (currentLogo !== styledLogo) view.logo = styledLogo
                view.setTag(R.id.tag_night_mode_toolbar_logo, DrawableTransform(originalLogo, styledLogo))
            }
            is TextView -> {
                // Text Colors
                styleColorTag(view, R.id.tag_night_mode_text_color, view.currentTextColor, { view.setTextColor(it) }, strength, offset)
                // The hint color goes through the same original and styled tag cycle as the text
                // color, each under its own tag id.
                styleColorTag(view, R.id.tag_night_mode_hint_color, view.currentHintTextColor, { view.setHintTextColor(it) }, strength, offset)
                // When no link color list is set, the current text color stands in as the original
                // link color. The styled result is then written as the link color.
                styleColorTag(view, R.id.tag_night_mode_link_color, view.linkTextColors?.defaultColor ?: view.currentTextColor, { view.setLinkTextColor(it) }, strength, offset)

                // Compound Drawables
                val currentDrawables: Array<Drawable?> = view.compoundDrawablesRelative
                val lastCompound = view.getTag(R.id.tag_night_mode_compound_drawables) as? DrawableTransformArray
                // The stored originals are reused only if all four slots still hold exactly the
                // drawables that were set last time.
                val originalDrawables = if (lastCompound != null && currentDrawables.sameDrawables(lastCompound.styled)) {
                    lastCompound.original
                } else {
                    currentDrawables
                }
                
                // Null slots stay null because tintDrawable returns null for them.
                val styledDrawables = originalDrawables.map { it.tintDrawable(strength, offset) }.toTypedArray()
                if (!currentDrawables.sameDrawables(styledDrawables)) {
                    // This setter also resets each drawable's bounds to its intrinsic size.
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        styledDrawables[0], styledDrawables[1], styledDrawables[2], styledDrawables[3]
                    )
                }
                // The tag's arrays are the ones read and built on this pass. restoreViews later
                // indexes the first four entries of original.
                view.setTag(R.id.tag_night_mode_compound_drawables, DrawableTransformArray(originalDrawables, styledDrawables))
            }
            is ImageView -> {
                // Image Drawable. A toolbar's navigation icon, logo and overflow icon are styled
                // through the toolbar itself.
                val currentImage = view.drawable
                // The parent and the grandparent are both checked, so an image one level below the
                // toolbar also counts as the toolbar's.
                val parentToolbar = view.parent as? Toolbar ?: (view.parent?.parent as? Toolbar)
                // The toolbar branch already styles its navigation icon, logo and overflow icon.
                // Tinting the ImageView that shows them would filter them a second time.
                val ownedByToolbar = parentToolbar != null && currentImage != null &&
                    (currentImage === parentToolbar.navigationIcon || currentImage === parentToolbar.logo ||
                        currentImage === parentToolbar.overflowIcon)
                // When the image belongs to a toolbar, its image tag is neither read nor written
                // on this pass.
                if (!ownedByToolbar) {
                val lastImage = view.getTag(R.id.tag_night_mode_image_drawable) as? DrawableTransform
                val originalImage = if (lastImage != null && currentImage === lastImage.styled) lastImage.original else currentImage
                val styledImage = originalImage.tintDrawable(strength, offset)
                if (currentImage !== styledImage) view.setImageDrawable(styledImage)
                view.setTag(R.id.tag_night_mode_image_drawable, DrawableTransform(originalImage, styledImage))
                }

                // Image Tint
                val currentTint = view.imageTintList
                val lastTint = view.getTag(R.id.tag_night_mode_image_tint) as? TintTransform
                // As with colors, a tint equal to the last styled list maps back to the stored
                // original list.
                val originalTint = if (lastTint != null && currentTint == lastTint.styled) lastTint.original else currentTint
                // Only the default color is filtered, and valueOf builds a single-color list, so
                // per-state tint colors collapse into one.
                val styledTint = originalTint?.let { 
                    ColorStateList.valueOf(RedNightColorMapper.applyNightFilter(it.defaultColor, true, false, strength, offset))
                }
                if (originalTint != styledTint) view.imageTintList = styledTint
                view.setTag(R.id.tag_night_mode_image_tint, TintTransform(originalTint, styledTint))
            }
        }

        // Other common attributes
        when (view) {
            is SeekBar -> {
                // SeekBar must come before ProgressBar here because a SeekBar is also a
                // ProgressBar. This branch styles the three progress tints and also the thumb
                // tint.
                styleProgressBar(view, strength, offset)
                val currentThumb = view.thumbTintList
                val lastThumb = view.getTag(R.id.tag_night_mode_thumb_tint) as? TintTransform
                val originalThumb = if (lastThumb != null && currentThumb == lastThumb.styled) lastThumb.original else currentThumb
                // A thumb with no tint list stays untinted, because the let yields null.
                val styledThumb = originalThumb?.let { ColorStateList.valueOf(RedNightColorMapper.applyNightFilter(it.defaultColor, true, false, strength, offset)) }
                if (currentThumb != styledThumb) view.thumbTintList = styledThumb
                view.setTag(R.id.tag_night_mode_thumb_tint, TintTransform(originalThumb, styledThumb))
            }
            is ProgressBar -> {
                // Plain progress bars get only the progress, progress background and indeterminate
                // tints.
                styleProgressBar(view, strength, offset)
            }
            is CompoundButton -> {
                val currentTint = view.buttonTintList
                val lastTint = view.getTag(R.id.tag_night_mode_button_tint) as? TintTransform
                val originalTint = if (lastTint != null && currentTint == lastTint.styled) lastTint.original else currentTint
                // Same single-color collapse as the image tint: only defaultColor survives.
                val styledTint = originalTint?.let { ColorStateList.valueOf(RedNightColorMapper.applyNightFilter(it.defaultColor, true, false, strength, offset)) }
                if (originalTint != styledTint) view.buttonTintList = styledTint
                view.setTag(R.id.tag_night_mode_button_tint, TintTransform(originalTint, styledTint))
            }
        }

        // Recursion reaches every descendant except those inside a nested NightLayout.
        if (view is ViewGroup) {
            view.children.forEach { styleViews(it, root, strength, offset) }
        }
    }

    /**
     * Example: white text is filtered to S and tagged (white, S). The next pass reads S, matches
     * the tag and filters white again. Any app color equal to S is therefore also treated as
     * already styled.
     */
    private fun styleColorTag(view: View, tagId: Int, currentColor: Int, setter: (Int) -> Unit, strength: Float, offset: Float) {
        val lastTransform = view.getTag(tagId) as? ColorTransform
        val originalColor = if (lastTransform != null && currentColor == lastTransform.styled) lastTransform.original else currentColor
        val styledColor = RedNightColorMapper.applyNightFilter(originalColor, true, false, strength, offset)
        // The setter is skipped when the filtered color equals the current one, but the tag is
        // still written.
        if (currentColor != styledColor) setter(styledColor)
        view.setTag(tagId, ColorTransform(originalColor, styledColor))
    }

    private fun styleProgressBar(view: ProgressBar, strength: Float, offset: Float) {
        // Each of the three tint lists is tracked under its own tag, so restoreProgressBar can put
        // each one back independently.
        styleTintTag(view, R.id.tag_night_mode_progress_tint, view.progressTintList, { view.progressTintList = it }, strength, offset)
        styleTintTag(view, R.id.tag_night_mode_progress_background_tint, view.progressBackgroundTintList, { view.progressBackgroundTintList = it }, strength, offset)
        styleTintTag(view, R.id.tag_night_mode_indeterminate_tint, view.indeterminateTintList, { view.indeterminateTintList = it }, strength, offset)
    }

    /**
     * Same pattern as styleColorTag but for nullable tint lists: a null original stays null and
     * clears nothing.
     */
    private fun styleTintTag(view: View, tagId: Int, currentTint: ColorStateList?, setter: (ColorStateList?) -> Unit, strength: Float, offset: Float) {
        val lastTransform = view.getTag(tagId) as? TintTransform
        val originalTint = if (lastTransform != null && currentTint == lastTransform.styled) lastTransform.original else currentTint
        val styledTint = originalTint?.let { ColorStateList.valueOf(RedNightColorMapper.applyNightFilter(it.defaultColor, true, false, strength, offset)) }
        // The comparison uses ColorStateList equality, as in the other tint branches.
        if (currentTint != styledTint) setter(styledTint)
        view.setTag(tagId, TintTransform(originalTint, styledTint))
    }

    /**
     * Mirrors styleViews: the same root and NightLayout early returns, the same branch order and
     * the same recursion. It only restores attributes that carry a tag.
     */
    fun restoreViews(view: View, root: View) {
        if (view === root) return
        if (view is NightLayout) return

        // Background
        val lastBg = view.getTag(R.id.tag_night_mode_background_drawable) as? DrawableTransform
        // The original is written back whatever the attribute holds now, so a value the app set
        // after styling is replaced.
        if (lastBg != null) {
            view.background = lastBg.original
            // Clearing the tag makes a later styleViews treat the current value as a fresh
            // original.
            view.setTag(R.id.tag_night_mode_background_drawable, null)
        }

        // Foreground
        val lastFg = view.getTag(R.id.tag_night_mode_foreground_drawable) as? DrawableTransform
        if (lastFg != null) {
            view.foreground = lastFg.original
            view.setTag(R.id.tag_night_mode_foreground_drawable, null)
        }

        when (view) {
            is Toolbar -> {
                (view.getTag(R.id.tag_night_mode_toolbar_nav_icon) as? DrawableTransform)?.let { view.navigationIcon = it.original; view.setTag(R.id.tag_night_mode_toolbar_nav_icon, null) }
                (view.getTag(R.id.tag_night_mode_toolbar_overflow_icon) as? DrawableTransform)?.let { view.overflowIcon = it.original; view.setTag(R.id.tag_night_mode_toolbar_overflow_icon, null) }
                (view.getTag(R.id.tag_night_mode_toolbar_logo) as? DrawableTransform)?.let { view.logo = it.original; view.setTag(R.id.tag_night_mode_toolbar_logo, null) }
            }
            is TextView -> {
                restoreColorTag(view, R.id.tag_night_mode_text_color) { view.setTextColor(it) }
                restoreColorTag(view, R.id.tag_night_mode_hint_color) { view.setHintTextColor(it) }
                restoreColorTag(view, R.id.tag_night_mode_link_color) { view.setLinkTextColor(it) }
                
                (view.getTag(R.id.tag_night_mode_compound_drawables) as? DrawableTransformArray)?.let {
                    // The stored array came from compoundDrawablesRelative, so its four entries
                    // map to start, top, end and bottom.
                    val originalDrawables = it.original
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        originalDrawables[0], originalDrawables[1], originalDrawables[2], originalDrawables[3]
                    )
                    view.setTag(R.id.tag_night_mode_compound_drawables, null)
                }
            }
            is ImageView -> {
                (view.getTag(R.id.tag_night_mode_image_drawable) as? DrawableTransform)?.let { view.setImageDrawable(it.original); view.setTag(R.id.tag_night_mode_image_drawable, null) }
                (view.getTag(R.id.tag_night_mode_image_tint) as? TintTransform)?.let { view.imageTintList = it.original; view.setTag(R.id.tag_night_mode_image_tint, null) }
            }
        }

        // Other common attributes
        when (view) {
            is SeekBar -> {
                // SeekBar restores its progress tints and then its thumb tint. Plain progress bars
                // restore only the progress tints.
                restoreProgressBar(view)
                (view.getTag(R.id.tag_night_mode_thumb_tint) as? TintTransform)?.let { view.thumbTintList = it.original; view.setTag(R.id.tag_night_mode_thumb_tint, null) }
            }
            is ProgressBar -> {
                restoreProgressBar(view)
            }
            is CompoundButton -> {
                (view.getTag(R.id.tag_night_mode_button_tint) as? TintTransform)?.let { view.buttonTintList = it.original; view.setTag(R.id.tag_night_mode_button_tint, null) }
            }
        }

        if (view is ViewGroup) {
            view.children.forEach { restoreViews(it, root) }
        }
    }

    /**
     * Only a tag holding a ColorTransform is acted on. Without one, the color is left as it is.
     */
    private fun restoreColorTag(view: View, tagId: Int, setter: (Int) -> Unit) {
        val transform = view.getTag(tagId) as? ColorTransform
        if (transform != null) {
            setter(transform.original)
            view.setTag(tagId, null)
        }
    }

    /**
     * Each of the three tints is restored only if its own tag is present, and that tag is then
     * removed.
     */
    private fun restoreProgressBar(view: ProgressBar) {
        (view.getTag(R.id.tag_night_mode_progress_tint) as? TintTransform)?.let { view.progressTintList = it.original; view.setTag(R.id.tag_night_mode_progress_tint, null) }
        (view.getTag(R.id.tag_night_mode_progress_background_tint) as? TintTransform)?.let { view.progressBackgroundTintList = it.original; view.setTag(R.id.tag_night_mode_progress_background_tint, null) }
        (view.getTag(R.id.tag_night_mode_indeterminate_tint) as? TintTransform)?.let { view.indeterminateTintList = it.original; view.setTag(R.id.tag_night_mode_indeterminate_tint, null) }
    }

    /**
     * Always returns a drawable. A null receiver, or one without constant state, becomes a solid
     * ColorDrawable in paletteColor09.
     */
    private fun Drawable?.toPaletteDrawable(): Drawable {
        val paletteColor = RedNightPalette.paletteColor09.toArgb()
        if (this == null) return ColorDrawable(paletteColor)
        // mutate on the new copy keeps the color change from reaching other drawables built from
        // the same constant state.
        val copy = constantState?.newDrawable()?.mutate() ?: return ColorDrawable(paletteColor)
        
        return when (copy) {
            is ColorDrawable -> {
                copy.color = paletteColor
                copy
            }
            is ShapeDrawable -> {
                copy.paint.color = paletteColor
                copy
            }
            is GradientDrawable -> {
                // setColor gives the shape one solid fill in place of any gradient colors.
                copy.setColor(paletteColor)
                copy
            }
            is LayerDrawable -> {
                // Each layer is replaced by its own palette version, so nested layer lists are
                // repainted all the way down.
                for (i in 0 until copy.numberOfLayers) {
                    val layer = copy.getDrawable(i)
                    copy.setDrawable(i, layer.toPaletteDrawable())
                }
                copy
            }
            is InsetDrawable -> {
                // Inset and other drawables can't be recolored directly here, so they get a tint
                // in the palette color.
                copy.setTint(paletteColor)
                copy
            }
            else -> {
                copy.setTint(paletteColor)
                copy
            }
        }
    }

    /**
     * Returns null for null. It returns the receiver itself for bitmaps and for drawables without
     * constant state, and a filtered mutated copy otherwise.
     */
    private fun Drawable?.styleDrawable(strength: Float, offset: Float): Drawable? {
        if (this == null) return null
        // Bitmaps pass through unfiltered.
        if (this is BitmapDrawable) return this
        val copy = constantState?.newDrawable()?.mutate() ?: return this
        
        return when (copy) {
            is ColorDrawable -> {
                copy.color = RedNightColorMapper.applyNightFilter(copy.color, true, false, strength, offset)
                copy
            }
            is ShapeDrawable -> {
                copy.paint.color = RedNightColorMapper.applyNightFilter(copy.paint.color, true, false, strength, offset)
                copy
            }
            is GradientDrawable -> {
                // The solid color list may be null, for instance when a gradient is set, and then
                // a tint from filtered white is used instead.
                val colors = copy.color
                if (colors != null) {
                    // Only the default color is filtered, so a state-dependent fill becomes a
                    // single color.
                    copy.setColor(RedNightColorMapper.applyNightFilter(colors.defaultColor, true, false, strength, offset))
                } else {
                    copy.setTint(RedNightColorMapper.applyNightFilter(Color.WHITE, true, true, strength, offset))
                }
                copy
            }
            is LayerDrawable -> {
                // Each layer is restyled on its own. A layer for which styleDrawable returns null
                // keeps its current drawable.
                for (i in 0 until copy.numberOfLayers) {
                    val layer = copy.getDrawable(i)
                    val styledLayer = layer.styleDrawable(strength, offset)
                    if (styledLayer != null) {
                        copy.setDrawable(i, styledLayer)
                    }
                }
                copy
            }
            is InsetDrawable -> {
                // The inset drawable is tinted as a whole.
                copy.setTint(RedNightColorMapper.applyNightFilter(Color.WHITE, true, true, strength, offset))
                copy
            }
            else -> {
                // Drawables with no color that can be read here are tinted with the same
                // white-derived color used for icons.
                copy.setTint(RedNightColorMapper.applyNightFilter(Color.WHITE, true, true, strength, offset))
                copy
            }
        }
    }

    /**
     * Same null, bitmap and no-constant-state passthroughs as styleDrawable. Every other drawable
     * gets a tinted mutated copy.
     */
    private fun Drawable?.tintDrawable(strength: Float, offset: Float): Drawable? {
        if (this == null) return this
        if (this is BitmapDrawable) return this // Bitmaps are left as they are
        val copy = constantState?.newDrawable()?.mutate() ?: return this
        copy.setTint(RedNightColorMapper.applyNightFilter(Color.WHITE, true, true, strength, offset))
        return copy
    }

    /**
     * Arrays match only if they have the same length and identical instances in each slot. Equal
     * but distinct drawables count as different.
     */
    private fun Array<Drawable?>.sameDrawables(others: Array<Drawable?>): Boolean {
        if (size != others.size) return false
        return indices.all { index -> this[index] === others[index] }
    }

    /**
     * Each tag value pairs what was there before styling with what styling set. styled is compared
     * on the next pass, and original is what restoreViews writes back.
     */
    private data class ColorTransform(val original: Int, val styled: Int)
    private data class TintTransform(val original: ColorStateList?, val styled: ColorStateList?)
    private data class DrawableTransform(val original: Drawable?, val styled: Drawable?)
    private data class DrawableTransformArray(val original: Array<Drawable?>, val styled: Array<Drawable?>)
}
