/*
 * A RelativeLayout kept square: measuring reuses the width spec for the height, so the view is as
 * tall as it is wide. The four constructors only forward to the matching RelativeLayout
 * constructors.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 300 px, the height is also measured as exactly 300 px, whatever
        // height the parent offered; final stops subclasses from undoing this.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
