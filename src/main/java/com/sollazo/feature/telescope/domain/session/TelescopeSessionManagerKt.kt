/*
 * Serializes a WorkingList to and from a JSON string and declares the DataStore file that stores
 * it. toJson writes the name, the current index and one object per target, and fromJson reads the
 * same keys back and rebuilds the list.
 */
package com.sollazo.feature.telescope.domain.session

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.sollazo.core.telescope.model.GotoTarget
import org.json.JSONArray
import org.json.JSONObject

/**
 * A corrupt file is replaced with empty preferences, so loading then finds no key and returns
 * null.
 */
internal val Context.telescopeSessionDataStore by preferencesDataStore(
    name = "telescope_session",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() },
    ),
)

internal fun toJson(list: WorkingList): String {
    val obj = JSONObject()
    // A null name is written as JSON null so that fromJson's isNull check restores it as null.
    obj.put("name", list.name ?: JSONObject.NULL)
    obj.put("currentIndex", list.currentIndex)
    val arr = JSONArray()
    for (t in list.targets) {
        val o = JSONObject()
        o.put("name", t.name)
        o.put("raHours", t.raHours)
        o.put("decDegrees", t.decDegrees)
        o.put("altDegrees", t.altDegrees)
        o.put("iconResId", t.iconResId)
        // objectId is left out when null, and fromJson uses has to map its absence back to null.
        if (t.objectId != null) o.put("objectId", t.objectId)
        arr.put(o)
    }
    obj.put("targets", arr)
    return obj.toString()
}

internal fun fromJson(s: String): WorkingList? {
    val obj = JSONObject(s)
    val name = if (obj.isNull("name")) null else obj.getString("name")
    // A missing currentIndex falls back to 0.
    val currentIndex = obj.optInt("currentIndex", 0)
    val arr = obj.getJSONArray("targets")
    // An empty array gives null, which matches setWorkingList ignoring empty lists.
    if (arr.length() == 0) return null

    val targets = mutableListOf<GotoTarget>()
    for (i in 0 until arr.length()) {
        val o = arr.getJSONObject(i)
        targets.add(
            GotoTarget(
                name = o.getString("name"),
                raHours = o.getDouble("raHours"),
                decDegrees = o.getDouble("decDegrees"),
                altDegrees = o.getDouble("altDegrees"),
                iconResId = o.getInt("iconResId"),
                objectId = if (o.has("objectId")) o.getString("objectId") else null,
            )
        )
    }
    // The index is clamped to the targets, so with 3 targets a stored 5 becomes 2 and -1 becomes
    // 0.
    return WorkingList(name, targets, currentIndex.coerceIn(0, targets.lastIndex))
}
