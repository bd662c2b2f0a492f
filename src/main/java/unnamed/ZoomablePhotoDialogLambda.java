/*
 * Calls the photo dialog composable again with the arguments captured when the lambda was built,
 * as a callback that receives a Composer and an Integer. Both index branches do the same work, so
 * the index has no effect on the outcome.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ZoomablePhotoDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose body lambda for {@link ZoomablePhotoDialogKt#ZoomablePhotoDialog}.
 * Every index recomposes the dialog with the captured arguments and returns Unit.
 */
public final class ZoomablePhotoDialogLambda implements Function2 {
    public final int index;

    public final String text;
    public final Uri uri;
    public final String contentDescription;
    public final Function0 onDismiss;
    public final int changedFlags;
    /**
     * Passed through unchanged on every call, unlike changedFlags.
     */
    public final int defaultsFlags;

    public ZoomablePhotoDialogLambda(String text, Uri uri, String contentDescription, Function0 onDismiss, int changedFlags, int defaultsFlags, int index) {
        this.index = index;
        this.text = text;
        this.uri = uri;
        this.contentDescription = contentDescription;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; the flags passed on come from the
                // captured changedFlags with bit 0 set, so 4 becomes 5 before updateChangedFlags
                // adjusts it.
                int nextChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ZoomablePhotoDialogKt.ZoomablePhotoDialog(text, uri, contentDescription, onDismiss, composer, nextChanged, defaultsFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int nextChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Same call as index 0; a Composer of the wrong type throws ClassCastException
                // here just as it does there.
                ZoomablePhotoDialogKt.ZoomablePhotoDialog(text, uri, contentDescription, onDismiss, composer2, nextChanged2, defaultsFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
