/*
 * Starts the activity that the manifest's launch intent names, taps through to MainActivity, and
 * writes the visible view tree to target/main-screen.txt for inspection. dump walks the tree depth
 * first and leaves out any view that is not VISIBLE, together with its children. The test ends by
 * checking that only a second back press finishes the main screen.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

/**
 * Starts the app as its launcher does, taps through to MainActivity and leaves what the screen
 * shows, its view tree, in target/main-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @SuppressWarnings("unchecked")
    @Test
    public void launcherOpensMainScreen() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName returns Class<?>, so the cast to an Activity class is unchecked.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(first instanceof FirstActivity);

        first.findViewById(R.id.rl_wifi_discorrect).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FirstActivity finishes itself once it has started MainActivity.
        assertTrue(first.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets posted work, such as fragment views, settle before the tree is dumped.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder();
        dump(main.getWindow().getDecorView(), "", screen);
        // The path is relative to the test's working directory.
        new File("target").mkdirs();
        try (FileWriter out = new FileWriter("target/main-screen.txt")) {
            out.write(screen.toString());
        }
        assertTrue(screen.toString().contains("rl_main_home"));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press leaves the screen open. The second press, with no time passing in
        // between, finishes it.
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    static void dump(View view, String indent, StringBuilder out) {
        // Skips INVISIBLE and GONE views and their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // Only the app's own resource IDs, whose package byte is 0x7f, are named. Framework IDs
        // and generated IDs stay unnamed.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            // Also covers TextView subclasses such as Button and EditText.
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
