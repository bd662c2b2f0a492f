/*
 * Restart lambda holding every argument of one TimeSliderWithButtons call. invoke casts its first
 * argument to a Composer, unboxes the incoming int and ignores it, then passes the sixteen stored
 * values in field order, followed by the composer, the two re-encoded changed masks and the
 * default mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeSliderWithButtonsKt;
import com.sollazo.domain.model.TimeStep;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimeSliderWithButtonsContent implements Function2 {
  public final TimeStep timeStep;
  public final String label;
  public final Function0 onPrevious;
  public final Function3 onFormat;
  public final Function0 onNext;
  public final Modifier modifier;
  public final Map colors;
  public final boolean enabled;
  public final boolean active;
  public final Function1 onChange;
  public final boolean flag;
  public final float value;
  public final Function1 onValueChange;
  /**
   * Forwarded as an ordinary int argument, not treated as a changed mask.
   */
  public final int changedFlags;
  /**
   * Like changedFlags, passed through untouched between onValueChange and contentDescription.
   */
  public final int changedFlags2;
  public final String contentDescription;
  /**
   * First changed mask; invoke sets bit 0 before updateChangedFlags.
   */
  public final int changedFlags3;
  /**
   * Second changed mask, re-encoded without adding bit 0.
   */
  public final int changedFlags4;
  public final int defaultFlags;

  public TimeSliderWithButtonsContent(TimeStep timeStep, String label, Function0 onPrevious, Function3 onFormat, Function0 onNext, Modifier modifier, Map colors, boolean enabled, boolean active, Function1 onChange, boolean flag, float value, Function1 onValueChange, int changedFlags, int changedFlags2, String contentDescription, int changedFlags3, int changedFlags4, int defaultFlags) {
    this.timeStep = timeStep;
    this.label = label;
    this.onPrevious = onPrevious;
    this.onFormat = onFormat;
    this.onNext = onNext;
    this.modifier = modifier;
    this.colors = colors;
    this.enabled = enabled;
    this.active = active;
    this.onChange = onChange;
    this.flag = flag;
    this.value = value;
    this.onValueChange = onValueChange;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.contentDescription = contentDescription;
    this.changedFlags3 = changedFlags3;
    this.changedFlags4 = changedFlags4;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // A null second argument makes the unboxing below throw NullPointerException, and a
    // non-Integer makes it throw ClassCastException.
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    // Example: a changedFlags3 of 0x30 becomes 0x31, while a changedFlags4 of 0x30 reaches
    // updateChangedFlags unchanged.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3 | 1);
    int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
    TimeSliderWithButtonsKt.TimeSliderWithButtons(this.timeStep, this.label, this.onPrevious, this.onFormat, this.onNext, this.modifier, this.colors, this.enabled, this.active, this.onChange, this.flag, this.value, this.onValueChange, this.changedFlags, this.changedFlags2, this.contentDescription, composer, updatedFlags, updatedFlags2, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
