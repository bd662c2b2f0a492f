/*
 * One Function1 class serves two unrelated callers, and which constructor runs decides the mode.
 * The sheet constructor sets index 0: invoke then gets a SemanticsPropertyReceiver and adds up to
 * two accessibility actions, depending on the sheet's current value and state checks. The photo
 * constructor sets index 1: invoke gets a LazyGridScope, adds one grid entry per image and then
 * one trailing entry built from the enabled flag and the launcher. Both paths return Unit.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.g;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$3;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SheetSemanticsLambda implements Function1 {
    public final /* synthetic */ int index;
    /**
     * These Object slots change meaning with index. For index 0, scope is the CoroutineScope,
     * target the SheetState, and label1 to label3 the three action labels. For index 1, scope is
     * the photo launcher, target the image list, label1 and label2 the click and remove callbacks,
     * and label3 the column-count state.
     */
    public final Object scope;
    public final Object target;
    public final Object label1;
    public final Object label2;
    public final Object label3;
    /**
     * For index 0 this flag gates every action. For index 1 it is passed only to the trailing grid
     * entry.
     */
    public final boolean enabled;

    /**
     * Sets index 1, which invoke handles in its default branch.
     */
    public SheetSemanticsLambda(ManagedActivityResultLauncher managedActivityResultLauncher, MutableIntState mutableIntState, List list, Function1 function1, Function1 function12, boolean z) {
        this.index = 1;
        this.target = list;
        this.label1 = function1;
        this.label2 = function12;
        this.label3 = mutableIntState;
        this.enabled = z;
        this.scope = managedActivityResultLauncher;
    }

    /**
     * Sets index 0, the accessibility branch for the sheet.
     */
    public SheetSemanticsLambda(SheetState sheetState, boolean z, String str, String str2, String str3, CoroutineScope coroutineScope) {
        this.index = 0;
        this.target = sheetState;
        this.enabled = z;
        this.label1 = str;
        this.label2 = str2;
        this.label3 = str3;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        // The fields are copied into locals before the switch so each branch can cast them to its
        // own types. If a constructor and branch did not match, the mismatch would surface as
        // ClassCastException.
        Object obj2 = this.scope;
        boolean z = this.enabled;
        Object obj3 = this.label3;
        Object obj4 = this.label2;
        Object obj5 = this.label1;
        Object obj6 = this.target;
        switch (this.index) {
            case 0:
                SheetState state = (SheetState) obj6;
                String str = (String) obj5;
                String str2 = (String) obj4;
                String str3 = (String) obj3;
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                AnchoredDraggableState anchoredDraggableState = state.e;
                // Nothing is added unless the draggable state's e() holds more than one entry and
                // enabled is true. With a single entry, or when disabled, the receiver is left
                // untouched.
                if (anchoredDraggableState.e().getSize() > 1 && z) {
                    SheetValue sheetValue = SheetValue.PartiallyExpanded;
                    // At most one of the next two actions is added. The t action is added when the
                    // sheet is PartiallyExpanded and d accepts Expanded; otherwise the u action is
                    // added when d accepts PartiallyExpanded. For example, if the sheet is
                    // PartiallyExpanded and d rejects Expanded, neither action is added.
                    if (state.c() == sheetValue) {
                        if (((Boolean) anchoredDraggableState.d.invoke(SheetValue.Expanded)).booleanValue()) {
                            g gVar = new g(coroutineScope, state, 1);
                            KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                            semanticsPropertyReceiver.b(SemanticsActions.t, new AccessibilityAction<>(str, gVar));
                        }
                    } else if (((Boolean) anchoredDraggableState.d.invoke(sheetValue)).booleanValue()) {
                        g gVar2 = new g(coroutineScope, state, 2);
                        KProperty[] kPropertyArr2 = SemanticsPropertiesKt.a;
                        semanticsPropertyReceiver.b(SemanticsActions.u, new AccessibilityAction<>(str2, gVar2));
                    }
                    // This action does not depend on the branch above; it is added whenever
                    // state.c is false, and its g is built with 3.
                    if (!state.c) {
                        g gVar3 = new g(coroutineScope, state, 3);
                        KProperty[] kPropertyArr3 = SemanticsPropertiesKt.a;
                        semanticsPropertyReceiver.b(SemanticsActions.v, new AccessibilityAction<>(str3, gVar3));
                    }
                }
                return unit;
            default:
                List images = (List) obj6;
                Function1 onImageClick = (Function1) obj5;
                Function1 onRemoveImage = (Function1) obj4;
                MutableIntState columnCount = (MutableIntState) obj3;
                ManagedActivityResultLauncher photoPicker = (ManagedActivityResultLauncher) obj2;
                LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;
                // size fixes the number of image entries. An empty list yields none, but the
                // trailing entry below is still added.
                int size = images.size();
                PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$3 photosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$3 = new PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$3(images);
                PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$4 photosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$4 = new PhotosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$4(images, onImageClick, onRemoveImage, columnCount);
                // Both helper objects are built from the same images list that supplied size, so
                // entry i and its content refer to the same image.
                LazyVerticalGrid.b(size, null, photosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$3, new ComposableLambdaImpl(-1942245546, true, photosSectionKt$PhotosSection$lambda$4$2$0$$inlined$itemsIndexed$default$4));
                // This is added after the image entries, so it comes last in this scope; it
                // receives enabled and photoPicker.
                LazyGridScope.e(LazyVerticalGrid, null, null, new ComposableLambdaImpl(-1511785330, true, new ComposableLambda33(z, photoPicker, 1)), 7);
                return unit;
        }
    }
}
