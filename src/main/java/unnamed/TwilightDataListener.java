/*
 * Receives diagram data through a TwilightDiagramView listener callback and stores it in a Compose
 * MutableState, so composables reading that state recompose with the new data. Both switch
 * branches do the same thing, so variant has no effect on the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.draw.TwilightDiagramData;
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramView;

public final class TwilightDataListener implements TwilightDiagramView.OnDiagramDataReadyListener {
    public final int variant;
    /**
     * Overwritten on each callback, so it keeps only the latest data delivered.
     */
    public final MutableState state;

    public TwilightDataListener(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // com.sollazo.mobileobservatorypro.draw.TwilightDiagramView.OnDiagramDataReadyListener
    public final void onDataReady(TwilightDiagramData data) {
        switch (this.variant) {
            case 0:
                this.state.setValue(data);
                return;
            default:
                this.state.setValue(data);
                return;
        }
    }
}
