/*
 * Serves three unrelated screen bodies. Each constructor sets a kind of 0, 1 or 2 and stores its
 * twelve arguments in the same shared fields, typed Object except isPremium and onTabChanged.
 * invoke casts the fields back to the types that constructor took and calls aboutTabsContent,
 * equipmentPresetsContent or observingListsContent. In each branch the call passes the values in
 * the same order as that kind's constructor parameters. Each branch returns the Unit its target
 * returns.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticsType;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import sh.calvin.reorderable.ReorderableLazyListState;

public final class ObservingScreenPaddingLambda implements Function3 {

    /**
     * Fixed by the constructor, and the only thing that decides which casts in invoke are valid. 0
     * and 1 are explicit; any other value is handled as kind 2.
     */
    public final int kind;
    public final Object items;
    public final Object manager;
    public final Object onBack;
    public final Object onAction;
    public final Object onSettings;
    public final Object onRestore;
    /**
     * The only primitive field. Each branch passes it in the slot its constructor received it.
     */
    public final boolean isPremium;
    /**
     * Typed as kotlin.Function so that it can hold a Function1 for kinds 0 and 1 or a Function2
     * for kind 2.
     */
    public final Function onTabChanged;
    public final Object fontHolder;
    public final Object onMenu;
    public final Object onCancel;
    public final Object stateHolder;

    /**
     * Kind 0: the arguments aboutTabsContent needs, stored in fields whose names match them.
     */
    public ObservingScreenPaddingLambda(List items, PremiumStatusManager manager, Function0 onBack, Function0 onAction, Function0 onSettings, Function0 onRestore, boolean isPremium, Function1 onTabChanged, AppFont fontHolder, Function1 onMenu, Function0 onCancel, MutableIntState stateHolder) {
        this.kind = 0;
        this.items = items;
        this.manager = manager;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onSettings = onSettings;
        this.onRestore = onRestore;
        this.isPremium = isPremium;
        this.onTabChanged = onTabChanged;
        this.fontHolder = fontHolder;
        this.onMenu = onMenu;
        this.onCancel = onCancel;
        this.stateHolder = stateHolder;
    }

    /**
     * Kind 1: equipment values for equipmentPresetsContent. The field names come from kind 0 and
     * do not describe what they hold here: onBack gets an OpticsType, onAction and onCancel get
     * Lists, and fontHolder gets an Equipment.Telescope.
     */
    public ObservingScreenPaddingLambda(Function1 onTabChanged, boolean isPremium, List items, Equipment.Camera manager, Function1 onMenu, OpticsType onBack, List onAction, Equipment.Lens onSettings, Function1 onRestore, List onCancel, Equipment.Telescope fontHolder, Function1 stateHolder) {
        this.kind = 1;
        this.onTabChanged = onTabChanged;
        this.isPremium = isPremium;
        this.items = items;
        this.manager = manager;
        this.onMenu = onMenu;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onSettings = onSettings;
        this.onRestore = onRestore;
        this.onCancel = onCancel;
        this.fontHolder = fontHolder;
        this.stateHolder = stateHolder;
    }

    /**
     * Kind 2: observing-list values. items holds the ObservingListsViewModel, manager the
     * LazyListState, onMenu the Context, fontHolder the CoroutineScope and stateHolder the
     * SnackbarHostState.
     */
    public ObservingScreenPaddingLambda(Function0 onBack, ObservingListsViewModel items, Function0 onAction, LazyListState manager, State onRestore, ReorderableLazyListState onCancel, Function2 onTabChanged, Context onMenu, boolean isPremium, CoroutineScope fontHolder, Function0 onSettings, SnackbarHostState stateHolder) {
        this.kind = 2;
        this.onBack = onBack;
        this.items = items;
        this.onAction = onAction;
        this.manager = manager;
        this.onRestore = onRestore;
        this.onCancel = onCancel;
        this.onTabChanged = onTabChanged;
        this.onMenu = onMenu;
        this.isPremium = isPremium;
        this.fontHolder = fontHolder;
        this.onSettings = onSettings;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // These casts mirror the kind 0 constructor's parameter types, so they hold for
                // any object built by that constructor.
                List items = (List) this.items;
                PremiumStatusManager manager = (PremiumStatusManager) this.manager;
                Function0 onBack = (Function0) this.onBack;
                Function0 onAction = (Function0) this.onAction;
                Function0 onSettings = (Function0) this.onSettings;
                Function0 onRestore = (Function0) this.onRestore;
                Function1 onTabChanged = (Function1) this.onTabChanged;
                AppFont fontHolder = (AppFont) this.fontHolder;
                Function1 onMenu = (Function1) this.onMenu;
                Function0 onCancel = (Function0) this.onCancel;
                MutableIntState stateHolder = (MutableIntState) this.stateHolder;
                // For kind 0 the first invoke argument is the padding supplied by the caller, not
                // a scope. A ColumnScope here would throw ClassCastException.
                PaddingValues padding = (PaddingValues) scopeObject;
                Composer composer = (Composer) composerObject;
                // The changed Integer is unboxed and passed through to the target, not replaced by
                // a stored mask.
                int intValue = ((Integer) changedObject).intValue();
                Unit unit = AboutScreenKt.aboutTabsContent(items, manager, onBack, onAction, onSettings, onRestore, this.isPremium, onTabChanged, fontHolder, onMenu, onCancel, stateHolder, padding, composer, intValue);
                return unit;
            case 1:
                Function1 onTabChanged2 = (Function1) this.onTabChanged;
                List items2 = (List) this.items;
                Equipment.Camera manager2 = (Equipment.Camera) this.manager;
                Function1 onMenu2 = (Function1) this.onMenu;
                OpticsType onBack2 = (OpticsType) this.onBack;
                List onAction2 = (List) this.onAction;
                Equipment.Lens onSettings2 = (Equipment.Lens) this.onSettings;
                Function1 onRestore2 = (Function1) this.onRestore;
                List onCancel2 = (List) this.onCancel;
                Equipment.Telescope fontHolder2 = (Equipment.Telescope) this.fontHolder;
                Function1 stateHolder2 = (Function1) this.stateHolder;
                // Kind 1 expects a ColumnScope despite the local's name, and PaddingValues here
                // would throw ClassCastException.
                ColumnScope padding2 = (ColumnScope) scopeObject;
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                Unit unit2 = AstroCalculatorsScreenKt.equipmentPresetsContent(onTabChanged2, this.isPremium, items2, manager2, onMenu2, onBack2, onAction2, onSettings2, onRestore2, onCancel2, fontHolder2, stateHolder2, padding2, composer2, intValue2);
                return unit2;
            default:
                // In this branch the field names mislead: onBack holds the first Function0, items
                // the view model and onRestore the State, as set by the kind 2 constructor.
                Function0 onAction3 = (Function0) this.onBack;
                ObservingListsViewModel viewModel = (ObservingListsViewModel) this.items;
                Function0 onActionViewModel = (Function0) this.onAction;
                LazyListState listState = (LazyListState) this.manager;
                State pagerState = (State) this.onRestore;
                ReorderableLazyListState reorderableListState = (ReorderableLazyListState) this.onCancel;
                Function2 onTabChangedFun = (Function2) this.onTabChanged;
                Context context = (Context) this.onMenu;
                CoroutineScope scope = (CoroutineScope) this.fontHolder;
                Function0 onSettings3 = (Function0) this.onSettings;
                SnackbarHostState snackbarState = (SnackbarHostState) this.stateHolder;
                PaddingValues paddingValues = (PaddingValues) scopeObject;
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                // isPremium goes ninth, the position it has in the kind 2 constructor, so the
                // constructor's argument order carries straight through to this call.
                Unit unit3 = ObservingListsScreenKt.observingListsContent(onAction3, viewModel, onActionViewModel, listState, pagerState, reorderableListState, onTabChangedFun, context, this.isPremium, scope, onSettings3, snackbarState, paddingValues, composer3, intValue3);
                return unit3;
        }
    }
}
