/*
 * Stores string preferences as key/value rows in a SQLite table named Preferences, reached through
 * one shared instance built from the application context. getPreference checks whether a key
 * exists and then reads its value, returning the caller's default when the key is absent or any
 * exception occurs. setPreference deletes the key and then inserts it, so each key keeps a single
 * row. The boolean copy and restore methods move values between this table and SharedPreferences,
 * treating a missing value as true. The lookup, write and delete methods are synchronized on the
 * instance, so they do not interleave with each other.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

import timber.log.Timber;

public class DataBaseNotificationsPreferencesHelper extends SQLiteOpenHelper
        implements BackupRestoreInterface {
    public static DataBaseNotificationsPreferencesHelper instance;

    public static synchronized DataBaseNotificationsPreferencesHelper getInstance(Context context){
        if (DataBaseNotificationsPreferencesHelper.instance == null) {
            // The application context is used so the shared instance does not keep a caller's
            // shorter-lived context, such as an activity, alive.
            DataBaseNotificationsPreferencesHelper.instance = new DataBaseNotificationsPreferencesHelper(context.getApplicationContext(),"notifications_preferences.db", null, 1);
        }

        return DataBaseNotificationsPreferencesHelper.instance;
    }

    public DataBaseNotificationsPreferencesHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public final synchronized String getPreference (final String preferenceKey, final String defaultValue){
        try {
            final SQLiteDatabase preferencesdb = this.getReadableDatabase();
            final String sqlCommand = "SELECT EXISTS(SELECT 1 FROM Preferences WHERE PreferenceKey=?);";
            final Cursor preferenceFound = preferencesdb.rawQuery(sqlCommand, new String[]{preferenceKey});
            preferenceFound.moveToFirst();
            // EXISTS yields 1 when at least one row matches and 0 otherwise, so any nonzero result
            // means the key is present.
            final int result = preferenceFound.getInt(0);
            preferenceFound.close();
            if (result != 0) {
                final String sqlCommand1 = "SELECT PreferenceValue FROM Preferences WHERE PreferenceKey=?;";
                final Cursor preference = preferencesdb.rawQuery(sqlCommand1, new String[]{preferenceKey});
                preference.moveToFirst();
                // If more than one row ever matched the key, only the first row the query returns
                // is read.
                final String value = preference.getString(0);
                preference.close();
                return value;
            } else {
                return defaultValue;
            }
        } catch (Exception ignored){ }
        // Reached only after an exception, for example when opening the database or running a
        // query fails.
        return defaultValue;
    }

    public final synchronized void setPreference (final String preferenceKey, final String preferenceValue){
        try {
            // The table has no unique key, so REPLACE by itself would only append a row; deleting
            // first keeps one row per key. The synchronized lock is reentrant, so this nested call
            // does not block.
            this.removePreference(preferenceKey);
            final String sqlCommand = "REPLACE INTO Preferences VALUES(?,?);";
            final SQLiteDatabase preferencesdb = this.getWritableDatabase();
            preferencesdb.execSQL(sqlCommand, new Object[]{preferenceKey, preferenceValue});
        } catch (final SQLException e) {
            e.printStackTrace();
        }
    }

    public final void copyBooleanPreference(@NonNull final SharedPreferences settings, @NonNull final String settingName){
        boolean default_value = true;
        // A setting missing from SharedPreferences is copied as the text "true".
        this.setPreference(settingName, Boolean.toString(settings.getBoolean(settingName,default_value)));
    }

    public final void restoreBooleanPreference(@NonNull final SharedPreferences.Editor settingsEditor, @NonNull final String settingName){
        boolean default_value = true;
        try {
            // A missing key returns "true", which parses to true; any stored text other than
            // "true" (ignoring case), such as "yes", parses to false.
            default_value = Boolean.parseBoolean(this.getPreference(settingName, Boolean.toString(default_value)));
        } catch (final Exception ignored){}
        settingsEditor.putBoolean(settingName, default_value);
    }

    public final synchronized void removePreference(@NonNull String keyToRemove) {
        try {
            final SQLiteDatabase preferencesdb = this.getWritableDatabase();
            preferencesdb.execSQL("DELETE FROM Preferences WHERE PreferenceKey=?;", new Object[]{keyToRemove});
        } catch (final Exception e) {
            Timber.Forest.tag(DataBaseNotificationsPreferencesHelper.class.getSimpleName()).e(e, "Error removing key from preferences database: %s", keyToRemove);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No column is a primary key or unique, so duplicate keys are prevented only by
        // setPreference deleting before it inserts.
        final String sqlCommand = "CREATE TABLE IF NOT EXISTS Preferences (PreferenceKey TEXT, PreferenceValue TEXT);";
        sqLiteDatabase.execSQL(sqlCommand);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
