/*
 * Pager bar for a celestial object list that shows one page of pageSize items at a time, from
 * fromIndex (inclusive) to toIndex (exclusive), with six triangle buttons to move that window.
 * setObjectList and setFromIndex call refresh, which clamps the window, updates the label and
 * registers the button listeners; the listeners are registered only there. Each click moves the
 * window, notifies onButtonClickedListener, updates the label and stores fromIndex in
 * modelController.initialTableIndex, so setModelController must be called before the first click.
 * getCurrentList copies the list restricted to the current window.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class PreviousNextButtons extends LinearLayout {

    /**
     * Index of the first item, and the backward buttons do nothing once fromIndex equals it.
     */
    public static final int DEFAULT_INDEX = 0;
    public final TextView fromToText;
    public final Context context;
    //------------- triangle buttons ----------------
    public final ImageView triangleEndLeftImage;
    public final ImageView triangle2LeftImage;
    public final ImageView triangleLeftImage;
    public final ImageView triangleRightImage;
    public final ImageView triangle2RightImage;
    public final ImageView triangleEndRightImage;
    // From inclusive, to exclusive
    public final int pageSize = 30;
    /**
     * The jump buttons move pageSize * pageJump = 300 items at once.
     */
    public final int pageJump = 10;
    public ObservationStateModel modelController;
    public int fromIndex = 0;
    public CelestialObjectListBasis objectList;
    public OnButtonClickedListener onButtonClickedListener;
    public int toIndex;

    public PreviousNextButtons(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.previous_next_buttons,
                this);

        triangleLeftImage = (ImageView) findViewById(R.id.imageViewTriangleLeft);
        triangleRightImage = (ImageView) findViewById(R.id.imageViewTriangleRight);
        triangle2RightImage = (ImageView) findViewById(R.id.imageViewTriangle2Right);
        triangle2LeftImage = (ImageView) findViewById(R.id.imageViewTriangle2Left);
        triangleEndLeftImage = (ImageView) findViewById(R.id.imageViewTriangleEndLeft);
        triangleEndRightImage = (ImageView) findViewById(R.id.imageViewTriangleEndRight);
        fromToText = (TextView) findViewById(R.id.textViewFromTo);

        fromIndex = 0;
        // toIndex starts at 30 even without a list, and refresh later clamps it to the list size.
        toIndex = pageSize;
    }

    public final void updateLabel() {
        // The label is 1-based at the start and inclusive at the end, so fromIndex 60 and toIndex
        // 75 of 75 reads 61, 75, 75. An empty list shows 0, 0, 0.
        if (objectList.size() > 0) {
            fromToText.setText(context.getString(R.string.FromPageToPageOfPage,
                    fromIndex +1, toIndex, objectList.size()));
        } else {
            fromToText.setText(context.getString(R.string.FromPageToPageOfPage,
                    0, 0, 0));
        }
    }

    /**
     * Clamps the range to the list. For example, fromIndex 100 with 75 items gives toIndex 75 and
     * fromIndex 74 - 74 % 30 = 60. It also re-registers all six click listeners, each replacing
     * the previous one.
     */
    public final void refresh() {
        // refresh reads objectList.size(), so a list must already be set; setObjectList ensures
        // this, and setFromIndex must therefore come after it.
        toIndex = fromIndex + pageSize;
        if (fromIndex < 0) {
            fromIndex = 0;
        } else if (fromIndex > objectList.size()) {
            toIndex = objectList.size();
            fromIndex = (toIndex - 1) - (toIndex - 1) % pageSize;
        }
        // With an empty list toIndex clamps to 0, so the label reads 0, 0, 0 and every forward
        // button stops at its toIndex == size check.
        if (toIndex > objectList.size()) {
            toIndex = objectList.size();
        }
        updateLabel();

        // "|<<" First
        triangleEndLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (fromIndex == DEFAULT_INDEX) {
                    return;
                }
                // Page backward
                fromIndex = DEFAULT_INDEX;
                toIndex = fromIndex + pageSize;
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                }

                // The listener runs before updateLabel and before initialTableIndex is written, so
                // the getters show it the new fromIndex and toIndex while initialTableIndex still
                // holds the old value.
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();

                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });
        // "<<" Jump back
        triangle2LeftImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (fromIndex == DEFAULT_INDEX) {
                    return;
                }
                // Page backward
                fromIndex = fromIndex - pageSize * pageJump;
                toIndex = fromIndex + pageSize;
                if (fromIndex < 0) {
                    fromIndex = 0;
                    toIndex = fromIndex + pageSize;
                }
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                }
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();
                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });
        // "<" Previous page
        triangleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (fromIndex == DEFAULT_INDEX) {
                    return;
                }
                // Page backward
                fromIndex = fromIndex - pageSize;
                toIndex = fromIndex + pageSize;
                if (fromIndex < 0) {
                    fromIndex = 0;
                    toIndex = fromIndex + pageSize;
                }
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                }
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();
                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });
        // ">" Next page
        triangleRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (toIndex == objectList.size()) {
                    return;
                }
                // Page forward
                fromIndex = fromIndex + pageSize;
                toIndex = fromIndex + pageSize;
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                    fromIndex = (toIndex - 1) - (toIndex - 1) % pageSize;
                }
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();
                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });

        // ">>" Jump forward
        triangle2RightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (toIndex == objectList.size()) {
                    return;
                }
                // Page forward
                fromIndex = pageJump * pageSize + fromIndex;
                toIndex = fromIndex + pageSize;
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                    fromIndex = (toIndex - 1) - (toIndex - 1) % pageSize;
                }
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();
                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });


        //">|" Last
        triangleEndRightImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If triangle click has no effect, do QUIT
                if (toIndex == objectList.size()) {
                    return;
                }
                // Last page
                toIndex = objectList.size();
                fromIndex = (toIndex - 1) - (toIndex - 1) % pageSize;
                if (toIndex > objectList.size()) {
                    toIndex = objectList.size();
                }
                if (onButtonClickedListener != null)
                    onButtonClickedListener.onButtonClicked();
                updateLabel();
                modelController.initialTableIndex = fromIndex;
            }
        });
    }

    public CelestialObjectListBasis getCurrentList() {
        // duplicate() supplies the copy, and the copy's objects are then replaced by the slice
        // from fromIndex to toIndex.
        CelestialObjectListBasis currentList = objectList.duplicate();
        currentList.objects = objectList.objects.subCollection(fromIndex, toIndex); // from inclusive, to exclusive
        return currentList;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public int getNumItems() {
        return objectList.size();
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setFromIndex(int fromIndex) {

        this.fromIndex = fromIndex;
        // refresh re-clamps the value, so a negative argument becomes 0 and one past the end of
        // the list snaps to the last page.
        refresh();
    }

    public void setModelController(ObservationStateModel modelController) {
        this.modelController = modelController;
    }

    public void setObjectList(CelestialObjectListBasis objectList) {
        // A null list is ignored, which keeps the previous list and window.
        if(objectList == null)
            return;
        this.objectList = objectList;
        refresh();
    }

    public void setOnButtonClickedListener(OnButtonClickedListener onButtonClickedListener) {
        this.onButtonClickedListener = onButtonClickedListener;
    }

    public interface OnButtonClickedListener {

        public abstract void onButtonClicked();
    }
}
