/*
 * Stores the app's menu items in one SQLite table and adds an Equipment item to it once for
 * existing users. onCreate lays out eleven columns in a fixed order, and
 * addEquipmentMenuItemIfMissing reads them by position, so that order and the MenuItemType column
 * appended by the upgrade must stay in step. The migration runs in a set order: it checks a flag
 * in its own preferences file, loads every row, and stops if an Equipment item exists. Otherwise
 * it takes the next free ID, inserts the new row and sets the flag. The separator field fixes the
 * AdditionalOptions text format for both reading and writing.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sollazo.mobileobservatorypro.MenuClickAction
import com.sollazo.mobileobservatorypro.MenuClickActionType
import com.sollazo.mobileobservatorypro.MenuItemData
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.draw.MenuItemGroup
import com.sollazo.mobileobservatorypro.draw.MenuItemIcon
import com.sollazo.mobileobservatorypro.draw.MenuItemType
import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface

import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.LinkedList

import timber.log.Timber

/**
 * Helper class for managing the SQLite database of menu items.
 *
 * @param context The application context.
 */
class DataBaseMenuItemsHelper(context: Context) :
    SQLiteOpenHelper(context, databaseName, null, databaseVersion), DataBaseMenuItemsInterface,
    BackupRestoreInterface {
    /**
     * Companion object for database constants and singleton instance management.
     */
    companion object {
        var instance: DataBaseMenuItemsHelper? = null

        /** Guards the creation of [instance]. */
        val lock = Any()

        /**
         * A file still at version 1 reaches onUpgrade with oldVersion 1 when it is opened, which
         * is the only case onUpgrade handles.
         */
        const val databaseVersion = 2
        const val databaseName = "menu_items.db"
        const val tableName = "MenuItems"
    }

    /**
     * Joins the additional options into one TEXT column on write and splits them apart on read, so
     * [a, b] is stored as a__,__b.
     */
    private val separator = "__,__"

    /**
     * Adds the Equipment menu item once for legacy users if it's missing.
     *
     * @param app The application instance
     * @return true if item was added, false if already exists or migration already performed
     */
    fun addEquipmentMenuItemIfMissing(app: MobileObservatoryApplication): Boolean {
        // The flag lives in its own preferences file; once it is true, the method returns false
        // without opening the database.
        val prefsName = "menu_migrations"
        val key = "equipment_menu_item_offered_v1"
        val prefs =
            app.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        Timber.tag("MenuMigration")
        Timber.d("addEquipmentMenuItemIfMissing called")
        val flagValue = prefs.getBoolean(key, false)
        Timber.tag("MenuMigration")
        Timber.d("Migration flag '$key' = $flagValue")

        // Check if migration already performed
        if (flagValue) {
            Timber.tag("MenuMigration")
            Timber.d("SKIPPED: Migration already performed")
            return false
        }

        // Load existing menu items
        val db = readableDatabase
        val buffer = LinkedList<MenuItemData>()
        // SELECT * yields the columns in table order, and the loop reads them by index in the
        // order onCreate declares, from 0 (ID) to 10 (MenuItemType).
        val query = "SELECT * FROM $tableName ORDER BY ID ASC;"
        val cursor = db.rawQuery(query, null)

        // On an empty table the cursor already sits past the end, so the loop body never runs and
        // the buffer stays empty.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val id = cursor.getLong(0)
            val title = cursor.getString(1)
            val body = cursor.getString(2)
            // A read that throws falls back to ordinal 0, but the entries lookup sits outside the
            // try, so a stored value beyond the enum's range throws out of this method; the same
            // holds for the three reads below.
            val safeMenuItemIcondInt = try {
                cursor.getInt(3)
            } catch (e: Exception) {
                0
            }
            val icon = MenuItemIcon.entries[safeMenuItemIcondInt]

            // A NULL blob gives no bitmap, and bytes BitmapFactory cannot decode also end up as
            // null.
            val bitmapBytes = cursor.getBlob(4)
            val bitmap =
                if (bitmapBytes != null) BitmapFactory.decodeByteArray(
                    bitmapBytes,
                    0,
                    bitmapBytes.size
                ) else null

            val colorTint = cursor.getString(5)
            val safeMenuClickIdInt = try {
                cursor.getInt(6)
            } catch (e: Exception) {
                0
            }
            val menuClickId = MenuClickAction.entries[safeMenuClickIdInt]

            val safeMenuClickActionTypeInt = try {
                cursor.getInt(7)
            } catch (e: Exception) {
                0
            }
            val menuClickActionType =
                MenuClickActionType.entries[safeMenuClickActionTypeInt]

            val safeMenuTypeInt = try {
                cursor.getInt(8)
            } catch (e: Exception) {
                0
            }
            val menuType = MenuItemGroup.entries[safeMenuTypeInt]

            val concatenateAdditionalOptions = cursor.getString(9)
            // A NULL column stays null; an empty string splits into one empty option, and a__,__b
            // splits into two.
            val additionalOptions = concatenateAdditionalOptions?.split(separator)
                ?.toTypedArray()

            // Missing or out-of-range item types are read as null
            val menuItemType = try {
                // The -1 written by the upgrade default and by the insert below fails the entries
                // lookup, so such rows come back with a null type.
                val safeMenuItemTypeInt = cursor.getInt(10)
                MenuItemType.entries[safeMenuItemTypeInt]
            } catch (e: Exception) {
                null
            }

            val currentMenuItemData = MenuItemData(
                id, title, body, icon, colorTint, menuClickId,
                menuClickActionType, menuType, additionalOptions, menuItemType
            )
            currentMenuItemData.bitmap = bitmap
            buffer.add(currentMenuItemData)
            cursor.moveToNext()
        }
        cursor.close()
        // Closing here releases the helper's connection; the readableDatabase and writableDatabase
        // calls below open it again.
        db.close()

        Timber.tag("MenuMigration")
        Timber.d("Got ${buffer.size} existing menu items")

        // Check if Equipment menu item already exists
        val hasEquipment = buffer.any { it.menuItemType == MenuItemType.Equipment }
        Timber.tag("MenuMigration")
        Timber.d("Has Equipment already? $hasEquipment")

        if (hasEquipment) {
            Timber.tag("MenuMigration")
            Timber.d("SKIPPED: Equipment already present")
            // Mark as done so we don't check again
            with(prefs.edit()) {
                putBoolean(key, true)
                apply()
            }
            return false
        }

        // Create Equipment menu item
        Timber.tag("MenuMigration")
        Timber.d("ADDING Equipment to dashboard...")
        val equipmentItem = MenuItemData(app, MenuItemType.Equipment)

        // Next free ID is one above the current maximum, or 0 for an empty table
        val idDb = readableDatabase
        val existingIds = ArrayList<Int>()
        val idCursor = idDb.rawQuery("SELECT ID FROM $tableName ORDER BY ID;", null)
        idCursor.moveToFirst()
        while (!idCursor.isAfterLast) {
            existingIds.add(idCursor.getInt(0))
            idCursor.moveToNext()
        }
        idCursor.close()
        idDb.close()
        // IDs 0, 1 and 4 give 5; the IDs are read as Int and widened back to Long.
        equipmentItem.id = if (existingIds.size > 0) (Collections.max(existingIds) + 1).toLong() else 0L

        val dbWrite = writableDatabase
        val baos: ByteArrayOutputStream?
        var imageBytes: ByteArray? = null
        // The bitmap is stored as JPEG at quality 90; with no bitmap the Bitmap column is NULL and
        // reads back as null.
        if (equipmentItem.bitmap != null) {
            baos = ByteArrayOutputStream()
            equipmentItem.bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, baos)
            imageBytes = baos.toByteArray()
        }
        val values = ContentValues()
        values.put("ID", equipmentItem.id)
        values.put("Title", equipmentItem.title)
        values.put("Description", equipmentItem.description)
        // These !! reads throw if a field is null, which happens before the insert and the flag,
        // so the next call tries again.
        values.put("MenuItemIcon", equipmentItem.menuItemIcon!!.ordinal)
        values.put("ColorTint", equipmentItem.colorTint)
        values.put("MenuClickAction", equipmentItem.menuClickAction!!.ordinal)
        values.put("MenuClickActionType", equipmentItem.menuClickActionType!!.ordinal)
        values.put("MenuItemGroup", equipmentItem.menuItemGroup!!.ordinal)

        var concatenatedAdditionalOptions: String? = null
        if (equipmentItem.additionalOptions != null) {
            // Null options are stored as NULL. Otherwise the separator goes only between items, so
            // [x, y, z] becomes x__,__y__,__z and an empty array becomes the empty string.
            concatenatedAdditionalOptions = ""
            var i = 0
            while (i < equipmentItem.additionalOptions!!.size) {
                concatenatedAdditionalOptions =
                    concatenatedAdditionalOptions + equipmentItem.additionalOptions!![i]
                if (i < equipmentItem.additionalOptions!!.size - 1) {
                    concatenatedAdditionalOptions = concatenatedAdditionalOptions + separator
                }
                i++
            }
        }
        values.put("AdditionalOptions", concatenatedAdditionalOptions)
        values.put("Bitmap", imageBytes)
        // A null type is stored as -1, the same value the version-1 upgrade fills in, and both
        // read back as null.
        values.put("MenuItemType", if (equipmentItem.menuItemType != null) equipmentItem.menuItemType!!.ordinal else -1)
        dbWrite.insert(tableName, null, values)
        dbWrite.close()

        // Mark as done
        with(prefs.edit()) {
            putBoolean(key, true)
            apply()
        }

        Timber.tag("MenuMigration")
        Timber.d("SUCCESS: Equipment menu item added to dashboard")
        return true
    }

    /**
     * Runs only when the database file does not yet exist, so a fresh install gets MenuItemType
     * from the start and never goes through onUpgrade.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Timber.d("onCreate %s", db.path)
        db.execSQL("CREATE TABLE IF NOT EXISTS $tableName (ID LONG, Title TEXT, Description TEXT, MenuItemIcon INTEGER, Bitmap BLOB, ColorTint TEXT, MenuClickAction INTEGER, MenuClickActionType INTEGER, MenuItemGroup INTEGER, AdditionalOptions TEXT, MenuItemType INTEGER);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.tag("onUpgrade")
        Timber.d("$oldVersion $newVersion")

        // Migration from version 1 to version 2: Add MenuItemType column
        if (oldVersion == 1) {
            // ADD COLUMN appends at the end, so MenuItemType stays at index 10 for the positional
            // reads, and every existing row gets -1.
            db.execSQL("ALTER TABLE $tableName ADD COLUMN MenuItemType INTEGER DEFAULT -1")
        }
    }
}
