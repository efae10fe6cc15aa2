/*
 * A single test that acts as a launcher: it resolves the start intent, then builds the activity
 * the intent names, runs two seconds of main-looper time and takes the next intent that screen
 * started, so a chain like splash to home is followed to its end. The loop stops when no activity
 * was started or the started intent has no component. The final screen's visible texts are printed
 * depth-first, and its decor view is drawn into a bitmap and written as a PNG.
 */
package com.me.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would: the manifest's launcher activity, or the
 * registered activity named by -Dactivity with string extras from -Dextras (key=value,...). It runs
 * the main looper and follows each activity a screen starts, then prints the texts of the screen it
 * ends on and saves a PNG of it under target/. Not part of the default test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first match; if the manifest declares no launcher activity, get(0) throws
            // and the run fails.
            ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setComponent(new ComponentName(launcher.packageName, launcher.name));
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
            // Only a check: getActivityInfo throws NameNotFoundException for a class not
            // registered in the manifest, so a wrong name fails here; the returned info is unused.
            app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        }
        for (String extra : System.getProperty("extras", "").split(",")) {
            // A limit of 2 splits only at the first "=", so "a=b=c" gives key "a" and value "b=c";
            // items without "=", including the empty default, are skipped.
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        Activity activity;
        do {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null);

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Uses the laid-out size of the decor view; native graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
