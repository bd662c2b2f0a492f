/*
 * Renders the list section of equipment presets that matches one equipment type, as the content
 * block of a Compose lazy list. The constructor captures seven preset lists, seven per-item render
 * functions and the type. When invoked with a LazyListScope, the type's ordinal picks exactly one
 * list and one renderer, and only that list is added as items. The other six lists are ignored on
 * that call. The list-to-renderer pairing follows neither the field numbering nor the parameter
 * order, so the branch comments below spell out each pair.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.equipment.domain.model.EquipmentType;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$1;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$11;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$12;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$13;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$15;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$16;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$17;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$19;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$20;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$21;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$23;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$24;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$25;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$27;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$28;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$3;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$4;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$5;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$7;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$8;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$9;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Built once per composition of the selector and handed to the lazy list as its content lambda.
 * All state is final and set in the constructor, so each instance always renders the same type's
 * section.
 */
public final class PresetSelectorLazyListContent implements Function1 {
    /**
     * The digit in each renderer name does not match the digit of the list it draws. For example,
     * renderSection3 draws sectionFour and renderSection5 draws sectionThree, so check the switch
     * before swapping any of them.
     */
    public final Function1 renderSection1;
    public final Function1 renderSection2;
    public final Function1 renderSection3;
    public final Function1 renderSection4;
    public final Function1 renderSection5;
    public final Function1 renderSection6;
    public final Function1 renderSection7;
    /**
     * Only the list chosen by type is read on each invoke. Its size at that moment becomes the
     * item count.
     */
    public final List sectionFive;
    public final List sectionFour;
    public final List sectionOne;
    public final List sectionSeven;
    public final List sectionSix;
    public final List sectionThree;
    public final List sectionTwo;
    /**
     * Its ordinal, not its identity, picks the branch, so reordering the enum's constants changes
     * which section appears.
     */
    public final EquipmentType type;

    /**
     * The seven lists bind to sectionOne through sectionSeven in parameter order. The seven
     * functions do not bind in order: function13 becomes renderSection5, function14 becomes
     * renderSection3 and function16 becomes renderSection4.
     */
    public PresetSelectorLazyListContent(EquipmentType equipmentType, List equipmentPresets, List equipmentPresets2, List equipmentPresets3, List equipmentPresets4, List equipmentPresets5, List equipmentPresets6, List equipmentPresets7, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 action, Function1 cursorSeparator, Function1 function16) {
        this.type = equipmentType;
        this.sectionOne = equipmentPresets;
        this.sectionTwo = equipmentPresets2;
        this.sectionThree = equipmentPresets3;
        this.sectionFour = equipmentPresets4;
        this.sectionFive = equipmentPresets5;
        this.sectionSix = equipmentPresets6;
        this.sectionSeven = equipmentPresets7;
        this.renderSection1 = function1;
        this.renderSection2 = function12;
        // The third function parameter is stored as renderSection5, which is used for ordinal 4
        // with sectionThree, the third list.
        this.renderSection5 = function13;
        // The fourth function parameter is stored as renderSection3, which is used for ordinal 2
        // with sectionFour, the fourth list.
        this.renderSection3 = function14;
        this.renderSection6 = action;
        this.renderSection7 = cursorSeparator;
        // The last function parameter is stored as renderSection4, which is used for ordinal 3
        // with sectionSeven, the seventh list.
        this.renderSection4 = function16;
    }

    /**
     * Adds the items of one section to the scope and returns Unit. It returns null only when the
     * ordinal matches no branch. Each branch follows the same steps: take a shared content-type
     * singleton, wrap it with the list, wrap the list with its renderer, then register the list's
     * size as the item count.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope. Any other object makes this cast throw
        // ClassCastException.
        LazyListScope scope = (LazyListScope) obj;
        // Ensures AddEditEquipmentScreenKt is initialized before items are added.
        int screenInit = AddEditEquipmentScreenKt.screenInit;
        // A null type throws NullPointerException here, before any items are added.
        switch (this.type.ordinal()) {
            case 0: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$1 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$1.INSTANCE;
                List sectionOneLocal = this.sectionOne;
                // The count is fixed when items are registered. An empty list gives a size of 0,
                // so no rows are added for that section.
                int size = sectionOneLocal.size();
                // Each branch builds its content type from that branch's own singleton and the
                // same list used for the count, so types and indices stay aligned.
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$3 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$3(defaultContentType,
                        sectionOneLocal);
                // The item lambda pairs the list with its renderer. The renderer is read from the
                // field at this point, so it is the one stored by the constructor.
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$4 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$4(sectionOneLocal,
                        renderSection1);
                // A null key leaves item identity to the lazy list's default position-based keys.
                // Every branch passes the same group key and a tracking flag of true.
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            case 1: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$5 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$5.INSTANCE;
                List sectionTwoLocal = this.sectionTwo;
                int size = sectionTwoLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$7 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$7(defaultContentType,
                        sectionTwoLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$8 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$8(sectionTwoLocal,
                        renderSection2);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            // Ordinal 2 shows the fourth list, sectionFour, drawn by renderSection3.
            case 2: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$13 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$13.INSTANCE;
                List sectionFourLocal = this.sectionFour;
                int size = sectionFourLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$15 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$15(defaultContentType,
                        sectionFourLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$16 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$16(sectionFourLocal,
                        renderSection3);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            // Ordinal 3 shows the seventh list, sectionSeven, drawn by renderSection4.
            case 3: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$25 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$25.INSTANCE;
                List sectionSevenLocal = this.sectionSeven;
                int size = sectionSevenLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$27 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$27(defaultContentType,
                        sectionSevenLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$28 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$28(sectionSevenLocal,
                        renderSection4);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            // Ordinal 4 shows the third list, sectionThree, drawn by renderSection5.
            case 4: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$9 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$9.INSTANCE;
                List sectionThreeLocal = this.sectionThree;
                int size = sectionThreeLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$11 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$11(defaultContentType,
                        sectionThreeLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$12 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$12(sectionThreeLocal,
                        renderSection5);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            // Ordinal 5 shows sectionFive, drawn by renderSection6, which is the constructor's
            // action parameter.
            case 5: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$17 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$17.INSTANCE;
                List sectionFiveLocal = this.sectionFive;
                int size = sectionFiveLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$19 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$19(defaultContentType,
                        sectionFiveLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$20 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$20(sectionFiveLocal,
                        renderSection6);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            // Ordinal 6 shows sectionSix, drawn by renderSection7, which is the constructor's
            // cursorSeparator parameter.
            case 6: {
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$21 defaultContentType = AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$21.INSTANCE;
                List sectionSixLocal = this.sectionSix;
                int size = sectionSixLocal.size();
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$23 contentType = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$23(defaultContentType,
                        sectionSixLocal);
                AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$24 itemContent = new AddEditEquipmentScreenKt$PresetSelectorContent$lambda$0$2$0$0$$inlined$items$default$24(sectionSixLocal,
                        renderSection7);
                scope.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                break;
            }
            default:
                // Unhandled equipment type.
                WhenChecks.noBranchMatched();
                // Any ordinal above 6 ends here, and the caller gets null rather than
                // Unit.INSTANCE.
                return null;
        }
        // All seven branches break to this point after adding their items.
        return Unit.INSTANCE;
    }
}
