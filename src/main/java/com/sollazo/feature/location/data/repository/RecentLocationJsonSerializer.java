/*
 * Serializes one recent location and its horizon data into a flat JSON object string by hand.
 * Fields from the location, its sky quality selection and the horizon record are appended in a
 * fixed order, each as a quoted string. Null optional values are written as empty strings. The
 * nested horizon JSON and sky quality estimate JSON are embedded as escaped strings, not as
 * objects.
 */
package com.sollazo.feature.location.data.repository;

import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec;
import com.sollazo.feature.location.domain.model.UserLocation;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RecentLocationJsonSerializer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocationRepositoryImpl.RecentLocationWithHorizon recentLocationWithHorizon = (LocationRepositoryImpl.RecentLocationWithHorizon) obj;
        Preferences.Key key = LocationRepositoryImpl.recentLocationsKey;
        StringBuilder builder = new StringBuilder("{");
        UserLocation userLocation = recentLocationWithHorizon.location;
        SkyQualitySelection skyQuality = userLocation.skyQuality;
        // Hand-built JSON object; every value is written as a string, quotes escaped where needed
        builder.append("\"id\":\"" + userLocation.id + "\",")
                .append("\"name\":\"" + StringsKt.replace(userLocation.name, "\"", "\\\"", false) + "\",")
                .append("\"lat\":\"" + userLocation.latitude + "\",")
                .append("\"lon\":\"" + userLocation.longitude + "\",")
                .append("\"elevation\":\"" + userLocation.elevation + "\",");
        String country = userLocation.country;
        // A null country is written as an empty string, the same as an empty country name.
        builder.append("\"country\":\"" + (country == null ? "" : country) + "\",")
                .append("\"timezone\":\"" + userLocation.timeZone + "\",")
                .append("\"timeZoneMode\":\"" + userLocation.timeZoneMode.name() + "\",");
        Object lastSelected = userLocation.lastSelected;
        // For null, the fallback makes String.valueOf write an empty string; otherwise the value's
        // string form is written, so a boolean such as autoGenerateName becomes "true" or "false".
        builder.append("\"lastSelected\":\"" + String.valueOf(lastSelected == null ? "" : lastSelected) + "\",")
                .append("\"autoGenerateName\":\"" + userLocation.autoGenerateName + "\",");
        String horizonJson = recentLocationWithHorizon.horizonJson;
        // Each double quote in the nested horizon JSON gets a backslash in front of it so the
        // outer string stays intact; a null horizon gives an empty string.
        builder.append("\"horizonJson\":\"" + (horizonJson != null ? StringsKt.replace(horizonJson, "\"", "\\\"", false) : "") + "\",");
        Object horizonComputedAt = recentLocationWithHorizon.horizonComputedAt;
        builder.append("\"horizonComputedAt\":\"" + String.valueOf(horizonComputedAt == null ? "" : horizonComputedAt) + "\",");
        Object horizonVersion = recentLocationWithHorizon.horizonVersion;
        builder.append("\"horizonVersion\":\"" + String.valueOf(horizonVersion == null ? "" : horizonVersion) + "\",")
                .append("\"skyQualityMode\":\"" + skyQuality.mode.name() + "\",");
        Object manualBortleClass = skyQuality.manualBortleClass;
        builder.append("\"skyQualityManualBortleClass\":\"" + String.valueOf(manualBortleClass == null ? "" : manualBortleClass) + "\",")
                .append("\"skyQualityCalibrationOffset\":\"" + skyQuality.calibrationOffset + "\",");
        Gson gson = SkyQualitySelectionJsonCodec.gson;
        // The estimate goes through the codec first; a null result becomes an empty string,
        // otherwise its quotes are escaped in the same way as horizonJson.
        String estimateJson = SkyQualitySelectionJsonCodec.estimateToJson(skyQuality.estimate);
        // This last field has no trailing comma, so the closing brace can follow it directly.
        return builder.append("\"skyQualityEstimateJson\":\"" + (estimateJson != null ? StringsKt.replace(estimateJson, "\"", "\\\"", false) : "") + "\"")
                .append("}").toString();
    }
}
