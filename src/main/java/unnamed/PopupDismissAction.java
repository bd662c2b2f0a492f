/*
 * Handles a popup button dismissal by recording it in Compose state and in SharedPreferences, then
 * either runs a pending tooltip action or clears the popup. Both index branches follow the same
 * steps and differ only in how the flag is written: index 0 calls UiHelpers.putBooleanPref, and
 * any other index uses an editor with apply. A pending action runs at most once because its
 * consumed flag is set first. Once it is consumed, later invocations do nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.PopupButtonType;
import com.sollazo.mobileobservatorypro.navigation.PendingPopupTooltipAction;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class PopupDismissAction implements Function0 {
    public final int index;
    public final PendingPopupTooltipAction action;
    public final PopupButtonType buttonType;
    public final MutableState dismissState;
    /**
     * Maps button types to Boolean; each dismissal replaces it with a new map, so Compose sees a
     * changed value.
     */
    public final MutableState dismissedPopups;
    /**
     * Maps button types to preference keys; a type with no entry is still marked dismissed in
     * memory but is not persisted.
     */
    public final Map preferenceKeys;
    public final SharedPreferences preferences;
    public final MutableState pendingActionState;

    public PopupDismissAction(PendingPopupTooltipAction pendingPopupTooltipAction, MutableState dismissedPopups, PopupButtonType popupButtonType, Map map, SharedPreferences sharedPreferences, MutableState pendingActionState, MutableState dismissState, int index) {
        this.index = index;
        this.action = pendingPopupTooltipAction;
        this.dismissedPopups = dismissedPopups;
        this.buttonType = popupButtonType;
        this.preferenceKeys = map;
        this.preferences = sharedPreferences;
        this.pendingActionState = pendingActionState;
        this.dismissState = dismissState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState dismissState = this.dismissState;
        MutableState pendingActionState = this.pendingActionState;
        SharedPreferences sharedPreferences = this.preferences;
        Map map = this.preferenceKeys;
        PopupButtonType popupButtonType = this.buttonType;
        MutableState dismissedPopups = this.dismissedPopups;
        PendingPopupTooltipAction pendingPopupTooltipAction = this.action;
        switch (index) {
            case 0:
                // With a pending action, the branch runs only if the action is not yet consumed;
                // an already consumed action falls to the outer break and changes nothing.
                if (pendingPopupTooltipAction != null) {
                    if (!pendingPopupTooltipAction.consumed) {
                        // Set before the action runs, so a repeated or re-entrant invocation sees
                        // it consumed and skips.
                        pendingPopupTooltipAction.consumed = true;
                        // MapsKt.plus builds a new map with this button type mapped to true,
                        // overwriting any earlier entry for the same type.
                        dismissedPopups.setValue(MapsKt.plus((Map) dismissedPopups.getValue(), new Pair(popupButtonType, Boolean.TRUE)));
                        String key = (String) map.get(popupButtonType);
                        if (key != null) {
                            UiHelpers.putBooleanPref(sharedPreferences, key, true);
                        }
                        // The pending state is cleared before the action is invoked, so the action
                        // runs with no pending action recorded.
                        pendingActionState.setValue(null);
                        pendingPopupTooltipAction.action.invoke();
                        break;
                    }
                } else {
                    dismissedPopups.setValue(MapsKt.plus((Map) dismissedPopups.getValue(), new Pair(popupButtonType, Boolean.TRUE)));
                    String key = (String) map.get(popupButtonType);
                    if (key != null) {
                        UiHelpers.putBooleanPref(sharedPreferences, key, true);
                    }
                    dismissState.setValue(null);
                    break;
                }
                break;
            default:
                if (pendingPopupTooltipAction != null) {
                    if (!pendingPopupTooltipAction.consumed) {
                        pendingPopupTooltipAction.consumed = true;
                        dismissedPopups.setValue(MapsKt.plus((Map) dismissedPopups.getValue(), new Pair(popupButtonType, Boolean.TRUE)));
                        String key = (String) map.get(popupButtonType);
                        if (key != null) {
                            // Throws NullPointerException if preferences is null, before an editor
                            // is requested.
                            sharedPreferences.getClass();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean(key, true);
                            // apply writes to disk asynchronously, so the write may finish after
                            // this method returns, while the in-memory preference value changes at
                            // once.
                            editor.apply();
                        }
                        pendingActionState.setValue(null);
                        pendingPopupTooltipAction.action.invoke();
                        break;
                    }
                } else {
                    dismissedPopups.setValue(MapsKt.plus((Map) dismissedPopups.getValue(), new Pair(popupButtonType, Boolean.TRUE)));
                    String key = (String) map.get(popupButtonType);
                    if (key != null) {
                        sharedPreferences.getClass();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(key, true);
                        editor.apply();
                    }
                    dismissState.setValue(null);
                    break;
                }
                break;
        }
        return unit;
    }
}
