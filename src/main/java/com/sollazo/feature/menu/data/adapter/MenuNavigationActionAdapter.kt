/*
 * Converts MenuNavigationAction variants, which say where tapping a menu item leads, to and from
 * tagged Gson JSON objects. serialize writes a "type" tag plus that variant's payload, and
 * deserialize switches on the tag to rebuild the variant. Most payload fields are required when
 * reading. Only pageIndex has a default, and an unknown tag quietly becomes None.
 */
package com.sollazo.feature.menu.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import java.lang.reflect.Type
import java.util.Objects

/**
 * Type adapter for serializing/deserializing MenuNavigationAction.
 */
class MenuNavigationActionAdapter :
    JsonSerializer<MenuNavigationAction>,
    JsonDeserializer<MenuNavigationAction> {
    /**
     * Numeric fragment and page values are wrapped in JsonPrimitive so they stay JSON numbers. The
     * string payloads (route, dialogType, action) are stored as plain properties. None has no
     * payload and writes only its tag.
     */
    override fun serialize(
        src: MenuNavigationAction,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val jsonObject = JsonObject()

        // The tag strings written here are the exact keys matched in deserialize. Renaming one
        // makes previously saved actions decode as None.
        when (src) {
            is MenuNavigationAction.LegacyFragment -> {
                jsonObject.addProperty("type", "LegacyFragment")
                jsonObject.add("fragmentId", JsonPrimitive(src.fragmentId))
                jsonObject.add("pageIndex", JsonPrimitive(src.pageIndex))
            }
            is MenuNavigationAction.ComposeDestination -> {
                jsonObject.addProperty("type", "ComposeDestination")
                jsonObject.addProperty("route", src.route)
            }
            is MenuNavigationAction.ShowDialog -> {
                jsonObject.addProperty("type", "ShowDialog")
                jsonObject.addProperty("dialogType", src.dialogType)
            }
            is MenuNavigationAction.ExternalAction -> {
                jsonObject.addProperty("type", "ExternalAction")
                jsonObject.addProperty("action", src.action)
            }
            is MenuNavigationAction.None -> {
                jsonObject.addProperty("type", "None")
            }
        }

        return jsonObject
    }

    /**
     * Reads the "type" tag, which must be present, and builds the matching action from the fields
     * stored beside it.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): MenuNavigationAction {
        val jsonObject = json.asJsonObject

        // fragmentId, route, dialogType and action are read without null-safe calls, so a missing
        // value aborts deserialization instead of producing a partial action. pageIndex defaults
        // to 0, so {"type":"LegacyFragment","fragmentId":3} yields LegacyFragment(3, 0). An
        // explicit "None" tag and any unrecognised tag both produce None.
        return when (jsonObject["type"].asString) {
            "LegacyFragment" ->
                MenuNavigationAction.LegacyFragment(
                    fragmentId = jsonObject["fragmentId"].asInt,
                    pageIndex = jsonObject["pageIndex"]?.asInt ?: 0,
                )
            "ComposeDestination" ->
                MenuNavigationAction.ComposeDestination(
                    route = Objects.requireNonNull(jsonObject["route"].asString),
                )
            "ShowDialog" ->
                MenuNavigationAction.ShowDialog(
                    dialogType = Objects.requireNonNull(jsonObject["dialogType"].asString),
                )
            "ExternalAction" ->
                MenuNavigationAction.ExternalAction(
                    action = Objects.requireNonNull(jsonObject["action"].asString),
                )
            "None" -> MenuNavigationAction.None
            else -> MenuNavigationAction.None
        }
    }
}
