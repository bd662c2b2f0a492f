/*
 * Captures two values and, when invoked with four arguments, either records a download progress
 * step in a DownloadsViewModel or forwards the captures and arguments to one of three content
 * functions. kind decides both the branch and how primary, secondary and the four arguments are
 * cast. A caller must therefore build each instance with values that match its kind. Kind 0
 * returns Unit itself, while the other branches return whatever their target returns.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.DownloadState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Four-argument lambda that dispatches to a download progress update or an item content
 * composable selected by {@code kind}.
 */
public final class ItemContentComposable implements Function4 {
    /**
     * 0 is the progress branch, 1 and 2 pick specific targets, and every other value falls to the
     * WidgetSettingsScreenKt branch.
     */
    public final int kind;
    /**
     * Holds a DownloadsViewModel for kind 0, an ObjectListViewModel for 1, a Function5 for 2 and a
     * List otherwise.
     */
    public final Object primary;
    /**
     * Holds the download id String for kind 0, a Function1 for 1, a MutableState for 2 and a
     * Function1 otherwise.
     */
    public final Object secondary;

    public ItemContentComposable(final int kind, final Object primary, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @SuppressWarnings({
            "rawtypes",
            "unchecked",
            "CastCanBeRemovedNarrowingVariableType",
            "unused"
    })
    public Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        switch (this.kind) {
            case 0: {
                final DownloadsViewModel viewModel = (DownloadsViewModel) this.primary;
                final String id = (String) this.secondary;
                // Progress and both byte counts are unboxed, so a null for any of them throws
                // NullPointerException; the time estimate stays an Integer and may be null.
                final float progress = ((Float) p1);
                final long bytesDownloaded = ((Long) p2);
                final long totalBytes = ((Long) p3);
                final Integer estimatedTimeSeconds = (Integer) p4;
                final int flags = DownloadsViewModel.DEFAULT_FLAGS;
                // A fresh InProgress state is built on every call: for example progress 0.5 with
                // 512 of 1024 bytes and 30 seconds left becomes InProgress(0.5, 512, 1024, 30),
                // stored under id.
                viewModel.i0(
                        id,
                        new DownloadState.InProgress(progress, bytesDownloaded, totalBytes, estimatedTimeSeconds)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                // p1 is the list item and p2 an Integer, followed by the Composer and the changed
                // flags.
                return ObjectListScreenKt.o(
                        (ObjectListViewModel) this.primary,
                        (Function1) this.secondary,
                        (ObjectListItem) p1,
                        (java.lang.Integer) p2,
                        (androidx.compose.runtime.Composer) p3,
                        (java.lang.Integer) p4
                );
            }
            case 2: {
                // p1 is cast to Boolean and p2 to a Function0, ahead of the Composer and the
                // flags.
                return SolarSystem3DScreenKt.e(
                        (Function5) this.primary,
                        (MutableState) this.secondary,
                        (Boolean) p1,
                        (Function0) p2,
                        (androidx.compose.runtime.Composer) p3,
                        (java.lang.Integer) p4
                );
            }
            default: {
                // The captured List and Function1 come first, then p1 as the lazy item scope.
                return WidgetSettingsScreenKt.b(
                        (List) this.primary,
                        (Function1) this.secondary,
                        (androidx.compose.foundation.lazy.LazyItemScope) p1,
                        (java.lang.Integer) p2,
                        (androidx.compose.runtime.Composer) p3,
                        (java.lang.Integer) p4
                );
            }
        }
    }

}
