/*
 * Replays the solar system object info popup with a fixed set of captured arguments each time a
 * composer is supplied. kind 0 calls infoPopupCard and any other kind calls infoPopupPanel, and
 * both receive the same thirteen captured values in the same order. The second argument is only
 * checked as an Integer; the flag words come from the captured fields. changedA has bit 0 set
 * before updateChangedFlags, changedB only passes through updateChangedFlags, and changedC is
 * passed raw.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarSystemInfoPopupContent implements Function2 {
    /**
     * Only 0 selects the card form; every other value selects the panel form.
     */
    public final int kind;
    public final String objectName;
    public final Bitmap image;
    public final int objectType;
    public final List details;
    public final boolean expanded;
    public final boolean locked;
    public final Function0 onDismiss;
    public final Function0 onTrackClick;
    public final Function0 onCenter;
    public final Function0 onInfo;
    public final Function0 onShare;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * Flag words for the popup call, combined as described above; for example, changedA of 4
     * becomes 5 before updateChangedFlags.
     */
    public final int changedA;
    public final int changedB;
    public final int changedC;

    public SolarSystemInfoPopupContent(String objectName, Bitmap image, int objectType, List details, boolean expanded, boolean locked, Function0 onDismiss, Function0 onTrackClick, Function0 onCenter, Function0 onInfo, Function0 onShare, Function0 onClose, Modifier modifier, int changedA, int changedB, int changedC, int kind) {
        this.kind = kind;
        this.objectName = objectName;
        this.image = image;
        this.objectType = objectType;
        this.details = details;
        this.expanded = expanded;
        this.locked = locked;
        this.onDismiss = onDismiss;
        this.onTrackClick = onTrackClick;
        this.onCenter = onCenter;
        this.onInfo = onInfo;
        this.onShare = onShare;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Apart from the called function, this branch is identical to the panel branch, so
                // a change to the argument list has to be made in both.
                SolarSystem3DObjectInfoPopupKt.infoPopupCard(this.objectName, this.image, this.objectType, this.details, this.expanded, this.locked, this.onDismiss, this.onTrackClick, this.onCenter, this.onInfo, this.onShare, this.onClose, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB), this.changedC);
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                SolarSystem3DObjectInfoPopupKt.infoPopupPanel(this.objectName, this.image, this.objectType, this.details, this.expanded, this.locked, this.onDismiss, this.onTrackClick, this.onCenter, this.onInfo, this.onShare, this.onClose, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB), this.changedC);
                return unit;
            }
        }
    }
}
