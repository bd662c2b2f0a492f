/*
 * Confirm callback for the yes/no view whose onConfirmed does nothing.
 */
package com.sollazo.mobileobservatorypro.draw;

class SoundsDownloadDialogConfirmListener implements YesNoDontShowAgainView.OnButtonClickedListener {
    @Override
    public void onConfirmed() {
    }
}
