/*
 * Copies observed updates into a time control view model's states; caseIndex selects the time
 * text, the slider flag or the ticker flag, and a default replaces any null value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

public final class TimeControlObserver implements Observer {
    public final TimeControlViewModel model;
    public final int caseIndex;

    public TimeControlObserver(TimeControlViewModel timeControlViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = timeControlViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseIndex) {
            case 0: {
                String tickerText = (String) value;
                // A null update stores an empty string.
                this.model.timeTextState.setValue(tickerText != null ? tickerText : "");
                break;
            }
            case 1: {
                Boolean sliderEnabled = (Boolean) value;
                this.model.sliderEnabledState.setValue(sliderEnabled != null ? sliderEnabled.booleanValue() : false);
                break;
            }
            default: {
                Boolean tickerEnabled = (Boolean) value;
                // A null update counts as enabled; updateOpenGlTicker runs only after the new flag
                // has been stored.
                this.model.tickerEnabledState.setValue(tickerEnabled != null ? tickerEnabled.booleanValue() : true);
                this.model.updateOpenGlTicker();
            }
        }
    }
}
