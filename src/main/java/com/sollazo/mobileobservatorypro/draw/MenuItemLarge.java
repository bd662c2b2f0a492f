/*
 * Builds a menu tile from an inflated layout and keeps its icon, large title, small title,
 * subtitle and mask panel in public fields. A constructor inflates a layout into the view, and
 * inflateAndBind then looks up the children; every setter and getter relies on that binding.
 * bindGridItem fills the tile from one index of a MenuItemGrid's parallel lists.
 * setLabelVisibility switches between the large label group and the small title, and onSizeChanged
 * keeps the tile square by forcing its height to match its width.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

import java.util.Locale;

public class MenuItemLarge extends RelativeLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView titleSmallView;
    public TextView subTitleView;
    public LinearLayout maskView;
    public final Context context;

    public MenuItemLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateAndBind(R.layout.menu_item_large);
    }

    /**
     * The given layout must contain the same child ids as the default one; otherwise findViewById
     * leaves the matching fields null and later setters throw.
     */
    public MenuItemLarge(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        this.context = context;
        inflateAndBind(layoutResId);
    }

    /**
     * A zero or negative id leaves the icon untinted, so a grid entry can skip tinting by storing
     * 0.
     */
    private void setColorTint(int resId) {
        if (resId > 0) {
            imageView.setColorFilter(context.getColor(resId));
        }
    }

    private void setSubTitle(String text) {
        subTitleView.setText(text);
    }

    private void setSubTitleResource(int resId) {
        subTitleView.setText(resId);
    }

    /**
     * Both title views get the same upper-cased text, so switching label modes never shows
     * different wording; case rules follow the default locale.
     */
    private void setTitle(String title) {
        String upperTitle = title.toUpperCase(Locale.getDefault());
        titleSmallView.setText(upperTitle);
        titleView.setText(upperTitle);
    }

    private void setTitleResource(int resId) {
        String title = context.getString(resId);
        titleView.setText(title.toUpperCase(Locale.getDefault()));
        titleSmallView.setText(title.toUpperCase(Locale.getDefault()));
    }

    public final void inflateAndBind(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's views as children, which is
        // why findViewById on this view can find them below.
        inflater.inflate(layoutId, this);
        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.textViewTitle);
        titleSmallView = findViewById(R.id.textViewTitleSmall);
        subTitleView = findViewById(R.id.textViewSubTitle);
        maskView = findViewById(R.id.linearLayoutMask);
        //noinspection ResultOfMethodCallIgnored
        findViewById(R.id.progressBar);
    }

    /**
     * The index must be valid in all four lists of grid, and a null tint id throws when it is
     * unboxed to int. For example, index 2 reads the third icon, title, subtitle and tint.
     */
    public final void bindGridItem(MenuItemGrid grid, int index) {
        Drawable icon = grid.icons.get(index);
        String title = grid.titles.get(index);
        String subTitle = grid.subTitles.get(index);
        int resId = grid.colorTintResIds.get(index);
        setImageDrawable(icon);
        setTitle(title);
        setSubTitle(subTitle);
        setColorTint(resId);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public LinearLayout getMask() {
        return maskView;
    }

    public TextView getTvSubTitle() {
        return subTitleView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public TextView getTvTitleSmall() {
        return titleSmallView;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For width 300 and height 200, the height param becomes 300. The next size change then
        // arrives with w equal to h, so the branch does not repeat. Layout params can still be
        // null before the view is attached.
        if (getLayoutParams() != null && w != h) {
            //noinspection SuspiciousNameCombination
            getLayoutParams().height = w;
            setLayoutParams(getLayoutParams());
        }
        // requestLayout is posted rather than called directly, so it runs after the current layout
        // pass instead of inside it.
        post(MenuItemLarge.this::requestLayout);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setLabelVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // The small title is shown exactly when the large title, subtitle and mask are hidden, and
        // the reverse.
        int visibilitySmall = visible ? View.GONE : View.VISIBLE;
        titleView.setVisibility(visibility);
        subTitleView.setVisibility(visibility);
        maskView.setVisibility(visibility);
        titleSmallView.setVisibility(visibilitySmall);
    }

    public void setSubTitleVisibility(boolean visible) {
        if (visible) {
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }
}
