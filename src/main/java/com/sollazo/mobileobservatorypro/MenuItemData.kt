/*
 * Describes one menu entry, with id, texts, icon, tint colour, click action and type, group,
 * key/value options and a bitmap, and carries it through Android Parcels. It is built from a
 * MenuItemType, which supplies resource-based texts and colour, or from a Parcel written by
 * writeToParcel in the same field order. additionalOptions is a flat array of alternating keys and
 * values that fillAdditionalOptionsMap turns into additionalOptionsMap; equals and hashCode cover
 * every field, arrays by content.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.sollazo.mobileobservatorypro.draw.MenuItemGroup
import com.sollazo.mobileobservatorypro.draw.MenuItemIcon
import com.sollazo.mobileobservatorypro.draw.MenuItemType

class MenuItemData(
    var id: Long = 0,
    var title: String = "",
    var description: String = "",
    var menuItemIcon: MenuItemIcon? = null,
    var colorTint: String? = "#cccccc",
    var menuClickAction: MenuClickAction? = null,
    var menuClickActionType: MenuClickActionType? = null,
    var menuItemGroup: MenuItemGroup? = null,
    var additionalOptions: Array<String>? = null,
    var menuItemType: MenuItemType? = null,
) : Parcelable {

    constructor(c: Context, menuItemType: MenuItemType) : this() {
        id = 0
        title = c.getString(menuItemType.titleResId)
        description = c.getString(menuItemType.descriptionResId)
        menuItemIcon = menuItemType.menuItemIcon
        // A colour resource id of 0 leaves colorTint null instead of the default.
        if (menuItemType.colorResId != 0) {
            val color = c.getColor(menuItemType.colorResId)
            // Formats ARGB as eight hex digits; opaque red 0xFFFF0000 becomes #ffff0000.
            colorTint = String.format("#%02x%02x%02x%02x", Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
        } else {
            colorTint = null
        }
        menuClickAction = menuItemType.menuClickAction
        menuClickActionType = menuItemType.menuClickActionType
        menuItemGroup = menuItemType.menuItemGroup
        additionalOptions = menuItemType.additionalOptions
        // The map is filled here because init ran with the default null options, which adds
        // nothing.
        fillAdditionalOptionsMap()
        this.menuItemType = menuItemType
    }

    private constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // title and description are non-null properties, so writeToParcel never writes null for
        // them and !! holds for its parcels.
        title = parcel.readString()!!
        description = parcel.readString()!!
        menuItemIcon = parcel.readSerializable() as MenuItemIcon?
        colorTint = parcel.readString()
        menuClickAction = parcel.readSerializable() as MenuClickAction?
        menuClickActionType = parcel.readSerializable() as MenuClickActionType?
        menuItemGroup = parcel.readSerializable() as MenuItemGroup?
        additionalOptions = parcel.createStringArray()
        fillAdditionalOptionsMap()
        // Read between additionalOptions and menuItemType to match writeToParcel; API 33 and up
        // use the typed readParcelable overload.
        bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(Bitmap::class.java.classLoader, Bitmap::class.java)
        } else {
            parcel.readParcelable(Bitmap::class.java.classLoader)
        }
        menuItemType = parcel.readSerializable() as MenuItemType?
    }

    /**
     * Declared above init so the map already exists when init fills it.
     */
    val additionalOptionsMap: HashMap<String?, String?> = HashMap()

    init {
        fillAdditionalOptionsMap()
    }

    /**
     * Key at each even index, value after it; a repeated key overwrites the earlier one, and
     * entries add to what is already in the map. With an odd length the last key reads past the
     * end, the exception is swallowed and the pairs already stored remain, so [a, 1, b] yields
     * {a=1}.
     */
    private fun fillAdditionalOptionsMap() {
        if (additionalOptions != null) {
            try {
                var i = 0
                while (i < additionalOptions!!.size) {
                    additionalOptionsMap[additionalOptions!![i]] = additionalOptions!![i+1]
                    i += 2
                }
            } catch (e: Exception) {
                // wrong format, do nothing
            }
        }
    }


    /**
     * Its null initializer runs inside the primary constructor, so a bitmap set in a secondary
     * constructor's body is kept.
     */
    var bitmap: Bitmap? = null

    /**
     * Field order here defines the Parcel layout the private constructor reads; the icon, action,
     * group and type go through Java serialization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeSerializable(menuItemIcon)
        parcel.writeString(colorTint)
        parcel.writeSerializable(menuClickAction)
        parcel.writeSerializable(menuClickActionType)
        parcel.writeSerializable(menuItemGroup)
        parcel.writeStringArray(additionalOptions)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeSerializable(menuItemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as MenuItemData

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (menuItemIcon != other.menuItemIcon) return false
        if (colorTint != other.colorTint) return false
        if (menuClickAction != other.menuClickAction) return false
        if (menuClickActionType != other.menuClickActionType) return false
        if (menuItemGroup != other.menuItemGroup) return false
        // Arrays compare by content; two null arrays count as equal, one null does not.
        if (additionalOptions != null) {
            if (other.additionalOptions == null) return false
            if (!additionalOptions.contentEquals(other.additionalOptions)) return false
        } else if (other.additionalOptions != null) return false
        if (additionalOptionsMap != other.additionalOptionsMap) return false
        if (bitmap != other.bitmap) return false
        if (menuItemType != other.menuItemType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (menuItemIcon?.hashCode() ?: 0)
        result = 31 * result + (colorTint?.hashCode() ?: 0)
        result = 31 * result + (menuClickAction?.hashCode() ?: 0)
        result = 31 * result + (menuClickActionType?.hashCode() ?: 0)
        result = 31 * result + (menuItemGroup?.hashCode() ?: 0)
        result = 31 * result + (additionalOptions?.contentHashCode() ?: 0)
        result = 31 * result + additionalOptionsMap.hashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + (menuItemType?.hashCode() ?: 0)
        return result
    }

    /**
     * The companion is the CREATOR Android looks up, and it delegates to the private Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<MenuItemData> {
        override fun createFromParcel(parcel: Parcel): MenuItemData {
            return MenuItemData(parcel)
        }

        override fun newArray(size: Int): Array<MenuItemData?> {
            return arrayOfNulls(size)
        }
    }
}
