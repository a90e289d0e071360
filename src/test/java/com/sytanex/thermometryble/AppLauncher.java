package com.sytanex.thermometryble;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as the README's "Run" says: Robolectric launches the manifest's
 * launcher activity against the backend replacement that is already running (it starts none),
 * lets the app run for a few seconds while following the activities it starts, then prints where
 * it got to (screen, visible texts, last toast).
 * Not a test of the suite (its name does not end in Test): run it with -Dtest=AppLauncher.
 * -Dlauncher.seconds (default 8) sets the run time; -Dlauncher.taps (default 确定, the first
 * start's permission prompt) lists texts that the user taps, each once, when they show; an entry
 * "@id/name" taps the view with that id (an icon without text), "hint=text" types the text into
 * the field that shows that hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for; storage is there; local services bind.
        AppTest.prepareHome();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[launcher] starting " + launcher.getComponent().getClassName());
        Activity screen = start(launcher);

        List<String> taps = new ArrayList<>();
        for (String text : System.getProperty("launcher.taps", "确定").split(",")) {
            if (!text.isEmpty()) {
                taps.add(text);
            }
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launcher.seconds", 8);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            // A frame: drawing moves what slides on (the drawer opening, say), as a screen does.
            for (View root : windows(screen)) {
                root.draw(frame);
            }
            for (View root : windows(screen)) {
                for (int i = 0; i < taps.size(); i++) {
                    View view = find(root, taps.get(i));
                    if (view != null) {
                        String tap = taps.remove(i);
                        if (tap.indexOf('=') > 0) {
                            System.out.println("[launcher] typing " + tap);
                            ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1));
                        } else {
                            System.out.println("[launcher] tapping " + tap);
                            view.performClick();
                        }
                        break;
                    }
                }
            }
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
                if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                    next.setClassName(app, target.activityInfo.name);
                    System.out.println("[launcher] starting " + target.activityInfo.name);
                    screen = start(next);
                } else {
                    System.out.println("[launcher] handed to the system: " + next);
                }
            }
        }

        System.out.println("[launcher] got to " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        for (View root : windows(screen)) {
            printTexts(root);
        }
        System.out.println("[launcher] last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The first shown view that a -Dlauncher.taps entry names: by its text, "@id/name" or "hint=text". */
    private static View find(View view, String tap) {
        if (!view.isShown()) {
            return null;
        }
        int eq = tap.indexOf('=');
        boolean named;
        if (tap.startsWith("@id/")) {
            named = view.getId() == view.getResources().getIdentifier(tap.substring(4), "id",
                    view.getContext().getPackageName());
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            named = eq > 0 ? tap.substring(0, eq).equals(String.valueOf(text.getHint()))
                    : tap.equals(text.getText().toString());
        } else {
            named = false;
        }
        if (named) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), tap);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's window, then the dialogs showing over it. */
    private static List<View> windows(Activity screen) {
        List<View> roots = new ArrayList<>();
        roots.add(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[launcher]   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
