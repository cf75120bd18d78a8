/*
 * Runs with native graphics on a fixed 360x640 dp xhdpi screen, so the decor view has real pixels
 * to draw. start moves past the launcher screen only when an account is given, and even then at
 * most to the one screen the login click starts. show prints the visible texts depth first and
 * then writes the picture.
 */
package com.example.smartlink;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not part of the test run: starts the cloud stand-in, runs the
 * app from its manifest's launcher activity, logs in when -Daccount and -Dpassword are given, and
 * prints the screen's activity and texts, with a PNG of it under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("cloud stand-in at " + Cloud.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.smartlink");
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        String account = System.getProperty("account");
        if (account != null) {
            ((EditText) screen.findViewById(R.id.account)).setText(account);
            ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.login).performClick();
            Activity login = screen;
            // Waits until the login screen has queued a new activity or is finishing; peek leaves
            // the intent queued for getNextStartedActivity below.
            Cloud.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing(), 10);
            Intent next = shadowOf(login).getNextStartedActivity();
            // With no started activity, as after a refused login, the login screen itself is what
            // gets shown.
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // The condition never holds, so this wait only lets its limit of 3 run out, giving late
        // replies time to fill the screen before it is read.
        Cloud.waitFor(() -> false, 3);
        show(screen);
    }

    private static void show(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // At 360x640 dp and xhdpi's 2 pixels per dp, a full-screen decor view gives a 720x1280
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity's simple name, so a later run on the same screen
        // overwrites it.
        File file = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so texts in hidden
        // fragments are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // EditText contents are bracketed to set input apart from labels: an account field
            // holding abc prints as [abc].
            System.out.println("  " + (view instanceof EditText ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
