/*
 * Fills a localized string resource with the inner object's name, the extended object's name and a
 * caller-supplied event text. As a Kotlin Function1 it can be passed wherever a String-to-String
 * lambda is expected.
 */
package com.sollazo.mobileobservatorypro.domain.model;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Builds the sentence stating that an object lies inside an extended deep-sky object
public final class InsideExtendedDeepSkySentenceFormatter implements Function1<String, String> {
    public final Context context;
    public final ExtendedDeepSkyEncounter extendedDeepSkyEncounter;

    public InsideExtendedDeepSkySentenceFormatter(Context context, 
                                                    ExtendedDeepSkyEncounter extendedDeepSkyEncounter) {
        this.context = context;
        this.extendedDeepSkyEncounter = extendedDeepSkyEncounter;
    }

    @Override
    public String invoke(String eventText) {
        // Argument order must match the resource placeholders: inner name, then extended name,
        // then the event text.
        return context.getString(com.sollazo.mobileobservatory.R.string.event_detail_inside_extended_deep_sky_sentence,
                extendedDeepSkyEncounter.innerObjectName,
                extendedDeepSkyEncounter.extendedObjectName,
                eventText);
    }
}
