/*
 * Groups many unrelated one-argument functions in one class. The variant index given at
 * construction picks a branch, which casts the argument to the type that branch expects and
 * returns its result. Branches build navigation transitions, apply a semantics call, format
 * double-star card values into display strings, negate or halve integers, label downloads and
 * their errors, and give fixed answers for drag and drawer checks. The variant is the only state,
 * so an instance always takes the same branch. An argument of the wrong type for that branch
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions;
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.DoubleStarComponentData;
import com.sollazo.designsystem.component.DownloadItemData;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DispatchFunction1Lambda implements Function1 {

    public final int variant;

    public DispatchFunction1Lambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays null in the double-star branches when the value is missing or out of range, so
        // those branches return null rather than a placeholder text.
        String result = null;
        int i = this.variant;
        switch (i) {
            case 0: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                FadingTransitionFunction fadingTransition = DefaultFadingTransitions.a;
                // getClass() throws NullPointerException on a null scope; otherwise the scope does
                // not affect the returned transition.
                scope.getClass();
                return EnterExitTransitionKt.g(AnimationSpecKt.d(700, 6, null), 2);
            }
            case 1:
                // Variants 1, 2 and 3 run the same semantics call on the receiver and return Unit.
                SemanticsPropertiesKt.w((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertiesKt.w((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertiesKt.w((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 4: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                DispatchFunction1Lambda noneTransition = DestinationStyle.Animated.None.a;
                scope.getClass();
                EnterTransition.a.getClass();
                // Returns the static EnterTransition.b instance whatever the scope; variant 5 does
                // the same with ExitTransition.b.
                return EnterTransition.b;
            }
            case 5: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                DispatchFunction1Lambda noneTransition = DestinationStyle.Animated.None.a;
                scope.getClass();
                ExitTransition.a.getClass();
                return ExitTransition.b;
            }
            case 6:
                ((ManualComposableCallsBuilder) obj).getClass();
                return Unit.INSTANCE;
            case 7: {
                Float value = (Float) obj;
                value.floatValue();
                int sliderSteps = DisplaySettingsDialogKt.SLIDER_STEPS;
                // One decimal in the default locale, so the decimal separator follows the device:
                // 2.5 shows as "2,5" where a comma is used. The double-star branches below pass
                // Locale.US instead.
                return String.format("%.1f", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 8: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                Number mag1 = data.mag1;
                if (mag1 != null) {
                    // Magnitudes at or below -30, and NaN, which fails the > test, count as
                    // absent; for example, 4.27 becomes "4.3 mag".
                    if (!(mag1.floatValue() > -30.0f)) {
                        mag1 = null;
                    }
                    if (mag1 != null) {
                        result = String.format(Locale.US, "%.1f mag", Arrays.copyOf(new Object[]{Float.valueOf(mag1.floatValue())}, 1));
                    }
                }
                return result;
            }
            case 9: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                Number mag2 = data.mag2;
                if (mag2 != null) {
                    // Same rule as the first magnitude: -30 or lower, or NaN, gives null.
                    if (!(mag2.floatValue() > -30.0f)) {
                        mag2 = null;
                    }
                    if (mag2 != null) {
                        result = String.format(Locale.US, "%.1f mag", Arrays.copyOf(new Object[]{Float.valueOf(mag2.floatValue())}, 1));
                    }
                }
                return result;
            }
            case 10: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                Number deltaMag = data.deltaMag;
                if (deltaMag != null) {
                    if (!(deltaMag.floatValue() > -30.0f)) {
                        deltaMag = null;
                    }
                    if (deltaMag != null) {
                        // The magnitude difference gets two decimals, for example 1.234 becomes
                        // "1.23 mag".
                        result = String.format(Locale.US, "%.2f mag", Arrays.copyOf(new Object[]{Float.valueOf(deltaMag.floatValue())}, 1));
                    }
                }
                return result;
            }
            case 11: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                Number separation = data.separation;
                if (separation != null) {
                    // Zero, negative and NaN separations count as absent and give null.
                    if (!(separation.floatValue() > 0.0f)) {
                        separation = null;
                    }
                    if (separation != null) {
                        float arcsec = separation.floatValue();
                        // from 60 arcseconds on, shown in arcminutes
                        if (arcsec >= 60.0f) {
                            // The value is divided by 60.0 in double arithmetic, for example 90
                            // arcseconds becomes "1.5′". Values from 1 up to 60 keep one decimal,
                            // such as "12.4″". Values below 1 keep two decimals, such as "0.35″".
                            result = String.format(Locale.US, "%.1f\u2032", Arrays.copyOf(new Object[]{Double.valueOf(arcsec / 60.0)}, 1));
                        } else if (arcsec >= 1.0f) {
                            result = String.format(Locale.US, "%.1f\u2033", Arrays.copyOf(new Object[]{Float.valueOf(arcsec)}, 1));
                        } else {
                            result = String.format(Locale.US, "%.2f\u2033", Arrays.copyOf(new Object[]{Float.valueOf(arcsec)}, 1));
                        }
                    }
                }
                return result;
            }
            case 12: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                Number positionAngle = data.positionAngle;
                if (positionAngle != null) {
                    // Negative and NaN angles count as absent, while 0 is kept as "0°"; 123.6
                    // rounds to "124°".
                    if (!(positionAngle.floatValue() >= 0.0f)) {
                        positionAngle = null;
                    }
                    if (positionAngle != null) {
                        result = String.format(Locale.US, "%.0f\u00b0", Arrays.copyOf(new Object[]{Float.valueOf(positionAngle.floatValue())}, 1));
                    }
                }
                return result;
            }
            case 13: {
                DoubleStarComponentData data = (DoubleStarComponentData) obj;
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                data.getClass();
                String spectralType = data.spectralType;
                // A null spectral type, or one for which StringsKt.A returns true, gives null,
                // since result is still null here; otherwise the text is returned as given.
                return spectralType != null && !StringsKt.A(spectralType) ? spectralType : result;
            }
            case 14: {
                ((Boolean) obj).getClass();
                // Variants 14 to 16 only check that the Boolean is non-null and return Unit.
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                return Unit.INSTANCE;
            }
            case 15: {
                ((Boolean) obj).getClass();
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                return Unit.INSTANCE;
            }
            case 16: {
                ((Boolean) obj).getClass();
                float cardSpacing = DoubleStarCardKt.CARD_SPACING;
                return Unit.INSTANCE;
            }
            case 17:
                // Negates, then halves with integer division truncating toward zero: 7 gives -3,
                // and -7 gives 3.
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 18:
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 19:
                // Plain negation; Integer.MIN_VALUE overflows back to itself.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 20: {
                DownloadItemData data = (DownloadItemData) obj;
                data.getClass();
                return data.id;
            }
            case 21:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 22: {
                Throwable e = (Throwable) obj;
                int stability = DownloadsViewModel.STABILITY;
                e.getClass();
                // The throwable is null-checked first, then its message follows the fixed prefix.
                return StringConcat.join("Download failed: ", e.getMessage());
            }
            case 23:
                // Ignores the argument and returns Unit.
                return Unit.INSTANCE;
            case 24: {
                float dragThreshold = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            }
            case 25: {
                float dragThreshold = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            }
            case 26: {
                DispatchFunction1Lambda canDrag = Draggable2DElement.u;
                // Returns true for any argument; variants 27 and 28 give the same answer.
                return Boolean.TRUE;
            }
            case 27: {
                DispatchFunction1Lambda canDrag = DraggableElement.v;
                return Boolean.TRUE;
            }
            case 28: {
                DrawerState.Companion companion = DrawerState.g;
                return Boolean.TRUE;
            }
            default: {
                float floatValue = ((Float) obj).floatValue();
                DrawerState.Companion companion = DrawerState.g;
                float f = NavigationDrawerKt.a;
                // Halves the incoming float, for example 300f gives 150f.
                return Float.valueOf(floatValue * 0.5f);
            }
        }
    }
}
