/*
 * Checks that DataBaseHelperExternal works on a database file named update.jpg in the folder it is
 * given: SQL run through qryExec creates a table and a row, selectTable reads the row back, and
 * close leaves the connection shut.
 */
package com.minelor.video.anakengglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperExternalTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsSqlOnUpdateJpgInTheGivenFolder() {
        // Creates an empty SQLite file under that name, so the helper has a database to open.
        SQLiteDatabase.openOrCreateDatabase(new File(folder.getRoot(), "update.jpg"), null).close();
        DataBaseHelperExternal helper = new DataBaseHelperExternal(RuntimeEnvironment.getApplication(),
                folder.getRoot().getPath() + File.separator);
        helper.openDataBase();
        helper.qryExec("create table daftar_lagu (_id integer, judul text)");
        helper.qryExec("insert into daftar_lagu values (30, 'Baru')");
        try (Cursor cursor = helper.selectTable("select judul from daftar_lagu where _id = 30")) {
            cursor.moveToFirst();
            assertEquals("Baru", cursor.getString(0));
        }
        helper.close();
        // Reads the helper's myDataBase field directly to show that close really shut the
        // connection.
        assertFalse(helper.myDataBase.isOpen());
    }
}
