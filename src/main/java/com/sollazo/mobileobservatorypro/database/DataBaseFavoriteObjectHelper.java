package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

/**
 * Handles creating the Favorite object database and 
 * the table "ObjectID" if necessary
 */
public class DataBaseFavoriteObjectHelper extends SQLiteOpenHelper implements BackupRestoreInterface{

	/**
	 * A SQLException is rethrown, so a failed create is rolled back and not recorded as done.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		try{
			db.execSQL("CREATE TABLE IF NOT EXISTS ObjectID (ObjectID TEXT);");
		}
		catch(SQLException e){
			throw e;
		}
	}

	/**
	 * The schema is at version 1, so nothing migrates; raising the version passed below needs
	 * steps here.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	

	/**
	 * @param context
	 * @param name
	 * @param factory
	 * @param version
	 */
	public DataBaseFavoriteObjectHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	public static DataBaseFavoriteObjectHelper instance;

	/**
	 * Singleton pattern. Returns always the same instance after first creation
	 * @param context application context
	 * @return single instance of the DataBaseFavoriteObjectHelper
	 */
	public static synchronized DataBaseFavoriteObjectHelper getInstance(Context context){
	    // The first caller's application context is kept; contexts passed later are ignored.
	    if(DataBaseFavoriteObjectHelper.instance==null){
	        // The database file name and version 1 are fixed here; changing the version triggers
	        // onUpgrade.
	        DataBaseFavoriteObjectHelper.instance=new DataBaseFavoriteObjectHelper (
	                context.getApplicationContext(),
	                "favorite_objects.db",
	                null,
	                1);
	    }
	    return DataBaseFavoriteObjectHelper.instance;
	}

}
