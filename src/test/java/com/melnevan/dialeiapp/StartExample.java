/*
 * Runs the app's startup under Robolectric with native graphics. It starts the Backend and
 * launches the activity named by the launch intent for the package. It then waits for that
 * activity to start another one and launches that too. The second screen's visible, nonempty texts
 * are printed, and the screen is drawn into an ARGB bitmap and written as PNG. Nothing is
 * asserted: the printed lines and the image are the result.
 */
package com.melnevan.dialeiapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the backend stand-in, the manifest's launcher, the screen it opens; prints that screen's texts and
 * draws it to target/start-example.png. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.start());
        launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // A one-element array so the lambda can keep the intent it finds. Each check takes the
        // next started intent from the application's shadow.
        Intent[] next = {null};
        Backend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        View screen = launch(next[0]).getWindow().getDecorView();
        Backend.waitFor(() -> true);
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start-example.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("screen: " + intent.getComponent().getClassName());
        // The class is loaded by the name in the intent's component. asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the intent makes getIntent return it, so its extras reach the screen.
        // setup drives create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printTexts(View v) {
        // Skips hidden views with their whole subtree. isShown is false when the view or any
        // ancestor is not visible.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so texts print in tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
