/*
 * Shows a text view turned on its side by laying the text out as if horizontal and rotating the
 * canvas when drawing. onMeasure measures with the width and height specs exchanged and reports
 * the result exchanged, and setFrame swaps the frame extents back. As a result, getWidth and
 * getHeight inside draw are the unrotated text extents. A vertical gravity of BOTTOM selects
 * counter-clockwise drawing and is turned into TOP; any other gravity rotates clockwise.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean rotatesClockwise;
 
    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);		
        final int gravity = getGravity();
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotatesClockwise = false;
        } else {
            rotatesClockwise = true;
        }
    }

	@Override
    public final void draw(Canvas canvas) {
    	try
    	{
    		if (rotatesClockwise) {
    			// After a 90 degree turn the text would lie left of the origin, so shifting right
    			// by the height first brings it into view; the -90 case shifts down by the width
    			// instead.
    			canvas.translate(getHeight(), 0);
    			canvas.rotate(90);
    		} else {
    			canvas.translate(0, getWidth());
    			canvas.rotate(-90);
    		}
    		// Clipping in the rotated coordinates keeps the text within its own unrotated bounds.
    		canvas.clipRect(0, 0, getWidth(), getHeight());
    		super.draw(canvas);
    	}
    	catch (Exception e) {
    		Log.e("VerticalTextView", "draw failed", e);
    	}
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        return super.setFrame(left, top, left + (bottom - top), top + (right - left));
    }
}
