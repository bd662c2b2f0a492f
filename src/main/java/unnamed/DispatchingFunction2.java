/*
 * Groups unrelated two-argument callbacks behind one class. They cover checks on a Rect and a
 * TimeStep, a restore-progress message, saver steps for app-bar, map-camera and carousel state,
 * setters for map circle nodes, a coroutine-context string fold, and delegations to composable
 * content lambdas. Each instance fixes its kind at construction, and invoke switches on it at
 * every call. Each branch casts both arguments to the types it expects, so other types throw
 * ClassCastException. Branches with no result return Unit.
 */
package unnamed;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.CircleNode;
import com.sollazo.designsystem.component.ComposableSingletons$ARSafetyWarningDialogKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AddEditEquipmentScreenKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

/**
 * Two-argument callbacks shared by several screens; {@link #kind} selects which one runs.
 */
public final class DispatchingFunction2 implements Function2 {
    /**
     * Fixed per instance. Values 0 through 28 pick a named case, and any other value, negative
     * ones included, reaches the default composable branch.
     */
    public final int kind;

    public DispatchingFunction2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            // Kinds 0 to 2 only unbox the Integer and null-check the Rect. Kinds 1 and 2 also read
            // AstroCalculatorsScreenKt.colorPalette, which loads that class if it is not yet
            // initialised.
            case 0:
                ((Integer) p1).intValue();
                ((Rect) p2).getClass();
                return unit2;
            case 1:
                ((Integer) p1).intValue();
                Rect rect = (Rect) p2;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                rect.getClass();
                return unit2;
            case 2:
                ((Integer) p1).intValue();
                Rect rect2 = (Rect) p2;
                AstroCalculatorColorPalette astroCalculatorColorPalette2 = AstroCalculatorsScreenKt.colorPalette;
                rect2.getClass();
                return unit2;
            // Only the first TimeStep is null-checked; the second is cast and then left unused.
            case 3:
                TimeStep timeStep = (TimeStep) p1;
                TimeStep timeStep2 = (TimeStep) p2;
                timeStep.getClass();
                return unit2;
            // The message starts from the StringBuilder that LogAndStringHelpers.logAndConcatThree
            // returns for the "BackupRepository" string and the given text. The float is appended
            // to it, so 0.5f adds 0.5 at the end, and the string is then passed to Timber.Forest's
            // b.
            case 4:
                String str = (String) p1;
                float floatValue = (Float) p2;
                Timber.Forest forest = Timber.Forest;
                forest.b(LogAndStringHelpers.logAndConcatThree(forest, "BackupRepository", "Restore progress: ", str, " - ").append(floatValue).toString());
                return unit2;
            // Kinds 5 to 8 take a Compose SaverScope and a state object and return the value to
            // save; the scope itself is never used. For bottom-app-bar state the value is a list
            // of three Floats read through e, b and c in that order, so a value's position in the
            // list is what identifies it.
            case 5:
                SaverScope saver = (SaverScope) p1;
                BottomAppBarState bottomAppBarState = (BottomAppBarState) p2;
                BottomAppBarState.Companion companion = BottomAppBarState.Companion.a;
                return CollectionsKt.listOf(Float.valueOf(bottomAppBarState.e()), Float.valueOf(bottomAppBarState.b()), Float.valueOf(bottomAppBarState.c()));
            // Saves the CameraPosition currently held in the state's snapshot field d.
            case 6:
                SaverScope saver2 = (SaverScope) p1;
                CameraPositionState cameraPositionState = (CameraPositionState) p2;
                CameraPositionState.Companion companion2 = CameraPositionState.Companion;
                saver2.getClass();
                cameraPositionState.getClass();
                return (CameraPosition) ((SnapshotMutableStateImpl) cameraPositionState.d).getValue();
            // The second value is clamped to the range -0.5 to 0.5 before saving, so 0.8 is stored
            // as 0.5 and -0.7 as -0.5. The first and third values pass through unchanged.
            case 7:
                SaverScope saver3 = (SaverScope) p1;
                CarouselPagerState carouselPagerState = (CarouselPagerState) p2;
                int i3 = CarouselPagerState.I;
                return CollectionsKt.listOf(carouselPagerState.k(), RangesKt.coerceIn(carouselPagerState.l(), -0.5f, 0.5f), ((SnapshotMutableStateImpl) carouselPagerState.H).getValue());
            // Reads k and l from the carousel's inner pager state as kind 7 does, but without the
            // clamp, and saves o() in third place instead of the H state value.
            case 8:
                SaverScope saver4 = (SaverScope) p1;
                CarouselState carouselState = (CarouselState) p2;
                CarouselPagerState carouselPagerState2 = carouselState.a;
                return CollectionsKt.listOf(carouselPagerState2.k(), carouselPagerState2.l(), carouselPagerState2.o());
            // Kinds 9 to 17 each push one value onto a CircleNode. Every kind except 12 calls a
            // setter on the node's a object. The kind 9 tag is passed as given, so null is
            // accepted there, while the Boolean, Float and Double kinds throw on a null when
            // unboxing.
            case 9:
                CircleNode taggedNode = (CircleNode) p1;
                taggedNode.getClass();
                taggedNode.a.setTag(p2);
                return unit2;
            case 10:
                CircleNode circleNode = (CircleNode) p1;
                boolean booleanValue = ((Boolean) p2).booleanValue();
                circleNode.getClass();
                circleNode.a.setVisible(booleanValue);
                return unit2;
            case 11:
                CircleNode circleNode2 = (CircleNode) p1;
                float floatValue2 = (Float) p2;
                circleNode2.getClass();
                circleNode2.a.setZIndex(floatValue2);
                return unit2;
            // Stores the Function1 in the node's b field instead of calling a setter, after
            // null-checking both arguments.
            case 12:
                CircleNode circleNode3 = (CircleNode) p1;
                Function1 function1 = (Function1) p2;
                circleNode3.getClass();
                function1.getClass();
                circleNode3.b = function1;
                return unit2;
            case 13:
                CircleNode circleNode4 = (CircleNode) p1;
                LatLng latLng = (LatLng) p2;
                circleNode4.getClass();
                latLng.getClass();
                circleNode4.a.setCenter(latLng);
                return unit2;
            case 14:
                CircleNode circleNode5 = (CircleNode) p1;
                boolean booleanValue2 = ((Boolean) p2).booleanValue();
                circleNode5.getClass();
                circleNode5.a.setClickable(booleanValue2);
                return unit2;
            case 15:
                CircleNode circleNode6 = (CircleNode) p1;
                double doubleValue = (Double) p2;
                circleNode6.getClass();
                circleNode6.a.setRadius(doubleValue);
                return unit2;
            case 16:
                CircleNode circleNode7 = (CircleNode) p1;
                List list = (List) p2;
                circleNode7.getClass();
                circleNode7.a.setStrokePattern(list);
                return unit2;
            case 17:
                CircleNode circleNode8 = (CircleNode) p1;
                float floatValue3 = (Float) p2;
                circleNode8.getClass();
                circleNode8.a.setStrokeWidth(floatValue3);
                return unit2;
            // Folds one coroutine context element into an accumulated string. An empty accumulator
            // yields the element's own text; otherwise a comma and a space join the two. Folding A
            // and then B from an empty start gives "A", then "A, B".
            case 18:
                String str2 = (String) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                str2.getClass();
                element.getClass();
                return str2.length() == 0 ? element.toString() : new StringBuilder(str2).append(", ").append(element).toString();
            // The remaining kinds return whatever the referenced composable singleton lambda
            // returns for this Composer and Integer.
            case 19:
                return ComposableSingletons$ARSafetyWarningDialogKt.safetyWarningDialogContent((Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$AboutScreenKt.aboutScreenWithLinks((Composer) p1, (Integer) p2);
            case 21:
                return ComposableSingletons$AboutScreenKt.aboutScreenWithTermsLink((Composer) p1, (Integer) p2);
            // Kind 22 calls the AboutScreen singletons of the webpages feature, while kinds 20, 21
            // and 23 use the settings about screen's class of the same simple name.
            case 22:
                return com.sollazo.feature.webpages.presentation.ComposableSingletons$AboutScreenKt.aboutScreenContent((Composer) p1,
                        (Integer) p2);
            case 23:
                return ComposableSingletons$AboutScreenKt.aboutScreenWithVersion((Composer) p1, (Integer) p2);
            case 24:
                return ComposableSingletons$AddEditEquipmentScreenKt.leadingIconContent((Composer) p1, (Integer) p2);
            case 25:
                return ComposableSingletons$AddEditEquipmentScreenKt.trailingIconContent((Composer) p1, (Integer) p2);
            case 26:
                return ComposableSingletons$AddEditEquipmentScreenKt.privacyPolicyLinkContent((Composer) p1, (Integer) p2);
            case 27:
                return ComposableSingletons$AddEditEquipmentScreenKt.entryHintDialogContent((Composer) p1, (Integer) p2);
            case 28:
                return ComposableSingletons$AddEditEquipmentScreenKt.addEditScreenContent((Composer) p1, (Integer) p2);
            // Catches every kind outside 0 to 28, not only 29.
            default:
                return ComposableSingletons$AddEditEquipmentScreenKt.placeholderContent((Composer) p1, (Integer) p2);
        }
    }
}
