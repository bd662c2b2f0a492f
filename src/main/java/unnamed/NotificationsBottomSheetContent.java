/*
 * Holds every argument of NotificationsBottomSheetKt.NotificationsBottomSheet so the sheet can be
 * composed again later from a Compose restart lambda. These are a modifier, the UI state, an
 * unread count, a nullable selected id and twenty-five callbacks. Construction copies thirty-three
 * parameters into fields, and invoke passes them back in constructor order with the caller's
 * Composer. The fields are declared in a different order, so the constructor signature, not the
 * field list, fixes where each value lands.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationsBottomSheetContent implements Function2 {
    /**
     * Function1 fields take one argument and Function0 fields none, and the two arities are
     * interleaved in the constructor. Swapping two parameters of different arity breaks the call's
     * typing, while swapping two of the same arity still compiles and sends handlers to the wrong
     * slots.
     */
    public final Function1 onForward;
    public final Function1 onMarkRead;
    public final Function0 onRetry;
    public final Function1 onFilter;
    public final Function1 onSwipe;
    public final Function1 onShare;
    public final Function0 onExpand;
    public final Function1 onDelete;
    public final Function0 onSort;
    public final Function1 onOpenObject;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onTagEdit;
    public final Function1 onReply;
    public final Function1 onArchive;
    public final Function0 onClearAll;
    public final Function0 onDeselect;
    public final Function0 onPin;
    public final Function0 onSettings;
    public final Function0 onRefresh;
    public final Function1 onSnooze;
    public final Function1 onItemClick;
    public final Function0 onLongPress;
    public final Function1 onCollapse;
    public final Function1 onDrag;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final Modifier modifier;
    /**
     * selectedId is a boxed Integer, so it may hold null and is forwarded without unboxing.
     * unreadCount, by contrast, is a plain int passed fourth.
     */
    public final Integer selectedId;
    public final int unreadCount;
    public final NotificationsUiState uiState;

    /**
     * Parameters map by position: function0 becomes onDismiss, i becomes unreadCount, num becomes
     * selectedId, and the trailing i2 to i5 become the four flag words.
     */
    public NotificationsBottomSheetContent(Modifier modifier, NotificationsUiState notificationsUiState, Function0 function0, int i, Integer num, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function1 function13, Function1 function14, Function1 function15, Function0 function04, Function1 function16, Function0 function05, Function1 function17, Function1 function18, Function0 function06, Function0 function07, Function1 function19, Function1 function110, Function0 function08, Function1 function111, Function1 function112, Function1 function113, Function0 function09, Function1 function114, Function1 function115, Function0 function010, int i2, int i3, int i4, int i5) {
        this.modifier = modifier;
        this.uiState = notificationsUiState;
        this.onDismiss = function0;
        this.unreadCount = i;
        this.selectedId = num;
        this.onSettings = function02;
        this.onItemClick = function1;
        this.onMarkRead = function12;
        this.onRefresh = function03;
        this.onDelete = function13;
        this.onArchive = function14;
        this.onOpenObject = function15;
        this.onClearAll = function04;
        this.onSnooze = function16;
        this.onPin = function05;
        this.onShare = function17;
        this.onFilter = function18;
        this.onSort = function06;
        this.onExpand = function07;
        this.onCollapse = function19;
        this.onSelect = function110;
        this.onDeselect = function08;
        this.onReply = function111;
        this.onForward = function112;
        this.onTagEdit = function113;
        this.onLongPress = function09;
        this.onSwipe = function114;
        this.onDrag = function115;
        this.onRetry = function010;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
        this.changedFlags3 = i4;
        this.changedFlags4 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's integer is unboxed and ignored, so this call relies only on the flags
        // captured at construction.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // As in MoonFullscreenDialogContent, the first flag word gets bit 0 set and the three
        // $changed words (29 parameters) go through updateChangedFlags; the fourth word is the
        // $default mask and is passed as captured.
        NotificationsBottomSheetKt.NotificationsBottomSheet(
                this.modifier,
                this.uiState,
                this.onDismiss,
                this.unreadCount,
                this.selectedId,
                this.onSettings,
                this.onItemClick,
                this.onMarkRead,
                this.onRefresh,
                this.onDelete,
                this.onArchive,
                this.onOpenObject,
                this.onClearAll,
                this.onSnooze,
                this.onPin,
                this.onShare,
                this.onFilter,
                this.onSort,
                this.onExpand,
                this.onCollapse,
                this.onSelect,
                this.onDeselect,
                this.onReply,
                this.onForward,
                this.onTagEdit,
                this.onLongPress,
                this.onSwipe,
                this.onDrag,
                this.onRetry,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3),
                this.changedFlags4);
        // The sheet call's result is not returned; invoke yields Unit on every run.
        return Unit.INSTANCE;
    }
}
