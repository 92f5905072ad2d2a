package com.garvefen.healthmgr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import app.network.RetrofitClient;
import backend.BackendStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric (README: "Start the program"): launches the launcher activity
 * from the manifest as Android does, follows the screens the app opens by itself and writes a PNG of
 * each to target/screens/. The app talks to the backend stand-in (stubs/server) on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop follows at most 10 screens, so a loop of screens cannot run forever. It ends
        // when a screen starts no other.
        for (int i = 0; next != null && i < 10; i++) {
            Activity a = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs the new screen's posted work before its picture is taken.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + shoot(a));
            // Starts made through the application are checked first, then those made by the
            // activity.
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(a).getNextStartedActivity();
        }
    }

    /** Draws the activity's window into target/screens/<class name>.png. */
    public static File shoot(Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        // The size is at least 1x1, because a window that is not laid out reports 0, which
        // createBitmap rejects.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/" + a.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use; like the file, it is relative to the working
        // directory.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
