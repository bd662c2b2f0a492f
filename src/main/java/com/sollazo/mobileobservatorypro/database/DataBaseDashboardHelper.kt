/*
 * Opens dashboard_items.db and creates the Items table, which holds titled dashboard entries with
 * an item code and option text. Upgrades only log the old and new version numbers and leave the
 * schema unchanged.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface

import timber.log.Timber

class DataBaseDashboardHelper(context: Context) :
    SQLiteOpenHelper(context, databaseName, null, version),
    DataBaseDashboardInterface, BackupRestoreInterface
{
    override fun onCreate(db: SQLiteDatabase) {
        Timber.d("onCreate %s", db.path)
        // IF NOT EXISTS keeps this statement harmless if the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS $tableName (ID LONG, Title TEXT, Description TEXT, DashboardItem INTEGER, AdditionalOptions TEXT);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.tag("onUpgrade").d(oldVersion.toString() + " " + newVersion.toString())
    }

    companion object {
        private const val version = 1
        const val databaseName = "dashboard_items.db"
        const val tableName = "Items"
    }
}
