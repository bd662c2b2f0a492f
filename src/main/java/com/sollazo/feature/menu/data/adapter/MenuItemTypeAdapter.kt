/*
 * Converts MenuItemType variants to and from Gson JSON objects tagged by a "type" string.
 * serialize writes each variant's settings as typed JSON primitives, and deserialize maps the tag
 * back to a variant. When an optional setting is absent, deserialize uses a default value. The two
 * methods must agree on tag and key spellings for stored menus to round-trip.
 */
package com.sollazo.feature.menu.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sollazo.feature.menu.domain.model.MenuItemType
import java.lang.reflect.Type
import java.util.Objects

class MenuItemTypeAdapter :
    JsonSerializer<MenuItemType>,
    JsonDeserializer<MenuItemType> {
    override fun serialize(
        src: MenuItemType,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val jsonObject = JsonObject()

        // Navigation carries no data, so only its tag is written. The other branches add the
        // variant's settings under fixed keys that deserialize reads by name.
        when (src) {
            is MenuItemType.Navigation -> {
                jsonObject.addProperty("type", "Navigation")
            }
            is MenuItemType.DataDisplay -> {
                jsonObject.addProperty("type", "DataDisplay")
                // JsonPrimitive keeps the interval as a JSON number, and the flags below as JSON
                // booleans, so deserialize can read them back with asLong and asBoolean. For
                // example, a 60000 ms interval is stored as
                // {"type":"DataDisplay","refreshIntervalMs":60000}.
                jsonObject.add("refreshIntervalMs", JsonPrimitive(src.refreshIntervalMs))
            }
            is MenuItemType.Interactive -> {
                jsonObject.addProperty("type", "Interactive")
                jsonObject.add("hasRealTimeUpdates", JsonPrimitive(src.hasRealTimeUpdates))
            }
            is MenuItemType.CelestialObject -> {
                jsonObject.addProperty("type", "CelestialObject")
                jsonObject.addProperty("objectId", src.objectId)
                jsonObject.add("showPosition", JsonPrimitive(src.showPosition))
                jsonObject.add("showRiseSet", JsonPrimitive(src.showRiseSet))
            }
        }

        return jsonObject
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): MenuItemType {
        val jsonObject = json.asJsonObject

        // The "type" key must be present, and unknown tags fall back to Navigation. Missing
        // optional settings default to a 30000 ms interval (30 seconds) and to true for every
        // flag. objectId is read without a null-safe call, so a CelestialObject entry lacking it
        // fails deserialization.
        return when (jsonObject["type"].asString) {
            "Navigation" -> MenuItemType.Navigation
            "DataDisplay" ->
                MenuItemType.DataDisplay(
                    refreshIntervalMs = jsonObject["refreshIntervalMs"]?.asLong ?: 30000L,
                )
            "Interactive" ->
                MenuItemType.Interactive(
                    hasRealTimeUpdates = jsonObject["hasRealTimeUpdates"]?.asBoolean ?: true,
                )
            "CelestialObject" ->
                MenuItemType.CelestialObject(
                    objectId = Objects.requireNonNull(jsonObject["objectId"].asString),
                    showPosition = jsonObject["showPosition"]?.asBoolean ?: true,
                    showRiseSet = jsonObject["showRiseSet"]?.asBoolean ?: true,
                )
            else -> MenuItemType.Navigation
        }
    }
}
