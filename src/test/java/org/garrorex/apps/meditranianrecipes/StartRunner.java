/*
 * Robolectric harness that launches whatever activity the manifest names as launcher, waits for
 * its images and renders the window to target/start.png. It then prints every non-empty text on
 * screen. Native graphics mode makes drawing produce real pixels, and the qualifiers give the
 * window a phone-sized 360 by 740 dp layout. The two recursive helpers walk the view tree
 * depth-first from the decor view.
 */
package org.garrorex.apps.meditranianrecipes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the launcher activity, writes target/start.png and prints the texts
 * shown. Run with: mvn test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartRunner {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the launch Intent, so the harness follows whatever
        // the manifest names.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View root = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        // Polls in 100 ms steps while any ImageView still lacks a drawable, giving Picasso's
        // asynchronous loads up to 100 rounds, about 10 seconds of looper time. After that it
        // renders anyway.
        for (int i = 0; i < 100 && imageMissing(root); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more second of idle time lets any remaining posted work and layout settle before
        // drawing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bitmap takes the laid-out decor view's size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the process working directory. The quality value of 100 has no
        // effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    /**
     * Returns true as soon as any ImageView in the subtree has no drawable; other views and empty
     * groups count as ready. An ImageView left empty by design keeps the polling loop running its
     * full 100 rounds.
     */
    private static boolean imageMissing(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() == null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (imageMissing(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // Prints only the text content, skipping views whose text is empty; hints are not read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
