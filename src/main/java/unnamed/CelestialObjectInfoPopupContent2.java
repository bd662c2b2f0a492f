package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback that re-renders the info popup preview from the three captured booleans. The Integer
 * passed to invoke is only checked through getClass(), so null throws, and its value is ignored.
 */
public final class CelestialObjectInfoPopupContent2 implements Function2 {
  public final boolean showHeader;
  public final boolean showDetails;
  public final boolean showActions;
  public final int layoutFlags;
  public final int modifierFlags;

  public CelestialObjectInfoPopupContent2(boolean showHeader, boolean showDetails, boolean showActions, int layoutFlags, int modifierFlags) {
    this.showHeader = showHeader;
    this.showDetails = showDetails;
    this.showActions = showActions;
    this.layoutFlags = layoutFlags;
    this.modifierFlags = modifierFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    // The composer goes before the two int flags, which are forwarded as stored and never passed
    // through updateChangedFlags.
    CelestialObjectInfoPopupKt.previewCelestialObjectInfoPopup(this.showHeader, this.showDetails, this.showActions, composer, this.layoutFlags, this.modifierFlags);
    return Unit.INSTANCE;
  }
}
