/*
 * A view around a sort icon that asks its listener to restore the initial sort order when tapped.
 * The listener's boolean reply decides whether a long toast confirms the reset; with no listener,
 * a tap does nothing.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sollazo.mobileobservatory.R;

import me.drakeet.support.toast.ToastCompat;

public class SortButton extends LinearLayout {
    public OnSortListener sortListener;

    public interface OnSortListener {
        boolean onSortOrderReset();
    }

    public SortButton(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sort_button, this);

        ImageView imageViewSort=findViewById(R.id.imageViewSort);
        // The background drawable comes from the com.sollazo.mobileobservatorypro R class, while
        // the layout and string use the imported R.
        imageViewSort.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.box_transparent_gray);
        imageViewSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when onSortOrderReset returns true; a false reply gets no
                // confirmation.
                if (sortListener != null) {
                    if (sortListener.onSortOrderReset())
                        ToastCompat.makeText(context, context.getString(
                               R.string.RestoringInitialSortOrder),
                               Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the tap into a no-op.
     */
    public void setOnSortListener(OnSortListener listener) {
        sortListener = listener;
    }
}
