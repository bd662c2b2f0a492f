/*
 * Converts MenuItemIconType values to and from Gson JSON objects whose "type" string tells which
 * variant they hold, so an icon survives a round trip through stored JSON. serialize writes every
 * field of the variant. deserialize reads the tag back and fills any missing field with a fixed
 * default, so partial JSON still yields an icon.
 */
package com.sollazo.feature.menu.data.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import java.lang.reflect.Type

class MenuItemIconTypeAdapter :
    JsonSerializer<MenuItemIconType>,
    JsonDeserializer<MenuItemIconType> {
    override fun serialize(
        src: MenuItemIconType,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val jsonObject = JsonObject()
        // Each branch writes a tag and then that variant's fields. A new MenuItemIconType subtype
        // needs a branch here and one in deserialize, using the same tag spelling, or stored
        // values will not read back as the same variant.
        when (src) {
            is MenuItemIconType.Resource -> {
                jsonObject.addProperty("type", "Resource")
                jsonObject.addProperty("resourceName", src.resourceName)
            }
            is MenuItemIconType.Dynamic -> {
                jsonObject.addProperty("type", "Dynamic")
                jsonObject.addProperty("baseResourceName", src.baseResourceName)
                jsonObject.addProperty("dataSource", src.dataSource)
            }
            is MenuItemIconType.Custom -> {
                jsonObject.addProperty("type", "Custom")
                jsonObject.addProperty("customType", src.customType)
            }
        }
        return jsonObject
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): MenuItemIconType {
        val jsonObject = json.asJsonObject
        // The "type" key must be present. A tag that is not recognised falls back to the sky-view
        // resource icon instead of failing, so {"type":"Svg"} becomes Resource("icon_sky_view"). A
        // missing field inside a known variant is filled from the defaults below.
        return when (jsonObject["type"].asString) {
            "Resource" ->
                MenuItemIconType.Resource(
                    jsonObject["resourceName"]?.asString ?: "icon_sky_view",
                )
            "Dynamic" ->
                MenuItemIconType.Dynamic(
                    baseResourceName = jsonObject["baseResourceName"]?.asString ?: "icon_moon",
                    dataSource = jsonObject["dataSource"]?.asString ?: "",
                )
            "Custom" ->
                MenuItemIconType.Custom(
                    customType = jsonObject["customType"]?.asString ?: "earth_map",
                )
            else -> MenuItemIconType.Resource("icon_sky_view")
        }
    }
}
