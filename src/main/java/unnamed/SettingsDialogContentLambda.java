/*
 * Holds the arguments for one settings row. invoke casts the first argument to a Composer, ignores
 * the second, and calls the composable chosen by kind with the title, description, checked state,
 * change callback, modifier, adjusted changed mask and untouched default mask. Kinds 0 to 22 each
 * map to one screen's ToggleSettingRow, except kind 18, which uses the design system's single
 * checkbox; any other kind falls to the visual effects row. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose lambda for the toggle rows of the settings screens; kind selects the target composable.
public final class SettingsDialogContentLambda implements Function2 {
  /**
   * Selects the target composable and is read only in invoke.
   */
  public final int kind;
  /**
   * Passed as the first argument to every target row.
   */
  public final String title;
  /**
   * Passed second to every target, whichever constructor filled it.
   */
  public final String description;
  /**
   * Current checked state shown by the row; this class never changes it.
   */
  public final boolean checked;
  /**
   * Handed to the row untouched; this class never invokes it itself.
   */
  public final Function1 onValueChange;
  /**
   * Applied by the target row; this class passes it along unchanged.
   */
  public final Modifier modifier;
  /**
   * Compose changed and default bitmasks. Every kind sets bit 0 of changed and passes it through
   * updateChangedFlags before the call; the default bitmask is forwarded untouched.
   */
  public final int changed;
  public final int changedDefault;

  /**
   * General constructor: kind comes last, and a value outside 0 to 22 produces the visual effects
   * row.
   */
  public SettingsDialogContentLambda(
      String title,
      String description,
      boolean checked,
      Function1 onValueChange,
      Modifier modifier,
      int changed,
      int changedDefault,
      int kind) {
    this.kind = kind;
    this.title = title;
    this.description = description;
    this.checked = checked;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.changed = changed;
    this.changedDefault = changedDefault;
  }

  /**
   * Fixed to kind 19, the solar system 3D bottom sheet row, and takes description after the
   * modifier rather than after the title; swapping the two String arguments would swap the row's
   * title and description.
   */
  public SettingsDialogContentLambda(
      String title,
      boolean checked,
      Function1 onValueChange,
      Modifier modifier,
      String description,
      int changed,
      int changedDefault) {
    // The only place in this class that fixes a kind; every other instance gets its kind from the
    // caller.
    this.kind = 19;
    this.title = title;
    this.checked = checked;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.description = description;
    this.changed = changed;
    this.changedDefault = changedDefault;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // The second invoke argument is not read.
    Composer composer = (Composer) p0;
    switch (this.kind) {
      case 0:
        // Kind 0: skyview artificial satellites dialog. With changed 6, the mask becomes 6 | 1 = 7
        // before updateChangedFlags; with 7 it stays 7.
        ArtificialSatellitesSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 1:
        // Kind 1: skyview atmosphere dialog, with the same arguments in the same order.
        AtmosphereSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 2:
        // Kind 2: augmented settings content, the only target from that feature package.
        AugmentedSettingsContentKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 3:
        // Kind 3: skyview constellation dialog.
        ConstellationSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 4:
        // Kind 4: skyview deep sky dialog.
        DeepSkySettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 5:
        // Kind 5: skyview display dialog.
        DisplaySettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 6:
        // Kind 6: FovFrame settings content, the same file whose SliderSettingRow the slider
        // lambda calls.
        FovFrameSettingsContentKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 7:
        // Kind 7: skyview labels dialog.
        LabelsSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 8:
        // Kind 8: skyview marker lines dialog, the last skyview kind before the planisphere group.
        MarkerLinesSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 9:
        // Kinds 9 to 16 target the planisphere screens; this one is its atmosphere dialog.
        PlanisphereAtmosphereSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 10:
        // Kind 10: planisphere constellation dialog.
        PlanisphereConstellationSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 11:
        // Kind 11: planisphere deep sky dialog.
        PlanisphereDeepSkySettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 12:
        // Kind 12: planisphere display dialog.
        PlanisphereDisplaySettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 13:
        // Kind 13: planisphere labels dialog.
        PlanisphereLabelsSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 14:
        // Kind 14: planisphere marker lines dialog.
        PlanisphereMarkerLinesSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 15:
        // Kind 15: the planisphere settings bottom sheet itself, not one of its dialogs.
        PlanisphereSettingsBottomSheetKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 16:
        // Kind 16: planisphere stars dialog, which closes the planisphere group.
        PlanisphereStarsSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 17:
        // Kind 17: skyview satellite dialog, separate from the artificial satellites dialog of
        // kind 0.
        SatelliteSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      // Like every other branch, this one sets bit 0 and passes the flags through
      // updateChangedFlags. Its target comes from the design system rather than a screen file.
      case 18:
        {
          // Restart with the forced-recompose bit set in the changed flags.
          int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
          // Takes the same eight arguments in the same order as the toggle rows, so the captured
          // fields need no change for this target.
          SettingsCheckboxGroupKt.SettingsSingleCheckbox(
              this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, changedFlags, this.changedDefault);
          return Unit.INSTANCE;
        }
      case 19:
        // Kind 19 is the value set by the seven-argument constructor; it targets the solar system
        // 3D bottom sheet.
        SolarSystem3DSettingsBottomSheetKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 20:
        // Kind 20: skyview solar system dialog.
        SolarSystemSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 21:
        // Kind 21: skyview stars dialog.
        StarsSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      case 22:
        // Kind 22: skyview Telrad dialog, the last explicit case.
        TelradSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
      default:
        // Any kind not matched above, including negative values and values from 23 up, renders the
        // visual effects dialog row.
        VisualEffectsSettingsDialogKt.ToggleSettingRow(
            this.title, this.description, this.checked, this.onValueChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
  }
}
