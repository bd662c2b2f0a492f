/*
 * Composable callback for a single slider setting row. It captures every argument of
 * FovFrameSettingsContentKt.SliderSettingRow; on invoke it casts the first argument to a Composer,
 * calls that function with the captured values in constructor order, and returns Unit. There is no
 * kind switch, and the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderSettingContentLambda implements Function2 {
  public final String title;
  public final double value;
  public final ClosedFloatingPointRange valueRange;
  public final String unit;
  public final int steps;
  public final Function1 onValueChange;
  public final Modifier modifier;
  public final List tickValues;
  /**
   * Boxed, so it may be null; it is passed through without being read here.
   */
  public final Double step;
  public final int changed;
  public final int changedDefault;

  public SliderSettingContentLambda(
      String title,
      double value,
      ClosedFloatingPointRange valueRange,
      String unit,
      int steps,
      Function1 onValueChange,
      Modifier modifier,
      List tickValues,
      Double step,
      int changed,
      int changedDefault) {
    this.title = title;
    this.value = value;
    this.valueRange = valueRange;
    this.unit = unit;
    this.steps = steps;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.tickValues = tickValues;
    this.step = step;
    this.changed = changed;
    this.changedDefault = changedDefault;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    // Unlike the toggle row lambdas, changed is passed as captured, with no bit set and no
    // updateChangedFlags call.
    FovFrameSettingsContentKt.SliderSettingRow(
        this.title,
        this.value,
        this.valueRange,
        this.unit,
        this.steps,
        this.onValueChange,
        this.modifier,
        this.tickValues,
        this.step,
        composer,
        this.changed,
        this.changedDefault);
    return Unit.INSTANCE;
  }
}
