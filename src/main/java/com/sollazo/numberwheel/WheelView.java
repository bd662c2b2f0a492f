/*
 * Draws and turns a vertical picker over a WheelViewAdapter, which supplies the count, the texts
 * and the widest item. onMeasure sizes the view from the widest text and visibleItems rows. onDraw
 * paints the band and the rows around currentItem, shifted by the live drag offset. onTouchEvent
 * turns moves into setCurrentItem calls. setCurrentItem tells the changing listeners, selectItem
 * does not, and performClick tells the click listeners. With no adapter or no items the wheel
 * draws only the band and ignores touches.
 */
package com.sollazo.numberwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical number wheel: it shows visibleItems items of its adapter around the current item,
 * which sits in the middle on a highlighted band. Dragging turns the wheel one item per row height;
 * a tap without dragging tells the click listeners.
 */
public class WheelView extends View {
    /**
     * Both lists are copied before each notification, so a listener may add or remove listeners
     * while it is being told.
     */
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public final List<OnWheelClickedListener> clickListeners = new ArrayList<>();

    private WheelViewAdapter viewAdapter;
    /**
     * Index into the adapter's items; while there are items it stays within 0..count-1.
     */
    private int currentItem = 0;
    private int visibleItems = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * How far the finger must move before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;

    /**
     * downY is the drag's reference point and moves by whole rows each time the wheel steps;
     * dragOffset is the leftover part of a row, in pixels, drawn as a shift.
     */
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 18 sp text size converted to pixels for this display, shared by both text paints so
        // every row has the same height.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        currentTextPaint.setTextSize(textSize);
        currentTextPaint.setTextAlign(Paint.Align.CENTER);
        currentTextPaint.setColor(Color.WHITE);
        bandPaint.setColor(Color.argb(80, 128, 128, 128));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Sets the items; the current item is kept inside the new range. */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = getItemsCount();
        // With an empty adapter, max(0, -1) makes the current item 0; the changing listeners are
        // not told about this clamp.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // At least one row is shown.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (kept inside the items) and tells the changing listeners if it moved. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // The index is clamped, e.g. with 10 items an index of 12 becomes 9 and -3 becomes 0.
        int item = Math.max(0, Math.min(count - 1, index));
        if (item != currentItem) {
            currentItem = item;
            invalidate();
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this);
            }
        }
    }

    /** Moves to index without telling the changing listeners. */
    public void selectItem(int index) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // One row is 1.4 times the text height, e.g. ascent -20 and descent 5 give 25 * 1.4 = 35
        // px.
        return (metrics.descent - metrics.ascent) * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0f;
        if (viewAdapter != null && getItemsCount() > 0) {
            // The widest index is clamped into range before asking for its text.
            CharSequence widest = viewAdapter.getItemText(Math.max(0, Math.min(getItemsCount() - 1, viewAdapter.getWidestItem())));
            if (widest != null) {
                textWidth = currentTextPaint.measureText(widest.toString());
            }
        }
        // 2 * h / 2 adds one row height of margin across the width, e.g. text 60 + row 35 = 95 px
        // plus padding; resolveSize then applies the parent's constraints.
        int width = (int) Math.ceil(textWidth + 2 * getItemHeight() / 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on its row's y, e.g. ascent -20 and descent 5
        // give +7.5.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // One row more than half the visible count on each side, e.g. 5 visible gives offsets
        // -3..3, so rows sliding in during a drag are already painted.
        int half = visibleItems / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset + baselineShift;
            canvas.drawText(text.toString(), centerX, y, offset == 0 ? currentTextPaint : textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0f;
                dragging = false;
                // Keeps the parent from taking over the gesture once the wheel has the down event.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging down shows earlier items: every full row turns the wheel by one.
                    int steps = (int) (dy / itemHeight);
                    // E.g. a 35 px row and dy = 80 give steps = 2: the item index drops by 2,
                    // downY moves 70 px and the 10 px left over is drawn as the offset.
                    if (steps != 0) {
                        setCurrentItem(currentItem - steps);
                        downY += steps * itemHeight;
                        dy -= steps * itemHeight;
                    }
                    dragOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // On release, a leftover shift of more than half a row turns one more item in
                    // the drag's direction, e.g. +20 px with 35 px rows goes to the previous item.
                    if (Math.abs(dragOffset) > itemHeight / 2) {
                        setCurrentItem(currentItem - (int) Math.signum(dragOffset));
                    }
                } else {
                    // A tap above or below the middle steps one item that way; a tap on it clicks.
                    float centerY = getHeight() / 2f;
                    float fromCenter = event.getY() - centerY;
                    // E.g. a tap 40 px below the centre with 35 px rows moves to the next item.
                    if (Math.abs(fromCenter) > itemHeight / 2) {
                        setCurrentItem(currentItem + (int) Math.signum(fromCenter));
                    } else {
                        performClick();
                    }
                }
                // The offset and drag flag are cleared after every release so the next press
                // starts from the row grid.
                dragOffset = 0f;
                dragging = false;
                invalidate();
                return true;
            // A cancelled gesture drops the leftover offset without stepping.
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0f;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // The base call runs any OnClickListener set on the view; the wheel's own click listeners
        // are told afterwards, and true is always returned.
        super.performClick();
        for (OnWheelClickedListener listener : new ArrayList<>(clickListeners)) {
            listener.onWheelClicked();
        }
        return true;
    }
}
