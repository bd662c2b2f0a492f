/*
 * Fills a LazyGridScope with the menu grid in a fixed order. First comes an optional header keyed
 * "dashboard_header", then one entry per element of the list held in itemsState. Last comes either
 * a premium section or a closing entry, depending on isPremium. Each entry lambda captures the
 * callbacks, reorder state and haptics stored at construction, and invoke returns Unit, so all
 * output goes through calls on the scope.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuGridKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$1;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$2;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$4;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$5;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$1;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$3;
import com.sollazo.feature.menu.presentation.components.MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sh.calvin.reorderable.ReorderableLazyGridState;

public final class MenuGridContentBuilder implements Function1 {
    public final Function2 headerContent;
    /**
     * Decides which tail is added. False adds the premiumItems section when that list is
     * non-empty; true adds the onPremiumClose entry instead and ignores premiumItems.
     */
    public final boolean isPremium;
    public final List premiumItems;
    /**
     * Read once per invoke for the list of entries, and also handed to the entry content, so that
     * content works with this same state object.
     */
    public final MutableState itemsState;
    public final ReorderableLazyGridState reorderState;
    public final HapticFeedback haptics;
    public final Function1 onItemMoved;
    /**
     * Handed to the indexed entry content, not to the header entry.
     */
    public final Function0 onHeaderTap;
    public final Function2 itemContent;
    public final Function1 onItemClick;
    public final Function1 onItemLongPress;
    /**
     * columns, background and isEditing reach only the indexed entry content.
     */
    public final int columns;
    public final Bitmap background;
    public final boolean isEditing;
    public final Function1 onPremiumTap;
    public final Function1 onPremiumDismiss;
    public final Function0 onPremiumClose;

    public MenuGridContentBuilder(Function2 function2, boolean z, List list, MutableState mutableState, ReorderableLazyGridState reorderableLazyGridState, HapticFeedback hapticFeedback, Function1 function1, Function0 function0, Function2 function22, Function1 function12, Function1 function13, int i, Bitmap bitmap, boolean z2, Function1 function14, Function1 function15, Function0 function02) {
        this.headerContent = function2;
        this.isPremium = z;
        this.premiumItems = list;
        this.itemsState = mutableState;
        this.reorderState = reorderableLazyGridState;
        this.haptics = hapticFeedback;
        this.onItemMoved = function1;
        this.onHeaderTap = function0;
        this.itemContent = function22;
        this.onItemClick = function12;
        this.onItemLongPress = function13;
        this.columns = i;
        this.background = bitmap;
        this.isEditing = z2;
        this.onPremiumTap = function14;
        this.onPremiumDismiss = function15;
        this.onPremiumClose = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyGridScope scope = (LazyGridScope) obj;
        // Throws NullPointerException here if the argument is null, before anything is added to
        // the scope.
        scope.getClass();
        Function2 header = this.headerContent;
        // With no headerContent the header entry is skipped and the rest of the grid is unchanged.
        if (header != null) {
            GridItemLambda headerLambda = new GridItemLambda(26);
            ComposableWrapperLambda headerWrapper = new ComposableWrapperLambda(6, header);
            LazyGridScope.e(scope, "dashboard_header", headerLambda, new ComposableLambdaImpl(-1218309847, true, headerWrapper), 4);
        }
        MutableState state = this.itemsState;
        // The list is read once, so the count, key and type lambdas below all see this same list
        // and size; for example, three entries give a count of 3.
        List items = (List) state.getValue();
        IndexedItemLambda indexedLambda = new IndexedItemLambda(26);
        int size = items.size();
        MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$1 indexedKey = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$1(indexedLambda,
                items);
        MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$3 indexedType = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$3(items);
        // Assigned from isPremium inside the constructor arguments below, so it is set before
        // either premium check reads it.
        boolean premium;
        MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$4 indexedContent = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$itemsIndexed$default$4(items,
                reorderState, premium = this.isPremium, haptics, onItemMoved, onHeaderTap, itemContent, onItemClick, state,
                onItemLongPress, columns, background, isEditing, onPremiumTap);
        scope.b(size, indexedKey, indexedType, new ComposableLambdaImpl(-1942245546, true, indexedContent));
        // The section needs both conditions: isPremium false and a non-empty premiumItems. With
        // false and an empty list, neither the section nor the close entry is added.
        if (!premium) {
            List premiumList = this.premiumItems;
            if (!premiumList.isEmpty()) {
                GridItemLambda sectionLambda = new GridItemLambda(27);
                ComposableSingletons$MenuGridKt.INSTANCE.getClass();
                LazyGridScope.e(scope, "dashboard_premium_section_header", sectionLambda, ComposableSingletons$MenuGridKt.premiumSectionHeader, 4);
                GridItemLambda premiumLambda = new GridItemLambda(28);
                // One shared INSTANCE is reused and combined with premiumList in premiumType
                // rather than built per call.
                MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$1 defaultType = MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$1.INSTANCE;
                int premiumCount = premiumList.size();
                MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$2 premiumKey = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$2(premiumLambda,
                        premiumList);
                MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$4 premiumType = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$4(defaultType,
                        premiumList);
                // Premium entries receive only the list and onPremiumDismiss, unlike the indexed
                // entries, which take most of the fields.
                MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$5 premiumContent = new MenuGridKt$MenuGrid$lambda$11$0$$inlined$items$default$5(premiumList,
                        onPremiumDismiss);
                scope.b(premiumCount, premiumKey, premiumType, new ComposableLambdaImpl(-1117249557, true, premiumContent));
            }
        }
        // Exclusive with the section above: for example, isPremium true with five premiumItems
        // yields only the header, the indexed entries and this one closing entry.
        if (premium) {
            CallbackContentLambda closeContent = new CallbackContentLambda(onPremiumClose, 9);
            // Added with null for both the key and the second argument, unlike the header entries,
            // which pass a string key and a GridItemLambda.
            LazyGridScope.e(scope, null, null, new ComposableLambdaImpl(-618846635, true, closeContent), 7);
        }
        return Unit.INSTANCE;
    }
}
