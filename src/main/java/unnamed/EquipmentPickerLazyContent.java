/*
 * Builds the rows of an equipment picker inside a lazy column. invoke receives the LazyListScope
 * and walks six equipment lists in a fixed order: telescopes, eyepieces, binoculars, filters,
 * accessories, mounts. For each non-empty list it passes that group's header singleton to j and
 * then registers list.size() rows. Every group is wired the same way: a shared contentTypeOf
 * INSTANCE is wrapped with the list into a contentTypeAt object, and the list, its matching id set
 * and its toggle callback go into an itemContent object wrapped in a ComposableLambdaImpl. The
 * constructor only stores inputs, and invoke reads them afresh on each call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$11;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$12;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$13;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$15;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$16;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$17;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$19;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$20;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$21;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$23;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$24;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$5;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$7;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$8;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$9;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so it can be handed to a LazyColumn as its content lambda. The single
 * argument must be a LazyListScope, and invoke returns Unit.INSTANCE on every path that does not
 * throw.
 */
public final class EquipmentPickerLazyContent implements Function1 {
    /**
     * These are the six item lists, one per group. invoke calls isEmpty and size on each of them,
     * so none may be null or the call throws NullPointerException.
     */
    public final List $telescopes;
    public final List $eyepieces;
    public final List $binoculars;
    public final List $filters;
    public final List $accessories;
    public final List $mounts;
    /**
     * Each id set is paired with the toggle callback declared right after it. invoke hands both
     * only to the item content of their own group and never shares them across groups.
     */
    public final Set $knownTelescopeIds;
    public final Function1 $onToggleTelescope;
    public final Set $knownEyepieceIds;
    public final Function1 $onToggleEyepiece;
    public final Set $knownBinocularIds;
    public final Function1 $onToggleBinocular;
    public final Set $knownFilterIds;
    public final Function1 $onToggleFilter;
    public final Set $knownAccessoryIds;
    public final Function1 $onToggleAccessory;
    public final Set $knownMountIds;
    public final Function1 $onToggleMount;

    /**
     * The parameters are six lists followed by six set-and-callback pairs, all in the same group
     * order. Every reference is stored as given, with no checks. Swapping two arguments of the
     * same type would still compile and would attach one group's ids and callback to another
     * group's rows.
     */
    public EquipmentPickerLazyContent(List telescopes, List eyepieces, List binoculars, List filters, List accessories, List mounts, Set knownTelescopeIds, Function1 onToggleTelescope, Set knownEyepieceIds, Function1 onToggleEyepiece, Set knownBinocularIds, Function1 onToggleBinocular, Set knownFilterIds, Function1 onToggleFilter, Set knownAccessoryIds, Function1 onToggleAccessory, Set knownMountIds, Function1 onToggleMount) {
        this.$telescopes = telescopes;
        this.$eyepieces = eyepieces;
        this.$binoculars = binoculars;
        this.$filters = filters;
        this.$accessories = accessories;
        this.$mounts = mounts;
        this.$knownTelescopeIds = knownTelescopeIds;
        this.$onToggleTelescope = onToggleTelescope;
        this.$knownEyepieceIds = knownEyepieceIds;
        this.$onToggleEyepiece = onToggleEyepiece;
        this.$knownBinocularIds = knownBinocularIds;
        this.$onToggleBinocular = onToggleBinocular;
        this.$knownFilterIds = knownFilterIds;
        this.$onToggleFilter = onToggleFilter;
        this.$knownAccessoryIds = knownAccessoryIds;
        this.$onToggleAccessory = onToggleAccessory;
        this.$knownMountIds = knownMountIds;
        this.$onToggleMount = onToggleMount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke is given anything other than a
        // LazyListScope.
        final LazyListScope LazyColumn = (LazyListScope) obj;
        // Each non-empty group gets a header followed by one row per item.
        final List list = this.$telescopes;
        // An empty list drops the header along with the rows. For example, telescopes of size 0
        // and eyepieces of size 2 produce only the eyepieces header and two eyepiece rows, with no
        // telescope entries at all.
        if (!list.isEmpty()) {
            // Passes null, the telescopes header singleton and 3 to j. Every later group repeats
            // this call with only the header singleton changed.
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.telescopesHeader, 3);
            // contentTypeOf is a shared INSTANCE, so nothing is allocated for it per invoke. The
            // next line combines it with the list, and the result is what items receives as its
            // content type.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$1 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$1.INSTANCE;
            // size fixes how many rows this group registers. With three telescopes, items is
            // called with count 3, covering indexes 0 to 2.
            int size = list.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$3 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$3(contentTypeOf, list);
            // Receives this group's list, its known id set and its toggle callback. Passing
            // another group's set or callback here would bind the wrong ids and handler to the
            // telescope rows.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$4 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$4(list, this.$knownTelescopeIds, this.$onToggleTelescope);
            // The key argument is null, so LazyColumn keys these rows by their position. The
            // ComposableLambdaImpl uses the same constant and true flag as every other group in
            // this method.
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        // Eyepieces come after telescopes. The group order in the column is fixed by the order of
        // these blocks and does not depend on list sizes or contents.
        final List list2 = this.$eyepieces;
        if (!list2.isEmpty()) {
            // Uses the same call shape as the telescope header, but with eyepiecesHeader.
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.eyepiecesHeader, 3);
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$5 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$5.INSTANCE;
            int size = list2.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$7 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$7(contentTypeOf, list2);
            // Eyepiece rows get the eyepiece id set and eyepiece callback, matching the
            // constructor's pairing.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$8 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$8(list2, this.$knownEyepieceIds, this.$onToggleEyepiece);
            // Registers list2.size() rows right after the eyepieces header, again with a null key
            // and the shared lambda constant.
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        final List list3 = this.$binoculars;
        // An empty binocular list skips both the binoculars header and its rows.
        if (!list3.isEmpty()) {
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.binocularsHeader, 3);
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$9 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$9.INSTANCE;
            int size = list3.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$11 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$11(contentTypeOf, list3);
            // Binocular rows get $knownBinocularIds and $onToggleBinocular; contentTypeAt on the
            // line above is built from the binocular list.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$12 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$12(list3, this.$knownBinocularIds, this.$onToggleBinocular);
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        final List list4 = this.$filters;
        // Filters form the fourth group. When it is emitted, it follows whichever of the first
        // three groups were emitted.
        if (!list4.isEmpty()) {
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.filtersHeader, 3);
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$13 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$13.INSTANCE;
            int size = list4.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$15 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$15(contentTypeOf, list4);
            // Filter rows receive the filter list, $knownFilterIds and $onToggleFilter.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$16 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$16(list4, this.$knownFilterIds, this.$onToggleFilter);
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        final List list5 = this.$accessories;
        // Accessories form the fifth group and are skipped entirely when their list is empty.
        if (!list5.isEmpty()) {
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.accessoriesHeader, 3);
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$17 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$17.INSTANCE;
            int size = list5.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$19 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$19(contentTypeOf, list5);
            // Accessory rows receive the accessory list, $knownAccessoryIds and
            // $onToggleAccessory.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$20 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$20(list5, this.$knownAccessoryIds, this.$onToggleAccessory);
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        final List list6 = this.$mounts;
        // Mounts come last. With list sizes 2, 1, 0, 3, 0, 1 in group order, the column gets four
        // headers and 7 rows, and the mount header and row sit at the end.
        if (!list6.isEmpty()) {
            LazyListScope.j(LazyColumn, null, ComposableSingletons$EquipmentSelectionCardKt.mountsHeader, 3);
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$21 contentTypeOf = EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$21.INSTANCE;
            int size = list6.size();
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$23 contentTypeAt = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$23(contentTypeOf, list6);
            // Mount rows receive the mount list, $knownMountIds and $onToggleMount.
            EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$24 itemContent = new EquipmentSelectionCardKt$EquipmentPickerBottomSheet$lambda$0$0$1$0$$inlined$items$default$24(list6, this.$knownMountIds, this.$onToggleMount);
            LazyColumn.items(size, null, contentTypeAt, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        // Returns Unit even when all six lists are empty and nothing was added to the column.
        return Unit.INSTANCE;
    }
}
