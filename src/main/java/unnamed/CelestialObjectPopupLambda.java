/*
 * Captures every input of the sky view's CelestialObjectPopup and replays them into that
 * composable when invoked with a Composer. The inputs are its state, twenty-one no-argument
 * callbacks, five booleans, a related-object selector and extra content. Nothing changes after
 * construction, so each invocation repeats the same call and only the Composer differs. The
 * argument list ends with three change masks and one defaults mask, which invoke forwards with
 * different handling.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.presentation.CelestialObjectPopupComposeKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CelestialObjectPopupLambda implements Function2 {
    public final CelestialObjectPopupState state;
    /**
     * Eight callbacks of the same Function0 type come before modifier and twelve more after it;
     * only position tells them apart, so the constructor and call order must match exactly.
     */
    public final Function0 onDismiss;
    public final Function0 onCenter;
    public final Function0 onTrack;
    public final Function0 onShowDetails;
    public final Function0 onShowEphemeris;
    public final Function0 onShowVisibility;
    public final Function0 onShowFinderChart;
    public final Function0 onShare;
    public final Modifier modifier;
    public final Function0 onAddToFavorites;
    public final Function0 onRemoveFromFavorites;
    public final Function0 onAddToObservingList;
    public final Function0 onLogObservation;
    public final Function0 onShowImages;
    public final Function0 onShowWiki;
    public final Function0 onShowNotes;
    public final Function0 onHighlight;
    public final Function0 onShowPath;
    public final Function0 onShowLabel;
    public final Function0 onGoTo;
    public final Function0 onSync;
    /**
     * Four booleans in a row; a swapped pair compiles and shows a different status.
     */
    public final boolean isFavorite;
    public final boolean isTracked;
    public final boolean isHighlighted;
    public final boolean isOnObservingList;
    /**
     * onSlew sits between the status flags and telescopeConnected rather than with the other
     * callbacks, matching the position at which invoke passes it to CelestialObjectPopup.
     */
    public final Function0 onSlew;
    public final boolean telescopeConnected;
    public final Function1 onSelectRelated;
    public final Function2 extraContent;
    /**
     * Three change masks and one defaults mask; only changed receives bit 0 in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Every argument is stored as given, with no checks, in the same order invoke passes them on.
     */
    public CelestialObjectPopupLambda(CelestialObjectPopupState state, Function0 onDismiss, Function0 onCenter, Function0 onTrack, Function0 onShowDetails, Function0 onShowEphemeris, Function0 onShowVisibility, Function0 onShowFinderChart, Function0 onShare, Modifier modifier, Function0 onAddToFavorites, Function0 onRemoveFromFavorites, Function0 onAddToObservingList, Function0 onLogObservation, Function0 onShowImages, Function0 onShowWiki, Function0 onShowNotes, Function0 onHighlight, Function0 onShowPath, Function0 onShowLabel, Function0 onGoTo, Function0 onSync, boolean isFavorite, boolean isTracked, boolean isHighlighted, boolean isOnObservingList, Function0 onSlew, boolean telescopeConnected, Function1 onSelectRelated, Function2 extraContent, int changed, int changed1, int changed2, int defaults) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onCenter = onCenter;
        this.onTrack = onTrack;
        this.onShowDetails = onShowDetails;
        this.onShowEphemeris = onShowEphemeris;
        this.onShowVisibility = onShowVisibility;
        this.onShowFinderChart = onShowFinderChart;
        this.onShare = onShare;
        this.modifier = modifier;
        this.onAddToFavorites = onAddToFavorites;
        this.onRemoveFromFavorites = onRemoveFromFavorites;
        this.onAddToObservingList = onAddToObservingList;
        this.onLogObservation = onLogObservation;
        this.onShowImages = onShowImages;
        this.onShowWiki = onShowWiki;
        this.onShowNotes = onShowNotes;
        this.onHighlight = onHighlight;
        this.onShowPath = onShowPath;
        this.onShowLabel = onShowLabel;
        this.onGoTo = onGoTo;
        this.onSync = onSync;
        this.isFavorite = isFavorite;
        this.isTracked = isTracked;
        this.isHighlighted = isHighlighted;
        this.isOnObservingList = isOnObservingList;
        this.onSlew = onSlew;
        this.telescopeConnected = telescopeConnected;
        this.onSelectRelated = onSelectRelated;
        this.extraContent = extraContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Casts the first argument to Composer and the second to Number and discards its int
        // value; either cast fails on a wrong type, and the second also fails on null.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only changed gets bit 0 before updateChangedFlags; changed1 and changed2 pass through
        // updateChangedFlags without it, and defaults goes in raw.
        CelestialObjectPopupComposeKt.CelestialObjectPopup(this.state, this.onDismiss, this.onCenter, this.onTrack, this.onShowDetails, this.onShowEphemeris, this.onShowVisibility, this.onShowFinderChart, this.onShare, this.modifier, this.onAddToFavorites, this.onRemoveFromFavorites, this.onAddToObservingList, this.onLogObservation, this.onShowImages, this.onShowWiki, this.onShowNotes, this.onHighlight, this.onShowPath, this.onShowLabel, this.onGoTo, this.onSync, this.isFavorite, this.isTracked, this.isHighlighted, this.isOnObservingList, this.onSlew, this.telescopeConnected, this.onSelectRelated, this.extraContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
