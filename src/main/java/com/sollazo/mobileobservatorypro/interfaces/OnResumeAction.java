package com.sollazo.mobileobservatorypro.interfaces;

/**
 * Receives the model itself, so implementations can read and change its state.
 */
public interface OnResumeAction {
    /**
     * @param stateModel The current observation state model.
     */
    void onResume(ObservationStateModel stateModel);
}
