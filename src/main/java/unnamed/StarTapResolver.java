/*
 * Turns tap results from the sky view into celestial objects, reading the context, drawer state
 * and a cached catalog flag from the shared CelestialObjectTapSelector. Variant 0 and any value
 * other than 1 build an object from an id string at the drawer's current Julian day. Variant 1
 * resolves a regular star: first from the bundled catalog row, then from the metadata database,
 * and finally through the selector's fallbackStar. The selector's metadataCatalogAvailable flag
 * persists between calls, so a database check or failure on one tap decides the path of later
 * taps.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;
import com.sollazo.mobileobservatorypro.data.local.BundledStarCatalogResolver;
import com.sollazo.mobileobservatorypro.data.local.BundledStarCatalogResolverKt;
import com.sollazo.mobileobservatorypro.data.local.BundledStarCatalogRow;
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalogHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectTapSelector;
import com.sollazo.mobileobservatorypro.skyviewopengl.RegularStarTapFallback;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.Regex;

import timber.log.Timber;

public final class StarTapResolver implements Function1 {

    /**
     * Only 1 selects star resolution; 0 and every other value create an object from an id.
     */
    public final int variant;
    /**
     * Shared, mutable state lives here: the context, the drawer and the catalog availability flag
     * written by variant 1.
     */
    public final CelestialObjectTapSelector selector;

    public StarTapResolver(CelestialObjectTapSelector selector, int variant) {
        this.variant = variant;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    String id = (String) obj;
                    float tapRadius = CelestialObjectTapSelector.TAP_RADIUS;
                    id.getClass();
                    // getClass rejects a null id before creation; the time used is the view
                    // state's Julian day at the moment of the call.
                    return CelestialObjectFactory.createObject(this.selector.context, id, this.selector.drawer.viewState.julianDay);
                }
            case 1:
                {
                    RegularStarTapFallback regularStarTapFallback = (RegularStarTapFallback) obj;
                    float tapRadius = CelestialObjectTapSelector.TAP_RADIUS;
                    regularStarTapFallback.getClass();
                    Context context = this.selector.context;
                    int catalogId = regularStarTapFallback.catalogId;
                    float raJ2000 = regularStarTapFallback.raJ2000;
                    float decJ2000 = regularStarTapFallback.decJ2000;
                    float properMotionRaPerYear = regularStarTapFallback.properMotionRaPerYear;
                    float properMotionDecPerYear = regularStarTapFallback.properMotionDecPerYear;
                    float magnitude = regularStarTapFallback.magnitude;
                    float catalogColorCode = regularStarTapFallback.catalogColorCode;
                    Regex idRegex = BundledStarCatalogResolverKt.catalogIdRegex;
                    // Finite color codes that fall inside the known range are used, anything else defaults to 2
                    float abs = Math.abs(catalogColorCode);
                    int colorIndex = 2;
                    // The comparison is false for NaN and both infinities, so such codes keep
                    // index 2; a code of 3.4 rounds to 3 and is kept only if colorCodes has more
                    // than 3 entries, while -0.6 rounds to -1 and falls back to 2.
                    if (abs <= Float.MAX_VALUE) {
                        int rounded = MathKt.roundToInt(catalogColorCode);
                        if (rounded >= 0 && rounded < BundledStarCatalogResolverKt.colorCodes.length) {
                            colorIndex = rounded;
                        }
                        colorIndex = (byte) colorIndex;
                    }
                    // The row repeats the tap's catalog id, J2000 coordinates, proper motions and
                    // magnitude, with the clamped color index as a byte.
                    StarObject star = BundledStarCatalogResolver.resolve(context,
                            new BundledStarCatalogRow(catalogId, raJ2000, decJ2000, properMotionRaPerYear, properMotionDecPerYear, magnitude, (byte) colorIndex));
                    if (star == null) {
                        // Not in the bundled catalog: try the metadata database, then a plain fallback star
                        int starId = regularStarTapFallback.catalogId;
                        try {
                            // Null means the database has not been checked yet; the first check
                            // stores its answer here so later taps skip the file lookup.
                            Boolean cachedAvailability = this.selector.metadataCatalogAvailable;
                            boolean catalogAvailable;
                            if (cachedAvailability != null) {
                                catalogAvailable = cachedAvailability;
                            } else {
                                DataBaseASUStarCatalogHelper.Companion.getClass();
                                catalogAvailable = DataBaseASUStarCatalogHelper.Companion.databaseExists(context,
                                        DataBaseASUStarCatalogHelper.DATABASE_NAME);
                                this.selector.metadataCatalogAvailable = catalogAvailable;
                            }
                            if (!catalogAvailable) {
                                star = this.selector.fallbackStar(starId);
                            } else {
                                DataBaseASUStarCatalogHelper helper = DataBaseASUStarCatalogHelper.Companion.getInstance(context);
                                SkyViewOpenGLDrawer drawer = this.selector.drawer;
                                ObservationStateModel observationState = drawer.observationState;
                                DatePosition statePosition;
                                DatePosition position;
                                // Uses the copy() result of the observation state's position when
                                // every link is non-null, otherwise a fresh DatePosition set to
                                // the view's Julian day.
                                if (observationState == null || (statePosition = observationState.datePosition) == null || (position = statePosition.copy()) == null) {
                                    position = new DatePosition();
                                    position.setJDPosition(drawer.viewState.julianDay);
                                }
                                star = helper.getStar(starId, position);
                                // A database miss falls through to fallbackStar as well.
                                if (star == null) {
                                    star = this.selector.fallbackStar(starId);
                                }
                            }
                        } catch (Exception exception) {
                            // Any exception from the check, the helper or the query marks the
                            // catalog unavailable for later taps, is logged under the tag StarTap,
                            // and falls back.
                            this.selector.metadataCatalogAvailable = Boolean.FALSE;
                            Timber.Forest forest = Timber.Forest;
                            forest.tag("StarTap");
                            forest.a(exception, "Regular star metadata catalog unavailable");
                            star = this.selector.fallbackStar(starId);
                        }
                    }
                    return star;
                }
            default:
                {
                    String id = (String) obj;
                    float tapRadius = CelestialObjectTapSelector.TAP_RADIUS;
                    id.getClass();
                    // Same as variant 0.
                    return CelestialObjectFactory.createObject(this.selector.context, id, this.selector.drawer.viewState.julianDay);
                }
        }
    }
}
