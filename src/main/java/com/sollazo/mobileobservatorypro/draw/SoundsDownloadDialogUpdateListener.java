/*
 * Listener for FileDownloader database updates whose callback ignores the result code it is given.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.database.FileDownloader;

class SoundsDownloadDialogUpdateListener implements
        FileDownloader.OnDatabaseUpdatedListener {
    @Override
    public void onDatabaseUpdated(int result) {
    }
}
