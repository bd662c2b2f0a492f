/*
 * Wraps one BackupProgress value as a Compose content lambda. invoke casts the first argument to
 * the Composer and unboxes the second as an int. It then delegates to the dialog's title renderer
 * when caseIndex is 0, or to its content renderer for any other index, and returns that call's
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.backup.domain.model.BackupProgress;
import com.sollazo.feature.settings.presentation.backup.BackupProgressDialogKt;

import kotlin.jvm.functions.Function2;

public final class BackupProgressComposable implements Function2 {
    public final int caseIndex;
    public final BackupProgress progress;

    public BackupProgressComposable(BackupProgress backupProgress, int i) {
        this.caseIndex = i;
        this.progress = backupProgress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        BackupProgress backupProgress = this.progress;
        Composer composer = (Composer) obj;
        // Throws if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BackupProgressDialogKt.ProgressTitleText(backupProgress, composer, intValue);
            default:
                return BackupProgressDialogKt.ProgressContent(backupProgress, composer, intValue);
        }
    }
}
