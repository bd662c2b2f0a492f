/*
 * Eight-argument function that sends each call to one of two composable bodies chosen by kind and
 * returns whatever the chosen target returns. Kind 0 goes to
 * ComposableSingletons$ContextMenuUiKt.b, and every other kind goes to
 * ComposableSingletons$SkyViewScreenKt.skyViewContent.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$SkyViewScreenKt;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ComposableSingletonAdapter implements Function8 {
    public final int kind;

    public ComposableSingletonAdapter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // Both branches take the composer and the changed flags from the last two arguments, so
        // these are cast once before the switch. A non-Integer eighth argument fails here, before
        // any dispatch.
        Composer composer = (Composer) obj7;
        Integer changed = (Integer) obj8;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                String str = (String) obj2;
                Boolean boolValue2Boolean = (Boolean) obj3;
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj4;
                Function3 function3 = (Function3) obj5;
                Function0 function0 = (Function0) obj6;
                // The first six arguments are cast, in order, to the target's parameter types; a
                // mismatch throws ClassCastException.
                return ComposableSingletons$ContextMenuUiKt.b(modifier, str, boolValue2Boolean, contextMenuColors, function3, function0, composer, changed);
            }
            default:
                // Kind 1, or any value other than 0 such as 7 or -1, lands here.
                return ComposableSingletons$SkyViewScreenKt.skyViewContent((SkyViewUiState) obj, (SkyViewViewModel) obj2, (SnackbarHostState) obj3, (Function0) obj4, (Function3) obj5, (Float) obj6, composer, changed);
        }
    }
}
