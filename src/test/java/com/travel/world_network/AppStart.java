/*
 * Launches the app's launcher activity under Robolectric, the same way the home screen would, then
 * prints the opened activity's class name and the text of each Button in its view tree. The
 * launcher activity is read from the package manager's launch intent, so the test follows whatever
 * entry point the manifest declares.
 */
package com.travel.world_network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, in Robolectric: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the activity registered as the launcher entry; without one
        // this returns null and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is loaded by name from the intent's component, and setup() takes it
        // through create, start and resume so its views exist.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Opened " + activity.getClass().getName());
        printButtons(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk in child index order; each Button's text is printed indented under the
     * "Opened" line.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
