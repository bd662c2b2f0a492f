/*
 * Restart lambda that replays one of three small Compose calls: a color circle in the color
 * picker, a compact slider thumb, or WideNavigationRailKt.b. Each constructor fixes first and
 * stores its lambda or interaction source in the shared callback slot, along with a long color, an
 * enabled flag and a changed mask.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOSliderKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ColorPickerDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsComposableContent implements Function2 {
  // Selects which composable this lambda invokes.
  public final int first;
  /**
   * Passed as a long to all three targets, in a different argument position for each.
   */
  public final long color;
  /**
   * A Function0 for kind 0, a MutableInteractionSource for kind 1, and a Function1 for kind 2.
   */
  public final Object callback;
  public final boolean enabled;
  public final int changedFlags;

  public SettingsComposableContent(long color, boolean enabled, Function0 callback, int changedFlags) {
    this.first = 0;
    this.color = color;
    this.enabled = enabled;
    this.callback = callback;
    this.changedFlags = changedFlags;
  }

  public SettingsComposableContent(MutableInteractionSource interactionSource, boolean enabled, long color, int changedFlags) {
    this.first = 1;
    this.callback = interactionSource;
    this.enabled = enabled;
    this.color = color;
    this.changedFlags = changedFlags;
  }

  /**
   * changedFlags comes first here, unlike in the other two constructors.
   */
  public SettingsComposableContent(int changedFlags, long color, Function1 callback, boolean enabled) {
    this.first = 2;
    this.color = color;
    this.callback = callback;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int firstArg = this.first;
    Unit unit = Unit.INSTANCE;
    Object callback = this.callback;
    Composer composer = (Composer) composerArg;
    // A callback of the wrong type makes its cast throw ClassCastException. Every branch sets bit 0
    // of changedFlags and passes it through updateChangedFlags.
    switch (firstArg) {
      // Argument order differs per target: color, enabled, action here; interactionSource,
      // enabled, color for compactThumb; and color, callback, enabled for WideNavigationRailKt.b.
      case 0:
        Function0 action = (Function0) callback;
        ((Integer) changedArg).getClass();
        ColorPickerDialogKt.recomposeColorCircle(this.color, this.enabled, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return unit;
      case 1:
        MutableInteractionSource interactionSource = (MutableInteractionSource) callback;
        ((Integer) changedArg).getClass();
        MOSliderKt.compactThumb(interactionSource, this.enabled, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return unit;
      // Any first other than 0 or 1 lands here, and kind 2 is the only such value a constructor
      // sets.
      default:
        Function1 onCheckedChange = (Function1) callback;
        ((Integer) changedArg).getClass();
        WideNavigationRailKt.b(this.color, onCheckedChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return unit;
    }
  }
}
