/*
 * Turns one captured object and a variant number into a three-argument Kotlin function, so one
 * class can serve as thirty different callbacks. Most branches pass the captured target, a layout
 * scope, a Composer and a boxed change-bits integer to a composable in another file, and return
 * that composable's result. The other branches do their work here: two measure blocks, a
 * view-model action, a channel select hook, a callback that takes a Throwable, a text-field
 * selection update, a drag-and-drop detector call and an icon lookup. The variant and target are
 * fixed at construction, and each invoke call casts its arguments to the types its branch expects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import com.sollazo.designsystem.component.AltitudeAzimuthCardKt;
import com.sollazo.designsystem.component.AltitudeAzimuthData;
import com.sollazo.designsystem.component.ArtificialSatelliteProperties;
import com.sollazo.designsystem.component.ArtificialSatellitePropertiesCardKt;
import com.sollazo.designsystem.component.GeneralData;
import com.sollazo.designsystem.component.GeneralDataCardKt;
import com.sollazo.designsystem.component.HorizonComputeProgressBarKt;
import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.feature.equipment.data.preset.PresetBinoculars;
import com.sollazo.feature.equipment.data.preset.PresetCamera;
import com.sollazo.feature.equipment.data.preset.PresetEyepiece;
import com.sollazo.feature.equipment.data.preset.PresetFilter;
import com.sollazo.feature.equipment.data.preset.PresetLens;
import com.sollazo.feature.equipment.data.preset.PresetMount;
import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.events.presentation.CalculationProgress;
import com.sollazo.feature.events.presentation.components.EventCalculationTopProgressKt;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryTerm;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel;
import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCardKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

// Three-argument lambda whose behaviour is selected by the variant index.
public final class ComposeLambdaDispatcher5 implements Function3 {
    /**
     * Chooses the branch on every invoke call. Values 0 to 28 each have their own case, and every
     * other value, negatives included, goes to the labels-settings dialog branch.
     */
    public final int variant;
    /**
     * Captured receiver for the chosen call. Its runtime type must match the cast in the selected
     * branch, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match the variant only fails later, when
     * invoke casts it.
     */
    public ComposeLambdaDispatcher5(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * In the composable branches the arguments are a scope, the Composer and a boxed Integer of
     * change bits, and a null third argument throws NullPointerException when it is unboxed. In
     * the other branches each branch sets the meaning of its own arguments.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // These locals are declared up front for the bottom-bar branch (9) and the icon branch
        // (23).
        int iconRes;
        BottomAppBarState state;
        BottomAppBarState state2;
        int variant = this.variant;
        // Only the text-selection branch (17) can set this to true. That branch returns it, so
        // every path there that pushes no new value reports false.
        boolean handled = false;
        // Shared no-value result, returned by branches that only act for their side effects, such
        // as 11 and 14.
        Object unit = Unit.a;
        Object target = this.target;
        switch (variant) {
            case 0:
                // Branches 0 to 8 and the similar ones below share one pattern: target, scope,
                // composer and unboxed change bits, with the composable's return value passed
                // straight back.
                return AboutScreenKt.c((AppFont) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                return AddEditEquipmentScreenKt.r((PresetEyepiece) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 2:
                return AddEditEquipmentScreenKt.e((PresetMount) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 3:
                return AddEditEquipmentScreenKt.i((PresetCamera) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 4:
                return AddEditEquipmentScreenKt.p((PresetTelescope) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 5:
                return AddEditEquipmentScreenKt.j((PresetFilter) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 6:
                return AddEditEquipmentScreenKt.m((PresetLens) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 7:
                return AddEditEquipmentScreenKt.a((PresetBinoculars) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 8:
                return AltitudeAzimuthCardKt.b((AltitudeAzimuthData) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 9:
                // Measure block for a bottom app bar whose height follows its scroll behaviour. A
                // null behaviour, or a behaviour whose state is null, leaves the child's own o
                // value as the height.
                BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior) target;
                MeasureScope Layout = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                float appBarValue = AppBarKt.a;
                Placeable placeable = measurable.U(constraints.a);
                // Before the offset is read, the state gets the child's negated o through g, so
                // the state is updated on every pass of this block.
                if (scrollBehavior != null && (state2 = scrollBehavior.getState()) != null) {
                    state2.g(-(float) placeable.o);
                }
                // Example: if o is 120 and the state's b() returns -150, height becomes 120 - 150
                // = -30 and is clamped to 0. If b() returns -40, height stays at 80.
                float height = placeable.o;
                if (scrollBehavior != null && (state = scrollBehavior.getState()) != null) {
                    height += state.b();
                }
                if (height < 0.0f) {
                    height = 0.0f;
                }
                // The width passed on is the child's n, unchanged; only the height is adjusted.
                // The child goes to PlacementActionLambda variant 0.
                return MeasureScope.R1(Layout, placeable.n, MathKt.b(height), new PlacementActionLambda(placeable, 0));
            case 10:
                return ArtificialSatellitePropertiesCardKt.a((ArtificialSatelliteProperties) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                // Calculator action. The three strings are passed to
                // ActionHelper.requireAllNonNull and then, in argument order, to the view model's
                // p0, and Unit is returned.
                AstroCalculatorsViewModel this_FovSharedFab = (AstroCalculatorsViewModel) target;
                final String deviceSpecs = (String) first;
                final String scopeSpecs = (String) second;
                final String displaySpecs = (String) third;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.a;
                ActionHelper.requireAllNonNull(deviceSpecs, scopeSpecs, displaySpecs);
                this_FovSharedFab.p0(deviceSpecs, scopeSpecs, displaySpecs);
                return unit;
            case 12:
                TextLayoutState textLayoutState = (TextLayoutState) target;
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable2 = (Measurable) second;
                Constraints constraints2 = (Constraints) third;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                // Child constraints join the incoming ones through ConstraintsKt.e with a range
                // built from 0, Integer.MAX_VALUE, the Dp in textLayoutState.g converted by N0,
                // and Integer.MAX_VALUE. The Dp is read from snapshot state on each call, so
                // changing it gives different constraints the next time this block runs.
                long childConstraints = ConstraintsKt.e(constraints2.a, ConstraintsKt.a(0, Integer.MAX_VALUE, measureScope.N0(((Dp) ((SnapshotMutableStateImpl) textLayoutState.g).getValue()).n), Integer.MAX_VALUE));
                Placeable textPlaceable = measurable2.U(childConstraints);
                // Unlike branch 9, the size passed on is the child's own n and o with no
                // adjustment, and the child goes to PlacementActionLambda variant 3.
                return MeasureScope.R1(measureScope, textPlaceable.n, textPlaceable.o, new PlacementActionLambda(textPlaceable, 3));
            case 13:
                // Channel branch. It does no work now; it returns a new LambdaDispatcher (variant
                // 2) that captures the third argument, the channel and the select instance, for
                // the caller to run later.
                BufferedChannel channel = (BufferedChannel) target;
                SelectInstance selectInstance = (SelectInstance) first;
                AtomicLongFieldUpdater updater = BufferedChannel.q;
                return new LambdaDispatcher(2, third, channel, selectInstance);
            case 14:
                // Passes the first argument, cast to Throwable, to the captured function and
                // returns the shared Unit result.
                kotlinx.coroutines.sync.b onCancel = (kotlinx.coroutines.sync.b) target;
                Throwable th = (Throwable) first;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                int waitState = CancellableContinuationImpl.v;
                onCancel.invoke(th);
                return unit;
            case 15:
                // This branch uses a FlowRowScope. The other composable branches take a
                // ColumnScope, except 22, 27 and 28, which take an AnimatedVisibilityScope.
                return CelestialObjectDetailCardKt.b((TonightsBestObjectUiModel) target, (FlowRowScope) first, (Composer) second, ((Integer) third).intValue());
            case 16:
                return ConstellationSettingsDialogKt.d((ConstellationSettingsViewModel) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 17:
                // Selection setter for a text field. The first two arguments are offsets, and the
                // third says whether they are already relative to the original text. It returns
                // Boolean true only when a new value was pushed.
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) target;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean relativeToOriginal = ((Boolean) third).booleanValue();
                // When the flag is false, each offset is first passed through J.a; when it is
                // true, the offsets are used as given.
                if (!relativeToOriginal) {
                    start = coreTextFieldSemanticsModifierNode.J.a(start);
                }
                if (!relativeToOriginal) {
                    end = coreTextFieldSemanticsModifierNode.J.a(end);
                }
                // When H is false, nothing changes and the result is false.
                if (coreTextFieldSemanticsModifierNode.H) {
                    // The current selection is a packed long: the shift below takes its start from
                    // the high 32 bits, and the mask takes its end from the low 32 bits.
                    long selection = coreTextFieldSemanticsModifierNode.E.b;
                    int selectionStart = (int) (selection >> 32);
                    TextRange.Companion companion = TextRange.b;
                    // A request equal to the current selection does nothing and returns false. For
                    // example, a current selection of (2, 5) and a request of (2, 5).
                    if (start != selectionStart || end != ((int) (selection & 4294967295L))) {
                        // An offset below 0 or past the length of E.a.o is out of range. The
                        // selection manager is then reset through x(false) and
                        // t(HandleState.None), and the result stays false. Example: a request of
                        // (-1, 3). The check uses min and max, so a reversed pair such as (4, 1)
                        // still passes.
                        if (Math.min(start, end) < 0 || Math.max(start, end) > coreTextFieldSemanticsModifierNode.E.a.o.length()) {
                            TextFieldSelectionManager textFieldSelectionManager = coreTextFieldSemanticsModifierNode.K;
                            textFieldSelectionManager.x(false);
                            textFieldSelectionManager.t(HandleState.None);
                        } else {
                            // In range, a request relative to the original, or a collapsed range
                            // such as (3, 3), resets the selection manager as above. A real span
                            // such as (1, 4) from mapped offsets calls K.e(true) instead.
                            if (relativeToOriginal || start == end) {
                                TextFieldSelectionManager textFieldSelectionManager2 = coreTextFieldSemanticsModifierNode.K;
                                textFieldSelectionManager2.x(false);
                                textFieldSelectionManager2.t(HandleState.None);
                            } else {
                                coreTextFieldSemanticsModifierNode.K.e(true);
                            }
                            // In both in-range cases, a new TextFieldValue that keeps E.a and
                            // carries the range made from start and end is sent to F.v. Only after
                            // that is the result set to true.
                            coreTextFieldSemanticsModifierNode.F.v.invoke(new TextFieldValue(coreTextFieldSemanticsModifierNode.E.a, TextRangeKt.a(start, end), null, 4, null));
                            handled = true;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            case 18:
                return DeepSkySettingsDialogKt.d((DeepSkySettingsViewModel) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 19:
                return DisplaySettingsDialogKt.f((DisplaySettingsViewModel) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 20:
                DragAndDropStartDetectorScope dragAndDropStartDetectorScope = (DragAndDropStartDetectorScope) target;
                PointerInputChange down = (PointerInputChange) first;
                PointerInputChange change = (PointerInputChange) second;
                Offset offset = (Offset) third;
                // Passes the c field of the first pointer change to the detector scope's r, then
                // returns Unit.
                dragAndDropStartDetectorScope.r(down.c);
                return Unit.a;
            case 21:
                return EquipmentDetailsBottomSheetKt.a((Equipment) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 22:
                return EventCalculationTopProgressKt.a((CalculationProgress) target, (AnimatedVisibilityScope) first, (Composer) second, ((Integer) third).intValue());
            case 23:
                // Icon resolver. A null Context falls back to the view model's s field. A null
                // celestial object gives the icon_events drawable without asking the object.
                EventsViewModel eventsViewModel = (EventsViewModel) target;
                CelestialObject celestialObject = (CelestialObject) first;
                DatePosition datePosition = (DatePosition) second;
                Context context = (Context) third;
                if (context == null) {
                    context = eventsViewModel.s;
                } else {
                    int eventsFlag = EventsViewModel.W;
                }
                if (celestialObject != null) {
                    // Otherwise the object's x chooses the resource from the context and the date
                    // position. The id is returned boxed as an Integer.
                    iconRes = celestialObject.x(context, datePosition);
                } else {
                    iconRes = com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events;
                }
                return Integer.valueOf(iconRes);
            case 24:
                return FovPreviewKt.c((CameraLensFovCalculation) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 25:
                return FovPreviewKt.b((FovCalculation) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 26:
                return GeneralDataCardKt.a((GeneralData) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 27:
                return GlossaryScreenKt.a((GlossaryTerm) target, (AnimatedVisibilityScope) first, (Composer) second, ((Integer) third).intValue());
            case 28:
                // The target is cast to Float, so any other target type throws here.
                return HorizonComputeProgressBarKt.a((Float) target, (AnimatedVisibilityScope) first, (Composer) second, ((Integer) third).intValue());
            // Runs for variant 29 and for any value outside 0 to 28.
            default:
                return LabelsSettingsDialogKt.h((LabelsSettingsViewModel) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
