/*
 * Provides thirty branches of no-argument actions, each writing one captured MutableState, with
 * kind picking the branch. Depending on kind, the action negates the current Boolean, stores TRUE,
 * stores FALSE or stores null. Kind 21 instead hands the state to
 * EventDetailScreenKt.updateBooleanState together with true. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryDiagramKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets, clears or toggles the captured state; the unused static reads keep their owning classes initialized.
public final class ToggleStateAction implements Function0 {
    /**
     * Cases 0 to 28 each have their own branch; any other value, including negatives, takes the
     * default branch, which negates the Boolean.
     */
    public final int kind;
    /**
     * Toggle branches need it to hold a non-null Boolean, while kinds 13, 18, 27 and 28 write null
     * into it.
     */
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float datePickerValue = DatePickerKt.a;
                // The negation reads and then writes in two separate steps, so FALSE becomes TRUE
                // and TRUE becomes FALSE. A null value fails when unboxed, so a toggle must not
                // follow a null write unless a Boolean has been stored in between.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultIndex = DeepSkyImagePlacementPanelKt.defaultIndex;
                // Same toggle as kind 0; kinds 1, 2 and 3 read the same static and differ only in
                // what they write.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 2: {
                int defaultIndex = DeepSkyImagePlacementPanelKt.defaultIndex;
                // Kinds 2 and 3 form a set and clear pair over one state, as do kinds 4 and 5 and
                // kinds 14 and 15.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                int defaultIndex = DeepSkyImagePlacementPanelKt.defaultIndex;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                float columnWidth = DoubleStarCardKt.columnWidth;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                float columnWidth = DoubleStarCardKt.columnWidth;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6:
                // Kinds 6 to 9, 11 and 12 write constants without reading any other class.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10: {
                Lazy lazyDefault = EclipsingBinaryDiagramKt.lazyDefault;
                // Kind 10 only ever clears, and no branch here pairs it with a set.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13: {
                List equipmentTabs = EquipmentListScreenKt.equipmentTabs;
                // Stores null instead of FALSE, so anything reading this state must accept null;
                // the same holds after kinds 18, 27 and 28.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 14: {
                int defaultSelectionIndex = EquipmentSelectionCardKt.defaultSelectionIndex;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                int defaultSelectionIndex = EquipmentSelectionCardKt.defaultSelectionIndex;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 16: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                // Kinds 16, 17 and 24 to 26 all store TRUE and differ only in their kind number.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                // Clears to null, like kind 13.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 19: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                // Kinds 19, 20, 22 and 23 and the default branch all negate the current Boolean in
                // the same way as kind 0.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 20: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 21:
                // The only branch that passes the state to another method, together with true,
                // instead of writing it directly, and it reads no static first.
                EventDetailScreenKt.updateBooleanState(this.state, true);
                return Unit.INSTANCE;
            case 22: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 23: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 24: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 26: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 27: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                // Kinds 27 and 28 both store null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 28: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                float contentSpacing = EventDetailScreenKt.contentSpacing;
                // Catches kind 29 and every value outside 0 to 28.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
