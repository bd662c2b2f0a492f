/*
 * A Parcelable holder pairs a dashboard id, a DashboardItem and a flat options array whose even
 * entries are keys and odd entries are values, mirrored into the extras map. Both the id
 * constructor and the Parcel constructor rebuild extras from options, so the map itself is never
 * written to the parcel. Equality and hashing cover the id, the item, the options contents and
 * extras.
 */
package com.sollazo.mobileobservatorypro.draw

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays

/**
 * Parcelling carries dashboardId, options and item in that order; extras are rebuilt from the
 * options when restored.
 */
class DashboardData() : Parcelable {

    var dashboardId: Long = 0
    /**
     * Holds a flat key/value list: ["zoom","2","mode","night"] gives the extras zoom→2 and
     * mode→night.
     */
    var options: Array<String>? = null
    val extras = HashMap<String, String>()
    var item: DashboardItem? = null

    constructor(dashboardItem: DashboardItem) : this() {
        this.item = dashboardItem
    }

    constructor(id: Long, dashboardItem: DashboardItem?, additionalOptions: Array<String>?) : this() {
        dashboardId = id
        this.options = additionalOptions
        this.item = dashboardItem

        // Options come as key/value pairs
        try {
            additionalOptions?.let {
                // With an odd count the last key has no value. Reading past the end throws, the
                // exception is swallowed, and the pairs before it stay in extras. For a duplicate
                // key, the later value wins.
                for (i in 0 until additionalOptions.size step 2) {
                    extras[additionalOptions[i]] = additionalOptions[i + 1]
                }
            }
        } catch (_: Exception) {
        }
    }

    private constructor(parcel: Parcel) : this() {
        dashboardId = parcel.readLong()
        options = parcel.createStringArray()
        // Options come as key/value pairs
        try {
            options?.let {
                for (i in 0 until it.size step 2) {
                    extras[it[i]] = it[i + 1]
                }
            }
        } catch (_: Exception) {
        }
        // API 33 added a typed readSerializable, and older releases use the untyped one. There a
        // wrong type yields null instead of throwing.
        item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readSerializable(DashboardItem::class.java.classLoader, DashboardItem::class.java)
        } else parcel.readSerializable() as? DashboardItem
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in the Parcel constructor: id, then options, then
     * item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(dashboardId)
            writeStringArray(options)
            writeSerializable(item)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj?.javaClass != DashboardData::class.java) {
            return false
        }
        val that = obj as DashboardData
        val objOptions = that.options
        return dashboardId == that.dashboardId && item == that.item && options?.let {
            objOptions != null &&
                    Arrays.equals(it, objOptions)
        } ?: (objOptions == null) && extras == that.extras
    }

    override fun hashCode(): Int {
        var result = dashboardId.hashCode()
        result = 31 * result + (item?.hashCode() ?: 0)
        // Arrays.hashCode hashes by content, which matches the Arrays.equals comparison in equals.
        result = 31 * result + (options?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * It is named CREATOR because the platform looks up that static field to rebuild Parcelable
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<DashboardData> {
        override fun createFromParcel(parcel: Parcel): DashboardData {
            return DashboardData(parcel)
        }

        override fun newArray(size: Int): Array<DashboardData?> {
            return arrayOfNulls(size)
        }
    }
}
