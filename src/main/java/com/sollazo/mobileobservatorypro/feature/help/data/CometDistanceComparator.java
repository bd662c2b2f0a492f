/*
 * Compares two help command object candidates by magnitude, but only when both are comets. Any
 * pair that includes a non-comet compares as equal.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.feature.search.SearchResultOrderingKt;

import java.util.Comparator;

public final class CometDistanceComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        HelpCommandResolver.ObjectCandidate candidate = (HelpCommandResolver.ObjectCandidate) a;
        HelpCommandResolver.ObjectCandidate otherCandidate = (HelpCommandResolver.ObjectCandidate) b;
        CelestialObjectFactory.Type type = candidate.celestialObject.getType();
        float magnitude = candidate.celestialObject.getMagnitude();
        CelestialObjectFactory.Type otherType = otherCandidate.celestialObject.getType();
        float otherMagnitude = otherCandidate.celestialObject.getMagnitude();
        CelestialObjectFactory.Type comet = CelestialObjectFactory.Type.Comet;
        // Only comets are ordered among themselves; all other pairs keep their order.
        if (type == comet && otherType == comet) {
            // Float.compare on the sanitized magnitudes sorts in ascending order, so the comet
            // with the smaller sanitized value sorts first: 7.2 against 9.5 gives a negative
            // result. Float.compare also places NaN after every other value and treats -0.0 as
            // less than 0.0.
            return Float.compare(SearchResultOrderingKt.sanitizeRange(magnitude), SearchResultOrderingKt.sanitizeRange(otherMagnitude));
        }
        return 0;
    }
}
