/*
 * Sorts CelestialObjects by magnitude, ascending for order 1 and descending for any other value,
 * after sortMagnitude maps unknown or implausible values to 99. Each object's sort value is
 * computed once and kept in an identity-keyed cache for the comparator's lifetime. A single sort
 * therefore sees consistent values, and the cache holds one entry per distinct object ever
 * compared.
 */
package com.sollazo.mobileobservatorypro.tools;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.function.Function;

public class CelestialObjectMagnitudeComparator implements Comparator<CelestialObject>
{
	public final int sign;
	public final StableMagnitudeCache cache;

	/**
	 *  @param order: -1 (Descending), 1 (Ascending)
	 */
	public CelestialObjectMagnitudeComparator(int order)
	{
		super();

		this.cache = new StableMagnitudeCache<>(CelestialObjectMagnitudeComparator::sortMagnitude);

		if(order == 1)
			this.sign = 1;
		else
			this.sign = -1;
	}

	@Override
	public final int compare(final CelestialObject o1, final CelestialObject o2)
	{
		// Keys are object identities, so two distinct objects that are equal still get separate
		// entries.
		final float val1 = (Float) cache.map.computeIfAbsent(o1, cache.loader);
		final float val2 = (Float) cache.map.computeIfAbsent(o2, cache.loader);

		// Float.compare returns -1, 0 or 1, so multiplying by sign flips the order without
		// overflow.
		return Float.compare(val1, val2) * sign;
	}

	/**
	 * Unknown or implausible magnitudes sort last. For example, NaN or -40 becomes 99, while -1.5
	 * stays -1.5. A real magnitude above 99 would still sort after these.
	 */
	static Float sortMagnitude(CelestialObject obj) {
		float magnitude = obj.getMagnitude();
		return Float.isNaN(magnitude) || magnitude < -30.0f ? 99.0f : magnitude;
	}

	public static final class StableMagnitudeCache<T> {

		public final Function<CelestialObject, Float> loader;
		public final IdentityHashMap map = new IdentityHashMap<T, Float>();

		public StableMagnitudeCache(final Function<CelestialObject, Float> loader) {

			this.loader = loader;
		}
	}
}
