/*
 * Boots the app the way the launcher does and prints, as text and optionally as a PNG, what the
 * first screen shows; with -Dagree=true it also accepts the consent dialog and prints the screen
 * started afterwards. The first activity is found through the package's launch intent, not named
 * directly. print walks the view tree and outputs only visible text that is on screen, and show
 * adds a fixed-size render to a file when native graphics are available.
 */
package com.telvimex.chessre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: starts the content server replacement on localhost and
 * the app as the launcher does (App, then the launcher activity), and prints what the first screen
 * shows. With -Dagree=true the user ticks the box and agrees, and the main screen is printed too.
 * Screenshots go to target/screens/ where native graphics run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTest {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the launcher activity is the one
        // the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(first, launch).setup().get();
        System.out.println("content server: " + server.getUrl());
        // When the first screen opened a dialog, that dialog is printed instead of the activity
        // behind it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("first screen: " + first.getSimpleName(), dialog != null ? dialog.getWindow().getDecorView() : start.getWindow().getDecorView());
        // Boolean.getBoolean reads the system property "agree"; without it, or with no dialog, the
        // run ends after the first screen.
        if (dialog == null || !Boolean.getBoolean("agree")) {
            return;
        }
        ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
        dialog.findViewById(R.id.tv_close).performClick();
        // Waits without taking the intent; peek leaves it for the next line to read.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        Class<? extends Activity> main = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(main, next).setup().get();
        // Runs the looper for about 3 s of real time so the new screen's requests can fill it
        // before it is printed.
        long until = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > until);
        show("after consent: " + main.getSimpleName(), screen.getWindow().getDecorView());
    }

    private static void show(String title, View root) {
        System.out.println("==== " + title);
        print(root);
        try {
            // Measured and laid out at a fixed 1080 by 1920 so the screenshot has a stable size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Every run of non-word characters in the title becomes one underscore, for example
            // "first screen: X" gives "first_screen_X.png".
            File file = new File("target/screens/" + title.replaceAll("\\W+", "_") + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("no screenshot here: " + e);
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only what is on the screen: pages of a pager beside the shown one are laid out off it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
