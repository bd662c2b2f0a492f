/*
 * TabHost that turns a request to select the already selected tab into a callback instead of a tab
 * change.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class ReclickableTabHost extends TabHost {
    public OnSameTabClickedListener sameTabClickedListener;

    public ReclickableTabHost(Context context) {
        super(context);
    }

    public ReclickableTabHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OnSameTabClickedListener getOnSameTabClickedListener() {
        return this.sameTabClickedListener;
    }

    @Override
    public void setCurrentTab(int index) {
        // E.g. with tab 2 selected, setCurrentTab(2) calls onSameTabClicked, or does nothing if no
        // listener is set, and never reaches super; setCurrentTab(0) switches normally.
        if (index == this.getCurrentTab()) {
            if(sameTabClickedListener != null) {
                sameTabClickedListener.onSameTabClicked();
            }
        } else {
            super.setCurrentTab(index);
        }
    }

    public void setOnSameTabClickedListener(OnSameTabClickedListener sameTabClickedListener) {
        this.sameTabClickedListener = sameTabClickedListener;
    }

    public static interface OnSameTabClickedListener {
        public void onSameTabClicked();
    }

}
