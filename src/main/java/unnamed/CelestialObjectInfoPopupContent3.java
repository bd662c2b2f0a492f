/*
 * Holds every argument of one call to PopupSlimToolRailEntry so that the call can be replayed
 * later with a composer. The constructor copies thirty-three popup inputs, five changed masks and
 * a defaults mask into final fields. invoke passes those values back in the same order, together
 * with the composer it receives. Because the fields are final, every invocation forwards the
 * values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has the two-argument Function2 shape: invoke receives a Composer and a boxed Integer, both typed
 * as Object, and casts them itself.
 */
public final class CelestialObjectInfoPopupContent3 implements Function2 {
    /**
     * The eight flags from here to shareEnabled become the first eight arguments, in this order.
     * They all share one type, so a swap in the call would still compile but would feed the wrong
     * flag to the wrong slot.
     */
    public final boolean detailsEnabled;
    public final boolean ephemerisEnabled;
    public final boolean findEnabled;
    public final boolean centerEnabled;
    public final boolean trackEnabled;
    public final boolean favoriteEnabled;
    public final boolean isFavorite;
    public final boolean shareEnabled;
    /**
     * Eight Function0 callbacks that follow the flags positionally. They share one type, so their
     * order in the call must be kept by hand to match the parameter list.
     */
    public final Function0 onDetailsClick;
    public final Function0 onEphemerisClick;
    public final Function0 onFindClick;
    public final Function0 onCenterClick;
    public final Function0 onTrackClick;
    public final Function0 onFavoriteClick;
    public final Function0 onShareClick;
    public final Function0 onCloseClick;
    /**
     * Four boolean states followed by four Function1 callbacks. Both groups are forwarded in
     * declaration order after the click callbacks.
     */
    public final boolean tracking;
    public final boolean labelsVisible;
    public final boolean trailVisible;
    public final boolean compassVisible;
    public final Function1 onTrackingChange;
    public final Function1 onLabelsVisibleChange;
    public final Function1 onTrailVisibleChange;
    public final Function1 onCompassVisibleChange;
    public final Function0 onTelescopeClick;
    public final Function0 onNotesClick;
    public final Function0 onMoreClick;
    public final boolean telescopeConnected;
    public final boolean notesAvailable;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean slim;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * Bit masks handed back to the composable. Beyond what the comment in invoke covers, changed4
     * is forwarded exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    /**
     * Sent as the very last argument of the call.
     */
    public final int defaults;

    /**
     * Only copies arguments into fields, with no checks. A null callback or modifier reaches
     * PopupSlimToolRailEntry exactly as given.
     */
    public CelestialObjectInfoPopupContent3(boolean detailsEnabled, boolean ephemerisEnabled, boolean findEnabled, boolean centerEnabled, boolean trackEnabled, boolean favoriteEnabled, boolean isFavorite, boolean shareEnabled, Function0 onDetailsClick, Function0 onEphemerisClick, Function0 onFindClick, Function0 onCenterClick, Function0 onTrackClick, Function0 onFavoriteClick, Function0 onShareClick, Function0 onCloseClick, boolean tracking, boolean labelsVisible, boolean trailVisible, boolean compassVisible, Function1 onTrackingChange, Function1 onLabelsVisibleChange, Function1 onTrailVisibleChange, Function1 onCompassVisibleChange, Function0 onTelescopeClick, Function0 onNotesClick, Function0 onMoreClick, boolean telescopeConnected, boolean notesAvailable, Function0 onDismiss, Modifier modifier, boolean slim, Alignment.Horizontal horizontalAlignment, int changed, int changed1, int changed2, int changed3, int changed4, int defaults) {
        this.detailsEnabled = detailsEnabled;
        this.ephemerisEnabled = ephemerisEnabled;
        this.findEnabled = findEnabled;
        this.centerEnabled = centerEnabled;
        this.trackEnabled = trackEnabled;
        this.favoriteEnabled = favoriteEnabled;
        this.isFavorite = isFavorite;
        this.shareEnabled = shareEnabled;
        this.onDetailsClick = onDetailsClick;
        this.onEphemerisClick = onEphemerisClick;
        this.onFindClick = onFindClick;
        this.onCenterClick = onCenterClick;
        this.onTrackClick = onTrackClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onShareClick = onShareClick;
        this.onCloseClick = onCloseClick;
        this.tracking = tracking;
        this.labelsVisible = labelsVisible;
        this.trailVisible = trailVisible;
        this.compassVisible = compassVisible;
        this.onTrackingChange = onTrackingChange;
        this.onLabelsVisibleChange = onLabelsVisibleChange;
        this.onTrailVisibleChange = onTrailVisibleChange;
        this.onCompassVisibleChange = onCompassVisibleChange;
        this.onTelescopeClick = onTelescopeClick;
        this.onNotesClick = onNotesClick;
        this.onMoreClick = onMoreClick;
        this.telescopeConnected = telescopeConnected;
        this.notesAvailable = notesAvailable;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.slim = slim;
        this.horizontalAlignment = horizontalAlignment;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.defaults = defaults;
    }

    /**
     * The second argument is cast to Integer only as a type check: a non-Integer throws
     * ClassCastException and null throws NullPointerException. Its value is then ignored and the
     * stored masks are used instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The four changed masks go through updateChangedFlags, the first with its low bit set;
        // defaults is passed as stored.
        CelestialObjectInfoPopupKt.PopupSlimToolRailEntry(this.detailsEnabled, this.ephemerisEnabled, this.findEnabled, this.centerEnabled, this.trackEnabled, this.favoriteEnabled, this.isFavorite, this.shareEnabled, this.onDetailsClick, this.onEphemerisClick, this.onFindClick, this.onCenterClick, this.onTrackClick, this.onFavoriteClick, this.onShareClick, this.onCloseClick, this.tracking, this.labelsVisible, this.trailVisible, this.compassVisible, this.onTrackingChange, this.onLabelsVisibleChange, this.onTrailVisibleChange, this.onCompassVisibleChange, this.onTelescopeClick, this.onNotesClick, this.onMoreClick, this.telescopeConnected, this.notesAvailable, this.onDismiss, this.modifier, this.slim, this.horizontalAlignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.changed4, this.defaults);
        // Any result of the composable call is discarded and Unit is returned to satisfy the
        // Object return type of Function2.
        return Unit.INSTANCE;
    }
}
