/*
 * Adapts a zero-argument callback to a one-argument function, and the variant chosen at
 * construction decides how the argument is used and what comes back. Most variants ignore or
 * merely unbox the argument, call the callback and return Unit. Others pass the callback's number
 * to a graphics layer scope, draw with its colour, publish it as progress semantics, or return its
 * result directly. One variant returns a Boolean so it can confirm a swipe. Only variant 2
 * tolerates a null callback.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CallbackDispatcher3 implements Function1 {
    public final int variant;
    /**
     * May be null only for variant 2, because every other branch calls it without a check.
     */
    public final Function0 callback;

    public CallbackDispatcher3(Function0 function0, int i) {
        this.variant = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument, so its type must match the variant; for example, variant
        // 4 expects a DrawScope and variant 16 a SQLite connection.
        switch (this.variant) {
            case 0: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float appBarDimension = AppBarKt.a;
                // The callback must return a Number, and it is read at call time rather than at
                // construction, so later changes are seen.
                graphicsLayerScope.d(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            }
            case 1: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float appBarDimension = AppBarKt.a;
                graphicsLayerScope.d(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                ((Boolean) obj).booleanValue();
                float gutter = AstronomicalObjectTableKt.expandedGutter;
                Function0 function0 = this.callback;
                // This null check makes variant 2 the only one where a missing callback is a
                // no-op.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Offset offset = (Offset) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 4:
                // The callback must return a Color, whose packed value goes to the draw call;
                // every other argument is fixed.
                DrawScope.E0((DrawScope) obj, ((Color) this.callback.invoke()).a, 0L, 0L, 0.0f, null, null, 0, 126);
                return Unit.INSTANCE;
            case 5: {
                PointerInputChange change = (PointerInputChange) obj;
                float dragDimension = DragGestureDetectorKt.a;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                ((Boolean) obj).booleanValue();
                int noneValue = EventsSettingsBottomSheetKt.noneValue;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                SwipeToDismissBoxValue value = (SwipeToDismissBoxValue) obj;
                value.getClass();
                // only a swipe from end to start triggers the callback and confirms the change
                if (value == SwipeToDismissBoxValue.EndToStart) {
                    this.callback.invoke();
                    return Boolean.TRUE;
                }
                // Any other value, including Settled and StartToEnd, returns false without calling
                // the callback.
                return Boolean.FALSE;
            }
            case 8:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9: {
                // The throwable is ignored, and the callback runs whatever error is passed.
                Throwable throwable = (Throwable) obj;
                float sheetDimension = ModalBottomSheetKt.a;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                // The offset is unused; variants 3, 10, 11 and 15 behave identically.
                Offset offset = (Offset) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                Offset offset = (Offset) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float navigationDimension = NavigationItemKt.a;
                graphicsLayerScope.d(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            }
            case 13: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                float indicatorDimension = ProgressIndicatorKt.a;
                Object progress = this.callback.invoke();
                // a NaN progress is reported as 0
                Float validProgress = (Float) (!Float.isNaN(((Number) progress).floatValue()) ? progress : null);
                // The non-NaN result is cast to Float, so the callback must return a Float and not
                // just any Number. Example: 0.4 is reported as 0.4 in range 0..1 and NaN is
                // reported as 0, while values outside 0..1 are not clamped here.
                SemanticsPropertiesKt.setProgressBarRangeInfo(semanticsPropertyReceiver, new ProgressBarRangeInfo(validProgress != null ? validProgress.floatValue() : 0.0f, RangesKt.rangeTo(0.0f, 1.0f), 0, 4, null));
                return Unit.INSTANCE;
            }
            case 14: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                float indicatorDimension = ProgressIndicatorKt.a;
                Object progress = this.callback.invoke();
                // Same progress rule as variant 13.
                Float validProgress = (Float) (!Float.isNaN(((Number) progress).floatValue()) ? progress : null);
                SemanticsPropertiesKt.setProgressBarRangeInfo(semanticsPropertyReceiver, new ProgressBarRangeInfo(validProgress != null ? validProgress.floatValue() : 0.0f, RangesKt.rangeTo(0.0f, 1.0f), 0, 4, null));
                return Unit.INSTANCE;
            }
            case 15: {
                Offset offset = (Offset) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                RoomDatabase.Companion companion = RoomDatabase.Companion;
                connection.getClass();
                // Returns whatever the callback produces instead of Unit; the connection is only
                // null-checked.
                return this.callback.invoke();
            }
            case 17:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18: {
                Density density = (Density) obj;
                // The callback must return an Offset, and the density is not read.
                return (Offset) this.callback.invoke();
            }
            case 19: {
                ((Float) obj).floatValue();
                SheetState.Companion companion = SheetState.Companion;
                // The incoming float is ignored, and the callback's number is boxed as a Float and
                // returned.
                return Float.valueOf(((Number) this.callback.invoke()).floatValue());
            }
            case 20:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            // Every variant above 28 lands here and behaves like 8, 17 and 20 to 28: a null
            // Boolean throws on unboxing, otherwise the callback runs and Unit is returned.
            default:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
