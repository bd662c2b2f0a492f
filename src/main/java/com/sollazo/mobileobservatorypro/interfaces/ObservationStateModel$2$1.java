/*
 * Package-private OnResumeAction whose onResume ignores the model and throws.
 */
package com.sollazo.mobileobservatorypro.interfaces;

class ObservationStateModel$2$1 implements OnResumeAction {
    @Override
    public final void onResume(ObservationStateModel model) {
        throw null;
    }
}
