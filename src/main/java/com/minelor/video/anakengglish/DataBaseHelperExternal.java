/*
 * Opens an SQLite database file in a directory the caller supplies, for raw read/write SQL, next
 * to an SQLiteOpenHelper built over the same file name whose create and upgrade hooks do nothing.
 * The constructor only stores the path and builds the helper. openDataBase must run before qryExec
 * or selectTable, because both use myDataBase, which stays null until then.
 */
package com.minelor.video.anakengglish;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelperExternal {
private String DB_PATH = null;
private static String DB_NAME =  "update.jpg";// Database name
public SQLiteDatabase myDataBase;
 
private final Context myContext;
private MyProperties model = MyProperties.getInstance();

private SQLiteOpenHelper SQLiteHelper;

public DataBaseHelperExternal(Context context, String pathDBBaru) {
	 this.myContext = context;
	 // openDataBase joins this path to DB_NAME by plain string concatenation, so the path must
	 // already end with a separator.
	 DB_PATH =pathDBBaru;
	 


		 	// The helper is registered at version 1 with empty callbacks, so it never creates or
		 	// migrates tables itself.
		 	SQLiteHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
		 		
		 		@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 		 }
		 		@Override public void onCreate(SQLiteDatabase db) { }
		 	};

		 
	 
}
	/**
  * Open the database, so we can query it
  * @throws SQLException if the database is not opened
  */
 public void  openDataBase() throws SQLException {
     //Open the database
	  myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
 }
 /**
  * Close database if we have opened it
  */
 public synchronized void close() {
     // The null check lets close run even when openDataBase was never called or threw.
     if (myDataBase != null)
         myDataBase.close();
     
     SQLiteHelper.close();
 }
 
 public void qryExec(String queryStr) {
	 myDataBase.execSQL(queryStr);
}
 
 
 public Cursor selectTable(String qry){
	 SQLiteHelper.getReadableDatabase();

	 return myDataBase.rawQuery(qry, null);
}
 
 
 public void onCreate(SQLiteDatabase db) {
 }
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	 
 }
 	


}
