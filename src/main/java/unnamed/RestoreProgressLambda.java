/*
 * Renders either the body or the details part of the restore-progress dialog for one captured
 * RestoreProgress, as a Function2 of a Composer and a changed-flags Integer. caseIndex 0 selects
 * the body and any other value selects the details.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.backup.domain.model.RestoreProgress;
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialogKt;

import kotlin.jvm.functions.Function2;

public final class RestoreProgressLambda implements Function2 {

    public final int caseIndex;

    public final RestoreProgress progress;

    public RestoreProgressLambda(RestoreProgress progress, int caseIndex) {
        this.caseIndex = caseIndex;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        RestoreProgress restoreProgress = this.progress;
        Composer composer = (Composer) obj;
        // Unboxing happens before the switch, so a null Integer throws in both branches.
        int changed = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return RestoreProgressDialogKt.restoreProgressBody(restoreProgress, composer, changed);
            default:
                return RestoreProgressDialogKt.restoreProgressDetails(restoreProgress, composer, changed);
        }
    }
}
