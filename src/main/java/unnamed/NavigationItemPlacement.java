/*
 * Hands four Placeables to Placeable.PlacementScope.C in a fixed order (first, second, third,
 * fourth), using the offsets captured at construction. The first and fourth always get y 0. Only
 * the third gets a MultiCaseFunction12 built from offsetY and 6, with 4 in place of the null and
 * 12 that the other calls pass.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationItemPlacement implements Function1 {
	public final Placeable firstPlaceable;
	public final int firstX;
	public final Placeable secondPlaceable;
	public final int secondX;
	public final int secondY;
	public final Placeable thirdPlaceable;
	/**
	 * Kept as a Number and narrowed with intValue() at placement; for a Float or Double the
	 * fraction is truncated toward zero, so 12.7 becomes 12.
	 */
	public final Number thirdX;
	public final int thirdY;
	public final Placeable fourthPlaceable;
	public final int fourthX;
	public final float offsetY;

	public NavigationItemPlacement(Placeable firstPlaceable, int firstX, Placeable secondPlaceable, int secondX,
			int secondY, Placeable thirdPlaceable, Number thirdX, int thirdY, Placeable fourthPlaceable, int fourthX,
			float offsetY) {
		this.firstPlaceable = firstPlaceable;
		this.firstX = firstX;
		this.secondPlaceable = secondPlaceable;
		this.secondX = secondX;
		this.secondY = secondY;
		this.thirdPlaceable = thirdPlaceable;
		this.thirdX = thirdX;
		this.thirdY = thirdY;
		this.fourthPlaceable = fourthPlaceable;
		this.fourthX = fourthX;
		this.offsetY = offsetY;
	}

	@Override
	public final Object invoke(Object obj) {
		Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
		float f = NavigationItemKt.a;
		Placeable.PlacementScope.C(layout, firstPlaceable, firstX, 0, null, 12);
		Placeable.PlacementScope.C(layout, secondPlaceable, secondX, secondY, null, 12);
		Placeable.PlacementScope.C(layout, thirdPlaceable, thirdX.intValue(),
				thirdY, new MultiCaseFunction12(offsetY, 6), 4);
		Placeable.PlacementScope.C(layout, fourthPlaceable, fourthX, 0, null, 12);
		return Unit.INSTANCE;
	}
}
