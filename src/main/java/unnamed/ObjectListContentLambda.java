/*
 * Composable callback that renders a captured list with a captured modifier: as an astronomical
 * object table for kind 0, and as a solar system 3D object info popup for any other kind. The
 * composer comes from the first argument, and the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObjectListContentLambda implements Function2 {
  public final int kind;
  public final List items;
  public final Modifier modifier;
  public final int changed;
  public final int changedDefault;

  public ObjectListContentLambda(List items, Modifier modifier, int changed, int changedDefault, int kind) {
    this.kind = kind;
    this.items = items;
    this.modifier = modifier;
    this.changed = changed;
    this.changedDefault = changedDefault;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    switch (this.kind) {
      case 0:
        // The changed and default bitmasks are forwarded exactly as captured, with no bit set
        // here.
        AstronomicalObjectTableKt.AstronomicalObjectTable(this.items, this.modifier, composer, this.changed, this.changedDefault);
        return Unit.INSTANCE;
      default:
        SolarSystem3DObjectInfoPopupKt.SolarSystem3DObjectInfoPopup(this.items, this.modifier, composer, this.changed, this.changedDefault);
        return Unit.INSTANCE;
    }
  }
}
