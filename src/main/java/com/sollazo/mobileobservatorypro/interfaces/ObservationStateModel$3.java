/*
 * OnResumeAction whose onResume constructs a Coordinates3D and then throws rather than returning
 * normally.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

class ObservationStateModel$3 implements OnResumeAction {
    @Override
    public final void onResume(ObservationStateModel model) {
        new Coordinates3D();
        throw null;
    }
}
