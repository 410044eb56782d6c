/*
 * The launcher: a toolbar, the fragment container and a banner. It opens the bundled database,
 * fills the shared video list from daftar_lagu and shows VideoListFragment, which opens
 * PlayVideoFragment; the player switches full-screen mode on through setFullScreenMode.
 */
package com.minelor.video.anakengglish;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    /** Map key and daftar_lagu column pairs, the same keys as MainMusik's ambilJudul. */
    private static final String[][] KEYS = {{"ID", "_id"}, {"IDLAGU", "_lagu"}, {"CAT", "cat"},
            {"JUDUL", "judul"}, {"LIRIK", "lirik"}, {"DURATION", "duration"}, {"LINGDO", "urlling"},
            {"URLNYA", "url"}};

    /**
     * Shared singleton: writing helper and listVideoAsli here makes them visible to every other
     * caller of MyProperties.getInstance(), including MainAdapter.
     */
    private final MyProperties model = MyProperties.getInstance();
    /**
     * Kept as a field so setFullScreenMode can hide and show the banner later.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = findViewById(R.id.adView);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.ADMOB_BANNER_UNIT_ID));
        adView.loadAd(new AdRequest.Builder().build());

        model.helper = new DataBaseHelper(this);
        // Without the copied database the list cannot be filled, so a failed copy stops the app
        // with an Error instead of going on with no data.
        try {
            model.helper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // Comes after createDataBase because OPEN_READWRITE without the create flag fails when the
        // file is not there yet.
        model.helper.openDataBase();
        // A fresh list on each onCreate, so a recreated activity does not add the rows a second
        // time to the singleton's list.
        model.listVideoAsli = new ArrayList<>();
        Cursor cursor = model.helper.qrySelec("select * from daftar_lagu order by urlling,cat");
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            // Each row becomes a map from the eight KEYS names to column text;
            // getColumnIndexOrThrow fails at once if daftar_lagu lacks any of those columns.
            for (String[] key : KEYS) map.put(key[0], cursor.getString(cursor.getColumnIndexOrThrow(key[1])));
            model.listVideoAsli.add(map);
        }
        cursor.close();

        // Only on a fresh start: after recreation the fragment manager restores the fragment that
        // was shown, and replacing it would throw away a restored player.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new VideoListFragment())
                    .commit();
        }
    }

    /** On for the player: no action bar, no banner, FLAG_FULLSCREEN; off for the list. */
    public void setFullScreenMode(boolean fullScreen) {
        if (fullScreen) {
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getSupportActionBar().show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        adView.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_rate is handled and consumed here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_rate) {
            MainMusik.rateMyApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
