/*
 * Replays one of three composables: kind 0 calls MOTabRowKt.composeScrollableTabs, kind 1 calls
 * MOTabRowKt.composeTabs, and any other kind calls BackupOptionsBottomSheet. The fields content
 * and index change meaning with kind. For the tab rows they hold the tab list and selected index;
 * for the sheet they hold the dismiss callback and the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOTabRowKt;
import com.sollazo.feature.settings.presentation.backup.BackupOptionsBottomSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {

    public final Object content;
    public final int index;
    public final Function1 callback;
    public final long firstValue;
    public final long secondValue;
    public final int kind;

    /**
     * Tab form: kind should be 0 or 1, because any other value reaches the sheet branch, which
     * casts content to Function0.
     */
    public TabRowContent(List list, int index, Function1 callback, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.content = list;
        this.index = index;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Sheet form: kind is fixed at 2, and index carries the changed flags.
     */
    public TabRowContent(Function0 onDismiss, long firstValue, long secondValue, Function1 callback, int index) {
        this.kind = 2;
        this.content = onDismiss;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 -> {
                // Both tab branches return whatever the tab function returns. They forward the
                // boxed int unchanged, without updateChangedFlags or bit 0.
                return MOTabRowKt.composeScrollableTabs((List) this.content, this.index, this.callback, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 1 -> {
                return MOTabRowKt.composeTabs((List) this.content, this.index, this.callback, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            }
            default -> {
                Function0 function = (Function0) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here index is used as flags: a value of 8 is forwarded to updateChangedFlags as
                // 9.
                BackupOptionsBottomSheetKt.BackupOptionsBottomSheet(function, this.firstValue, this.secondValue, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
