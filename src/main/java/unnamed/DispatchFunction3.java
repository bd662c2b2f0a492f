/*
 * Packs four three-argument callbacks into one Function3, with kind selecting the body. Kinds 0 to
 * 2 are composable section lambdas that return the result of one of three EventDetailScreenKt
 * functions. Each forwards the captured threshold, mutable state and solar eclipse path data, plus
 * the column scope, composer and change flags it receives. Any other kind, set to 3 by the pager
 * constructor, picks the snap offset for a pager fling from the velocity, the layout direction and
 * the current page fraction. It returns one of the two bounds or zero.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.FinalSnappingItem;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class DispatchFunction3 implements Function3 {
	// Selects which of the merged lambda bodies in invoke() runs.
	public final int kind;
	/**
	 * Kinds 0 to 2 pass it through unchanged. In the pager case it is the page fraction past which
	 * the fling direction alone decides the snap.
	 */
	public final float threshold;
	public final Object state;
	public final Object data;

	/**
	 * Used only for kinds 0 to 2. Any other kind would send composable arguments into the pager
	 * branch and fail its Float casts.
	 */
	public DispatchFunction3(float threshold, MutableState mutableState, SolarEclipsePathMapData data, int kind) {
		this.kind = kind;
		this.threshold = threshold;
		this.state = mutableState;
		this.data = data;
	}

	/**
	 * Fixes kind at 3, so invoke() takes the pager snapping branch.
	 */
	public DispatchFunction3(PagerState pagerState, LayoutDirection layoutDirection, float threshold) {
		this.kind = 3;
		this.state = pagerState;
		this.data = layoutDirection;
		this.threshold = threshold;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1, Object arg2) {
		int i = this.kind;
		Object d = this.data;
		Object s = this.state;
		switch(i) {
			case 0: {
				MutableState mutableState = (MutableState) s;
				SolarEclipsePathMapData data = (SolarEclipsePathMapData) d;
				ColumnScope columnScope = (ColumnScope) arg0;
				Composer composer = (Composer) arg1;
				int changed = (Integer) arg2;
				return EventDetailScreenKt.solarPathMapSection(this.threshold, mutableState, data, columnScope, composer, changed);
			}
			case 1: {
				MutableState mutableState = (MutableState) s;
				SolarEclipsePathMapData data = (SolarEclipsePathMapData) d;
				ColumnScope columnScope = (ColumnScope) arg0;
				Composer composer = (Composer) arg1;
				int changed = (Integer) arg2;
				return EventDetailScreenKt.SolarEclipsePathMapContent(this.threshold, mutableState, data, columnScope, composer, changed);
			}
			case 2: {
				MutableState mutableState = (MutableState) s;
				SolarEclipsePathMapData data = (SolarEclipsePathMapData) d;
				ColumnScope columnScope = (ColumnScope) arg0;
				Composer composer = (Composer) arg1;
				int changed = (Integer) arg2;
				return EventDetailScreenKt.solarEclipsePathSection(this.threshold, mutableState, data, columnScope, composer, changed);
			}
			default: {
				float velocity = (Float) arg0;
				float lowerBound = (Float) arg1;
				float upperBound = (Float) arg2;
				PagerState pagerState = (PagerState) s;
				LayoutDirection layoutDirection = (LayoutDirection) d;
				// Fling direction from the velocity, as decided by
				// PagerSnapLayoutInfoProviderKt.b.
				boolean forward = PagerSnapLayoutInfoProviderKt.b(pagerState, velocity);
				// Horizontal right-to-left layouts scroll the other way
				if ((pagerState.n().a() != Orientation.Vertical) && (layoutDirection != LayoutDirection.Ltr)) {
					forward = !forward;
				}
				int pageSize = pagerState.n().p();
				// Current offset in pages, e.g. offset 150 with a page size of 100 gives 1.5 and a
				// fractional part of 0.5. A zero page size yields 0 instead of dividing by zero.
				float offsetFraction = pageSize == 0 ? 0.0f : PagerSnapLayoutInfoProviderKt.a(pagerState) / pageSize;
				float fractionalPart = offsetFraction - ((int) offsetFraction);
				// Classifies the fling from the velocity and the pager's n field. A result of 0
				// means the target is decided below, while the constants b and c pick a bound
				// directly.
				int finalItem = LazyListSnapLayoutInfoProviderKt.a(velocity, pagerState.n);
				FinalSnappingItem.a.getClass();
				if (finalItem == 0) {
					// Picks upperBound when true. Past the threshold it follows the fling
					// direction. Otherwise, once the offset reaches the ratio built from S1 and
					// p(), it snaps against the direction. Failing both, it takes the nearer
					// bound, e.g. lower -30 and upper 70 keeps -30, and a tie goes to upper.
					if (Math.abs(fractionalPart) > this.threshold ? forward
							: Math.abs(offsetFraction) >= Math.abs(Math.min(pagerState.n.S1(PagerStateKt.a), ((float) pagerState.p()) / 2.0f) / ((float) pagerState.p())) ? !forward
							: !(Math.abs(lowerBound) < Math.abs(upperBound))) {
						lowerBound = upperBound;
					}
				} else if (finalItem != FinalSnappingItem.b) {
					if (finalItem != FinalSnappingItem.c) {
						lowerBound = 0.0f;
					}
				} else {
					lowerBound = upperBound;
				}
				return lowerBound;
			}
		}
	}
}
