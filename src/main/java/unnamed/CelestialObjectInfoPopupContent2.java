package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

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
    // The composer goes before the two int flags. The first gets bit 0 set and goes through
    // updateChangedFlags; the second, the default mask, is forwarded as stored.
    CelestialObjectInfoPopupKt.previewCelestialObjectInfoPopup(this.showHeader, this.showDetails, this.showActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.layoutFlags | 1), this.modifierFlags);
    return Unit.INSTANCE;
  }
}
