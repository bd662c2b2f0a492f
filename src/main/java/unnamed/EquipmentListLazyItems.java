/*
 * Fills a Compose lazy list with one row per element of the stored list, for one of three
 * equipment categories chosen by kind. Each call casts its argument to LazyListScope and registers
 * a single items block. That block's key, content-type and row-content lambdas all wrap the same
 * stored list, so the row count and every per-index lookup come from one list. The four Function1
 * callbacks are never called here; they go unchanged into each branch's row-content lambda.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$1;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$2;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$3;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$4;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$1;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$2;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$3;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$4;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$1;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$2;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$3;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentListLazyItems implements Function1 {
    /**
     * Selects the branch: 0 uses the BinocularsList item lambdas, 1 the FilterList ones, and any
     * other value the MountList ones.
     */
    public final int kind;
    /**
     * The list is read only when invoke runs, so its size at that moment sets the row count.
     */
    public final List items;
    public final Function1 onSelectItem;
    public final Function1 onToggleFavorite;
    public final Function1 onDeleteItem;
    public final Function1 onEditItem;

    /**
     * The four functions fill onSelectItem, onToggleFavorite, onDeleteItem and onEditItem in that
     * order, and kind comes last.
     */
    public EquipmentListLazyItems(List list, Function1 function1, Function1 function2, Function1 function3, Function1 function4, int i) {
        this.kind = i;
        this.items = list;
        this.onSelectItem = function1;
        this.onToggleFavorite = function2;
        this.onDeleteItem = function3;
        this.onEditItem = function4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if invoked with anything other than a LazyListScope.
        LazyListScope scope = (LazyListScope) obj;
        switch (this.kind) {
            case 0: {
                List tabs = EquipmentListScreenKt.equipmentTabs;
                // Acts as a null check on the scope, so a null receiver fails with
                // NullPointerException before any lambda is built.
                scope.getClass();
                // Builds the key function for rows; its constructor argument is the only thing
                // that differs from the key providers in the other two branches.
                EquipmentQueryDispatcher keyProvider = new EquipmentQueryDispatcher(28);
                EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$1 contentTypeProvider = EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$1.INSTANCE;
                List list = this.items;
                int size = list.size();
                // Pairs the key provider with the list so Compose can ask for a key by row index;
                // stable keys let rows keep their state when elements move.
                EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$2 key = new EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$2(keyProvider, list);
                // The content-type lambda pairs a shared stateless instance with the same list, so
                // every row's type is looked up by index.
                EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$3 contentType = new EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$3(contentTypeProvider, list);
                EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$4 itemContent = new EquipmentListScreenKt$BinocularsList$lambda$0$0$$inlined$items$default$4(list, this.onSelectItem, this.onToggleFavorite, this.onDeleteItem, this.onEditItem);
                // Registers all size rows in one call and wraps the row content in a tracked
                // ComposableLambdaImpl so Compose can recompose it; the group key is the same in
                // all three branches.
                scope.items(size, key, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            case 1: {
                List tabs = EquipmentListScreenKt.equipmentTabs;
                scope.getClass();
                // Same steps as kind 0, using the FilterList lambdas.
                EquipmentQueryDispatcher keyProvider = new EquipmentQueryDispatcher(23);
                EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$1 contentTypeProvider = EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$1.INSTANCE;
                List list2 = this.items;
                int size = list2.size();
                EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$2 key = new EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$2(keyProvider, list2);
                EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$3 contentType = new EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$3(contentTypeProvider, list2);
                EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$4 itemContent = new EquipmentListScreenKt$FilterList$lambda$0$0$$inlined$items$default$4(list2, this.onSelectItem, this.onToggleFavorite, this.onDeleteItem, this.onEditItem);
                scope.items(size, key, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            default: {
                List tabs = EquipmentListScreenKt.equipmentTabs;
                scope.getClass();
                // Same steps again, using the MountList lambdas for kinds other than 0 and 1.
                EquipmentQueryDispatcher keyProvider = new EquipmentQueryDispatcher(29);
                EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$1 contentTypeProvider = EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$1.INSTANCE;
                List list3 = this.items;
                int size = list3.size();
                EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$2 key = new EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$2(keyProvider, list3);
                EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$3 contentType = new EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$3(contentTypeProvider, list3);
                EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$4 itemContent = new EquipmentListScreenKt$MountList$lambda$0$0$$inlined$items$default$4(list3, this.onSelectItem, this.onToggleFavorite, this.onDeleteItem, this.onEditItem);
                scope.items(size, key, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
        }
    }
}
