/*
 * Package-private implementation of the member-less OnFindMeButtonListener, adding no members.
 */
package com.sollazo.mobileobservatorypro.interfaces;

class ObservationStateModel$2 implements ObservationStateModel.OnFindMeButtonListener {
}
