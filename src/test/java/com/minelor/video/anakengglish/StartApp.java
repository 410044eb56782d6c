/*
 * Launches whichever activity the manifest's launcher intent names, lets the main looper settle,
 * draws the window's decor view into a bitmap with native graphics and writes that bitmap as a
 * PNG.
 */
package com.minelor.video.anakengglish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and saves the window as
 * target/screen.png. Not part of the test run: mvn test -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the intent, so the screenshot follows any change of launcher
        // activity.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        View window = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        // Idling lets posted work such as fragment transactions and layout finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        // Uses the decor view's size after setup; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
