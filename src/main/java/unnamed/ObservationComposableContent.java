/*
 * Restart lambda that replays one of four Compose calls with the same stored arguments: a
 * celestial object thumbnail, a MOFAB button, a red filter slider item or the moon feature info
 * dialog. Each constructor fixes first at 0 to 3 and spreads its object arguments over the untyped
 * second, third and fourth slots. invoke switches on first, casts the slots back, and calls the
 * matching composable with the modifier, floatValue, the composer, changedFlags with bit 0 set,
 * and defaultFlags as stored.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MORedFilterSettingsKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfo;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CelestialObjectThumbnailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservationComposableContent implements Function2 {
  // Selects which composable this lambda invokes.
  public final int first;
  /**
   * Holds title for kinds 0 and 2, contentDescription for kind 1, or the MoonFeatureInfo for kind
   * 3.
   */
  public final Object second;
  /**
   * Holds source for kind 0, the click handler for kind 1, description for kind 2, or the dismiss
   * handler for kind 3.
   */
  public final Object third;
  public final Modifier modifier;
  /**
   * Holds a Long id for kind 0, an ImageVector for kind 1, a Function1 for kind 2, or a Bitmap for
   * kind 3.
   */
  public final Object fourth;
  /**
   * Passed as the second argument to RedFilterSliderItem and as the fifth argument to the other
   * three targets.
   */
  public final float floatValue;
  /**
   * Changed mask of the original call; each branch ORs in bit 0, so a stored 2 reaches
   * updateChangedFlags as 3.
   */
  public final int changedFlags;
  public final int defaultFlags;

  public ObservationComposableContent(String title, String source, Modifier modifier, float floatValue, Long id, int changedFlags, int defaultFlags) {
    this.first = 0;
    this.second = title;
    this.third = source;
    this.modifier = modifier;
    this.floatValue = floatValue;
    this.fourth = id;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  public ObservationComposableContent(Function0 onClick, Modifier modifier, ImageVector icon, String contentDescription, float floatValue, int changedFlags, int defaultFlags) {
    this.first = 1;
    this.third = onClick;
    this.modifier = modifier;
    this.fourth = icon;
    this.second = contentDescription;
    this.floatValue = floatValue;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Kind 2 takes floatValue second, which is where RedFilterSliderItem receives it.
   */
  public ObservationComposableContent(String title, float floatValue, Function1 onValueChange, String description, Modifier modifier, int changedFlags, int defaultFlags) {
    this.first = 2;
    this.second = title;
    this.floatValue = floatValue;
    this.fourth = onValueChange;
    this.third = description;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  public ObservationComposableContent(MoonFeatureInfo moonFeatureInfo, Function0 onDismiss, Modifier modifier, Bitmap bitmap, float floatValue, int changedFlags, int defaultFlags) {
    this.first = 3;
    this.second = moonFeatureInfo;
    this.third = onDismiss;
    this.modifier = modifier;
    this.fourth = bitmap;
    this.floatValue = floatValue;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.first;
    int changedFlag = this.changedFlags;
    Unit unit = Unit.INSTANCE;
    Object fourthValue = this.fourth;
    Object thirdValue = this.third;
    Object secondValue = this.second;
    // Only kinds 0 to 2 have their own case; default handles kind 3, the only other value any
    // constructor sets.
    switch (kind) {
      case 0: {
        String title = (String) secondValue;
        String source = (String) thirdValue;
        // A slot holding the wrong type makes its cast throw ClassCastException; each constructor
        // stores exactly the types its branch casts to.
        Long id = (Long) fourthValue;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlag | 1);
        CelestialObjectThumbnailKt.CelestialObjectThumbnail_hGBTI10(title, source, this.modifier, this.floatValue, id, composer, updatedFlags, this.defaultFlags);
        return unit;
      }
      case 1: {
        Function0 onClick = (Function0) thirdValue;
        ImageVector icon = (ImageVector) fourthValue;
        String contentDescription = (String) secondValue;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlag | 1);
        MOFABKt.MOFAB(onClick, this.modifier, icon, contentDescription, this.floatValue, composer, updatedFlags, this.defaultFlags);
        return unit;
      }
      case 2: {
        String title = (String) secondValue;
        Function1 onValueChange = (Function1) fourthValue;
        String description = (String) thirdValue;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlag | 1);
        MORedFilterSettingsKt.RedFilterSliderItem(title, this.floatValue, onValueChange, description, this.modifier, composer, updatedFlags, this.defaultFlags);
        return unit;
      }
      default: {
        MoonFeatureInfo moonFeatureInfo = (MoonFeatureInfo) secondValue;
        Function0 onDismiss = (Function0) thirdValue;
        // The Bitmap goes to MoonFeatureInfoDialog as its fourth argument, between modifier and
        // floatValue.
        Bitmap buttonBitmap = (Bitmap) fourthValue;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlag | 1);
        MoonFeatureInfoDialogKt.MoonFeatureInfoDialog(moonFeatureInfo, onDismiss, this.modifier, buttonBitmap, this.floatValue, composer, updatedFlags, this.defaultFlags);
        return unit;
      }
    }
  }
}
