/*
 * The bundled SQLite database: createDataBase copies it from assets into the app's database
 * folder on first run, openDataBase opens that copy, qrySelec runs a query on it.
 */
package com.minelor.video.anakengglish;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper {
    private static final String DB_NAME = "lagu.db";
    private final Context myContext;
    private final File dbFile;
    private SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {
        myContext = context;
        dbFile = context.getDatabasePath(DB_NAME);
    }

    /** Copies the database from assets unless an earlier run already did. */
    public void createDataBase() throws IOException {
        if (dbFile.exists()) return;
        dbFile.getParentFile().mkdirs();
        try (InputStream in = myContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    public void openDataBase() throws SQLException {
        myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public Cursor qrySelec(String qry) {
        return myDataBase.rawQuery(qry, null);
    }
}
