/*
 * Stores every argument of one EventDetailScreen call, including its change and default masks, so
 * that the same call can be made again later through Function2 with only a Composer supplied. The
 * constructor copies each value into a final field, and invoke forwards them in
 * EventDetailScreen's order. Of the masks, the four change masks are passed through
 * RecomposeScopeImplKt.updateChangedFlags and the two default masks are passed as they are.
 * Nothing is checked when the object is built, so a bad argument shows up only when invoke runs.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailScreenLambda implements Function2 {
    public final Modifier modifier;
    public final EventUiModel event;
    public final Function0 primaryAction;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Function1 thirdListener;
    public final Function1 fourthListener;
    public final Function1 fifthListener;
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;
    public final Bitmap thirdBitmap;
    public final Bitmap fourthBitmap;
    public final String firstText;
    public final String secondText;
    public final EventPreviewHorizonMode horizonMode;
    public final EventPreviewZoomMode zoomMode;
    public final EventTimingFacetKind timingFacetKind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final double value;
    public final String thirdText;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Integer selection;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final boolean ninthFlag;
    public final Function2 slotContent;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function1 sixthListener;
    public final Function1 seventhListener;
    public final Function1 eighthListener;
    /**
     * Four change masks are needed because Compose packs change state at three bits per parameter,
     * ten parameters per int. The 35 screen parameters before the Composer therefore need four
     * ints. Only this first mask gets bit 0 set in invoke.
     */
    public final int changed;
    public final int changedSecond;
    public final int changedThird;
    public final int changedFourth;
    /**
     * Default masks hold one bit per parameter, so 35 parameters need more than one int. Both are
     * forwarded untouched, so parameters that were defaulted at capture are defaulted again on
     * every replay.
     */
    public final int defaults;
    public final int defaultsSecond;

    /**
     * Parameters arrive in EventDetailScreen's own order and are stored without null checks. The
     * object therefore keeps references to the caller's bitmaps and listeners for as long as it
     * lives.
     */
    public EventDetailScreenLambda(Modifier modifier, EventUiModel event, Function0 primaryAction, Function1 firstListener, Function1 secondListener, Function1 thirdListener, Function1 fourthListener, Function1 fifthListener, Bitmap firstBitmap, Bitmap secondBitmap, Bitmap thirdBitmap, Bitmap fourthBitmap, String firstText, String secondText, EventPreviewHorizonMode horizonMode, EventPreviewZoomMode zoomMode, EventTimingFacetKind timingFacetKind, boolean firstFlag, boolean secondFlag, boolean thirdFlag, double value, String thirdText, boolean fourthFlag, boolean fifthFlag, Integer selection, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, boolean ninthFlag, Function2 slotContent, Function0 secondaryAction, Function0 tertiaryAction, Function1 sixthListener, Function1 seventhListener, Function1 eighthListener, int changed, int changedSecond, int changedThird, int changedFourth, int defaults, int defaultsSecond) {
        this.modifier = modifier;
        this.event = event;
        this.primaryAction = primaryAction;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
        this.fourthListener = fourthListener;
        this.fifthListener = fifthListener;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
        this.thirdBitmap = thirdBitmap;
        this.fourthBitmap = fourthBitmap;
        this.firstText = firstText;
        this.secondText = secondText;
        this.horizonMode = horizonMode;
        this.zoomMode = zoomMode;
        this.timingFacetKind = timingFacetKind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.value = value;
        this.thirdText = thirdText;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.selection = selection;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
        this.slotContent = slotContent;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.sixthListener = sixthListener;
        this.seventhListener = seventhListener;
        this.eighthListener = eighthListener;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.changedThird = changedThird;
        this.changedFourth = changedFourth;
        this.defaults = defaults;
        this.defaultsSecond = defaultsSecond;
    }

    /**
     * The Composer is the only value taken from the caller; every other argument comes from the
     * fields.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The Integer cast and getClass call throw if the second argument is null or not an
        // Integer. Its value is otherwise ignored, because the masks come from the captured
        // fields.
        Composer it = (Composer) composer;
        ((Integer) changedArg).getClass();
        // Only the first mask is OR-ed with 1, which sets the forced bit of a Compose change mask
        // for the call as a whole. For example, a captured changed of 0b100 becomes 0b101 before
        // updateChangedFlags. The other three masks go only through updateChangedFlags.
        EventDetailScreenKt.EventDetailScreen(this.modifier, this.event, this.primaryAction, this.firstListener, this.secondListener, this.thirdListener, this.fourthListener, this.fifthListener, this.firstBitmap, this.secondBitmap, this.thirdBitmap, this.fourthBitmap, this.firstText, this.secondText, this.horizonMode, this.zoomMode, this.timingFacetKind, this.firstFlag, this.secondFlag, this.thirdFlag, this.value, this.thirdText, this.fourthFlag, this.fifthFlag, this.selection, this.sixthFlag, this.seventhFlag, this.eighthFlag, this.ninthFlag, this.slotContent, this.secondaryAction, this.tertiaryAction, this.sixthListener, this.seventhListener, this.eighthListener, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedSecond), RecomposeScopeImplKt.updateChangedFlags(this.changedThird), RecomposeScopeImplKt.updateChangedFlags(this.changedFourth), this.defaults, this.defaultsSecond);
        return Unit.INSTANCE;
    }
}
