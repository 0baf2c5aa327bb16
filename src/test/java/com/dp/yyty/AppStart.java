/*
 * Runs the launch path end to end. It prints the backend and broker URLs, launches SplashActivity
 * with a MAIN/LAUNCHER intent and advances the clock 3 s into MainActivity. Once the screen's text
 * passes 100 characters, it prints that text and renders the decor view into a PNG.
 */
package com.dp.yyty;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dp.yyty.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend's replacement on loopback, then the launcher screen as Android's launcher
 * opens it; after the splash's 3 s MainActivity opens. Prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestApp.server().url() + "  broker: " + TestApp.server().brokerUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper 3000 ms fires the splash's delayed start of MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity main = TestApp.openNext(splash);
        // More than 100 characters of visible text is taken to mean Home's lists have loaded.
        // Without this wait, the screenshot could show empty lists.
        TestApp.waitFor("Home's lists", () -> TestApp.texts(main.getWindow().getDecorView()).length() > 100);
        View decor = main.getWindow().getDecorView();
        System.out.println("screen: " + TestApp.texts(decor));
        // Native graphics mode and the 360x640dp xhdpi qualifier give the decor a real pixel size
        // to draw into.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The output folder comes from the screenshot.dir system property and defaults to
        // target/screenshots. mkdirs does nothing if the folder already exists.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            // compress returns false when encoding fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
