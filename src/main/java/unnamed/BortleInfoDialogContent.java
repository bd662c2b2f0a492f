/*
 * Holds the arguments of one MOBortleInfoDialog call and, when invoked with a Composer, calls
 * MOBortleInfoDialog again with them. Before the call, the first stored int word gets its lowest
 * bit set, and both changed words pass through RecomposeScopeImplKt.updateChangedFlags. The third
 * word, defaultBits, goes through as stored. The mode field selects a switch branch, but both
 * branches make the identical call, so every mode value behaves the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis;
import com.sollazo.designsystem.component.MOBortleInfoDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BortleInfoDialogContent implements Function2 {
    /**
     * Read only by invoke's switch; 0 and every other value reach the same call.
     */
    public final int mode;
    public final boolean showDialog;
    public final Function0 onDismiss;
    /**
     * Boxed, so it may hold null, which is passed on as is.
     */
    public final Integer score;
    public final Modifier modifier;
    public final boolean flagS;
    public final String title;
    public final SkyQualitySurroundingsAnalysis analysis;
    public final Function2 content;
    public final String subtitle;
    public final Function0 onAction;
    public final boolean flagY;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    /**
     * mode comes last in the parameter list, and integer is stored as score. Every other parameter
     * lands in the field of the matching name and position.
     */
    public BortleInfoDialogContent(boolean showDialog, Function0 onDismiss, Integer integer, Modifier modifier, boolean flagS, String title, SkyQualitySurroundingsAnalysis analysis, Function2 content, String subtitle, Function0 onAction, boolean flagY, int changedBits, int changedBits2, int defaultBits, int mode) {
        this.mode = mode;
        this.showDialog = showDialog;
        this.onDismiss = onDismiss;
        this.score = integer;
        this.modifier = modifier;
        this.flagS = flagS;
        this.title = title;
        this.analysis = analysis;
        this.content = content;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.flagY = flagY;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composer;
                i = (Integer) i;
                // OR-ing 0x1 sets the lowest bit before the update. For changedBits 4 the value
                // handed on is 5; for 5 it stays 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
                MOBortleInfoDialogKt.MOBortleInfoDialog(this.showDialog, this.onDismiss, this.score, this.modifier, this.flagS, this.title, this.analysis, this.content, this.subtitle, this.onAction, this.flagY, composer2, changed, n, this.defaultBits);
                return Unit.INSTANCE;
        }
        Composer composer3 = (Composer) composer;
        i = (Integer) i;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        MOBortleInfoDialogKt.MOBortleInfoDialog(this.showDialog, this.onDismiss, this.score, this.modifier, this.flagS, this.title, this.analysis, this.content, this.subtitle, this.onAction, this.flagY, composer3, changed, n, this.defaultBits);
        return Unit.INSTANCE;
    }
}
