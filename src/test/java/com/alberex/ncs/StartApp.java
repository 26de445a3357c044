/*
 * Starts the stub server with the sample school and launches the splash with the intent the
 * package manager returns for this package. Two seconds of main-looper time let the splash hand
 * over to the login screen. Once the branch spinner has its adapter, the screen's texts and branch
 * names are printed and the decor view is drawn into a PNG. The server is stopped in a finally
 * block, so a failure at any step does not leave it running.
 */
package com.alberex.ncs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: serves the sample school (stubs/sample-school.json) on the stub server, launches
 * the app as Android would, lets the splash open the login screen, prints what it shows and writes
 * target/login-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startServer("stubs/sample-school.json");
        try {
            // The launch intent comes from the package manager, so the splash receives the same
            // intent a home-screen launch would give it.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            HandlerActivity splash = Robolectric.buildActivity(HandlerActivity.class, launch).setup().get();
            // Two seconds matches the splash delay that SplashTest checks; less would leave the
            // login screen unstarted and next() would find nothing.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            LoginActivity login = TestSupport.next(splash, LoginActivity.class);
            // Printing waits for the branch list, otherwise the spinner would still be empty in
            // the output.
            TestSupport.waitFor(() -> login.branchSpinner.getAdapter() != null);

            View screen = login.getWindow().getDecorView();
            System.out.println("Login screen shows:\n" + TestSupport.texts(screen));
            System.out.println("Branch choices: " + String.join(", ", login.branchNames));
            // The bitmap matches the decor view's size; with the configured w360dp-h640dp at xhdpi
            // (2x), that is 720 by 1280 pixels. Drawing real pixels depends on the NATIVE graphics
            // mode.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory; PNG is lossless, so the quality value
            // of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream("target/login-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            TestSupport.stopServer();
        }
    }
}
