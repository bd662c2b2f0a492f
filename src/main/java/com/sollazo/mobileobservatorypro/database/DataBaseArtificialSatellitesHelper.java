package com.sollazo.mobileobservatorypro.database;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollazo.mobileobservatory.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ValueAdapter;

/**
 * Handles copying the database from the local assets-directory and 
 * copying it to the internal storage of the device. All further database 
 * opens do not involve the assets-folder.
 */
public class DataBaseArtificialSatellitesHelper extends SQLiteOpenHelper {

	protected DataBaseArtificialSatellitesHelper() {
		super(null, null, 0, null);
	}

	/**
	 * Copies the database from the assets if it does not exist yet.
	 * @param context context of the activity
	 */
	public static void copyDatabaseIfMissing(Context context) {
		// Check if Satellite Database exists
		boolean databaseExists = false;
		// Any failure while resolving or checking the path counts as "missing", so a copy is
		// attempted.
		try{
			File dbFile = new File(context.getDatabasePath("artificial_satellites.db").toString());
			databaseExists = dbFile.exists();
		} catch(Exception e){}
		// An existing file is never replaced, even when the bundled asset differs.
		if(!databaseExists){
			try {
				// Only IOException reaches the dialog branch. FileNotFoundException from opening
				// the output file is an IOException, so it lands here too.
				copyDatabaseFromAssets(context);
			} catch (IOException e) {
				// Building and showing a dialog needs a Context that can host a window, such as an
				// Activity; an application context is not enough.
				AlertDialog noDatabase = new AlertDialog.Builder(context)
						.setMessage(context.getString(R.string.CouldNotCreateDatabase, "Object Descriptions"))
						.setCancelable(true)
						.setPositiveButton(context.getString(R.string.Close),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int j) {
							}
						}).create();
				noDatabase.show();
				ValueAdapter.throwError("Error copying database");
			}
		}
	}
	
	/**
	 * The parent folder must exist first, or FileOutputStream fails with FileNotFoundException.
	 * mkdir creates only one missing level.
	 */
	public static void copyDatabaseFromAssets(Context context) throws FileNotFoundException{
			// Create database Folder, if necessary
			if(!(new File (context.getDatabasePath("artificial_satellites.db").toString()).getParentFile()).exists()){
				(new File (context.getDatabasePath("artificial_satellites.db").toString()).getParentFile()).mkdir();
			}
			// The output is opened outside the try block, so a failure here propagates to the
			// caller instead of reaching throwError.
			OutputStream myOutput = new FileOutputStream(context.getDatabasePath("artificial_satellites.db").toString());
			InputStream myInput = null;
			try{    
				//Open your local db as the input stream
				byte[] buffer = new byte[1024];
				myInput = context.getAssets().open("databases/artificial_satellites.db"); 
				int length; 
				// Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop.
				while ((length=myInput.read(buffer)) > 0){ 
					myOutput.write(buffer, 0, length); 
				}
				//Close the streams 
				myInput.close(); 
				myOutput.flush(); 
				myOutput.close(); 
			} catch(IOException e){
				closeQuietly(myInput);
				closeQuietly(myOutput);
				new File(context.getDatabasePath("artificial_satellites.db").toString()).delete();
				ValueAdapter.throwError("Could not assemble ArtificialSatellites database");
			}       
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
