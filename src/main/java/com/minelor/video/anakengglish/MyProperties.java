/*
 * The app's shared state: the open database helper and the video list that MainActivity fills
 * and VideoListFragment shows, plus loading a thumbnail from assets into an ImageView.
 */
package com.minelor.video.anakengglish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MyProperties {
    private static MyProperties mInstance;

    public DataBaseHelper helper;
    public ArrayList<HashMap<String, String>> listVideoAsli = new ArrayList<>();

    public static synchronized MyProperties getInstance() {
        if (mInstance == null) mInstance = new MyProperties();
        return mInstance;
    }

    /** A missing file leaves the ImageView as it was. */
    public void loadDataFromAsset(Context context, String fileName, ImageView imageView) {
        try (InputStream ims = context.getAssets().open(fileName)) {
            imageView.setImageDrawable(Drawable.createFromStream(ims, null));
        } catch (IOException ex) {
            Log.d("ASSET", "Tidak ada gambar " + fileName);
        }
    }
}
