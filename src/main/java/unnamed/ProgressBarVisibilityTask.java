/*
 * Changes a ContentLoadingProgressBar's visibility when run as a Runnable. Mode 0 sets it to
 * View.GONE (8), and every other mode sets it to View.VISIBLE (0).
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int mode) {
        this.mode = mode;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        switch (mode) {
            case 0:
                contentLoadingProgressBar.setVisibility(8);
                break;
            default:
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(0);
                break;
        }
    }
}
