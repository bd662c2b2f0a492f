/*
 * Captures every argument of one CelestialObjectPopupLegacyStyle call so that invoke, given a
 * Composer, can run that call again with the same values. The constructor copies each argument
 * into a final field. invoke reads the fields back in the callee's parameter order, adds the
 * Composer and re-derives the changed masks on the way. Nothing is changed after construction, so
 * repeated invokes replay the same callbacks, flags, state and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyleKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type: invoke expects a Composer first and an Integer
 * second, and casts both without checking them.
 */
public final class CelestialObjectPopupLegacyStyleContent implements Function2 {
    /**
     * Fields are declared in an order unrelated to the call. The constructor's parameter order is
     * the one that matches the callee, so a new value must go into the constructor and into the
     * call at the same position.
     */
    public final Function0 $onAddToListClick;
    public final Function2 $content;
    /**
     * The callee takes four changed masks. Only the first one gets the force bit in invoke; the
     * others only pass through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;
    /**
     * The two default masks mark which callee parameters fall back to their defaults, and invoke
     * forwards them untouched.
     */
    public final int $$default;
    public final int $$default1;
    public final CelestialObjectPopupState $state;
    public final Modifier $modifier;
    public final Function0 $onCenterClick;
    public final Function0 $onClose;
    public final Function0 $onCloseAction;
    public final Function0 $onCopy;
    public final Function0 $onCustomAction;
    public final Function0 $onDelete;
    public final Function0 $onDetailsClick;
    public final Function0 $onDismissRequest;
    public final Function0 $onEdit;
    public final Function0 $onFavoriteClick;
    public final Function0 $onHelp;
    public final Function0 $onImageClick;
    public final Function0 $onInfoClick;
    public final Function0 $onLinkClick;
    public final Function0 $onLogClick;
    public final Function0 $onMoreClick;
    public final Function0 $onObjectClick;
    public final Function0 $onPlanClick;
    public final Function0 $onReport;
    public final Function0 $onRetry;
    public final Function0 $onSearchClick;
    public final Function0 $onShareClick;
    public final Function1 $onSelectDate;
    public final Function1 $onSelectFilter;
    public final Function1 $onSelectMode;
    public final Function1 $onSelectTab;
    /**
     * Display flags and status flags are replayed exactly as captured, and the fields are final,
     * so different flags need a new instance.
     */
    public final boolean $showActions;
    public final boolean $showDetails;
    public final boolean $showImage;
    public final boolean $showLinks;
    public final boolean $isFavorite;
    public final boolean $isInList;
    public final boolean $isLogged;
    public final boolean $isPlanned;

    /**
     * Stores each argument as given with no null checks, so a null callback or state is passed on
     * as is to the callee when invoke runs.
     */
    public CelestialObjectPopupLegacyStyleContent(CelestialObjectPopupState state, Function0 onClose, Function0 onObjectClick, Function0 onFavoriteClick, Function0 onShareClick, Function0 onDetailsClick, Function0 onCenterClick, Function0 onAddToListClick, Function0 onLogClick, Function0 onPlanClick, Modifier modifier, Function0 onImageClick, Function0 onInfoClick, Function0 onSearchClick, Function0 onMoreClick, Function0 onLinkClick, Function0 onCloseAction, Function0 onDismissRequest, boolean showImage, boolean showDetails, boolean showActions, boolean showLinks, Function1 onSelectTab, Function1 onSelectDate, Function1 onSelectFilter, Function1 onSelectMode, Function0 onRetry, Function0 onEdit, Function0 onDelete, Function0 onCopy, Function0 onReport, Function0 onHelp, boolean isFavorite, boolean isInList, boolean isLogged, boolean isPlanned, Function0 onCustomAction, Function2 content, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.$state = state;
        this.$onClose = onClose;
        this.$onObjectClick = onObjectClick;
        this.$onFavoriteClick = onFavoriteClick;
        this.$onShareClick = onShareClick;
        this.$onDetailsClick = onDetailsClick;
        this.$onCenterClick = onCenterClick;
        this.$onAddToListClick = onAddToListClick;
        this.$onLogClick = onLogClick;
        this.$onPlanClick = onPlanClick;
        this.$modifier = modifier;
        this.$onImageClick = onImageClick;
        this.$onInfoClick = onInfoClick;
        this.$onSearchClick = onSearchClick;
        this.$onMoreClick = onMoreClick;
        this.$onLinkClick = onLinkClick;
        this.$onCloseAction = onCloseAction;
        this.$onDismissRequest = onDismissRequest;
        this.$showImage = showImage;
        this.$showDetails = showDetails;
        this.$showActions = showActions;
        this.$showLinks = showLinks;
        this.$onSelectTab = onSelectTab;
        this.$onSelectDate = onSelectDate;
        this.$onSelectFilter = onSelectFilter;
        this.$onSelectMode = onSelectMode;
        this.$onRetry = onRetry;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onCopy = onCopy;
        this.$onReport = onReport;
        this.$onHelp = onHelp;
        this.$isFavorite = isFavorite;
        this.$isInList = isInList;
        this.$isLogged = isLogged;
        this.$isPlanned = isPlanned;
        this.$onCustomAction = onCustomAction;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$changed3 = changed3;
        this.$$default = defaults;
        this.$$default1 = defaults1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer for the call; any other type throws
        // ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0, the force bit in Compose's changed mask, marks this run as forced. For
        // example, a stored mask of 0b0110 becomes 0b0111 before updateChangedFlags normalizes it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The remaining masks carry only parameter bits, so they go through updateChangedFlags
        // without the force bit.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed3);
        // Copying these nine callbacks and the modifier into locals does not change the values
        // passed. The rest are read straight from their fields in the same call.
        Function0<Unit> onClose = this.$onClose;
        Function0<Unit> onObjectClick = this.$onObjectClick;
        Function0<Unit> onFavoriteClick = this.$onFavoriteClick;
        Function0<Unit> onShareClick = this.$onShareClick;
        Function0<Unit> onDetailsClick = this.$onDetailsClick;
        Function0<Unit> onCenterClick = this.$onCenterClick;
        Function0<Unit> onAddToListClick = this.$onAddToListClick;
        Function0<Unit> onLogClick = this.$onLogClick;
        Function0<Unit> onPlanClick = this.$onPlanClick;
        Modifier modifier = this.$modifier;
        // Arguments are positional and many share the type Function0, so swapping two of them
        // still compiles but wires a click to the wrong handler. The Composer sits after content,
        // followed by the four masks and then the two default masks.
        CelestialObjectPopupLegacyStyleKt.CelestialObjectPopupLegacyStyle(this.$state, onClose, onObjectClick, onFavoriteClick, onShareClick, onDetailsClick, onCenterClick, onAddToListClick, onLogClick, onPlanClick, modifier, this.$onImageClick, this.$onInfoClick, this.$onSearchClick, this.$onMoreClick, this.$onLinkClick, this.$onCloseAction, this.$onDismissRequest, this.$showImage, this.$showDetails, this.$showActions, this.$showLinks, this.$onSelectTab, this.$onSelectDate, this.$onSelectFilter, this.$onSelectMode, this.$onRetry, this.$onEdit, this.$onDelete, this.$onCopy, this.$onReport, this.$onHelp, this.$isFavorite, this.$isInList, this.$isLogged, this.$isPlanned, this.$onCustomAction, this.$content, composer, changed, changed1, changed2, changed3, this.$$default, this.$$default1);
        return Unit.INSTANCE;
    }
}
