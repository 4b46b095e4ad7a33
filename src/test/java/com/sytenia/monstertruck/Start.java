/*
 * Repeats the steps the tests take but carries on even if the wait times out, so the printed
 * values show whatever state was reached.
 */
package com.sytenia.monstertruck;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsServer;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ConfigServer;

/**
 * The start (README): the config server stand-in, then the app as the launcher starts it; prints
 * what it holds and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        HttpsServer server = ConfigServer.start(Path.of("stubs/config"));
        AndroidLauncher_ activity = Host.launch();
        // The result is not checked, so after ten seconds the run goes on with whatever state it
        // has.
        Host.idleUntil(() -> activity.config != null && activity.findViewById(R.id.admob).getVisibility() == View.VISIBLE);
        // Stopped once loading is done so the port is free for the next start.
        server.stop(0);
        System.out.println("config: " + activity.config);
        System.out.println("banner shows: " + (activity.findViewById(R.id.admob).getVisibility() == View.VISIBLE));
        System.out.println("game view: " + ((ViewGroup) activity.findViewById(R.id.app)).getChildAt(0));
        // Drawing the decor view into a bitmap relies on the NATIVE graphics mode above, which
        // renders real pixels.
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target folder must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
