/*
 * Runs a list of AppActivity calls, given in a system property, against a live Robolectric
 * activity. It then prints the content's view tree, any dialog still showing and the latest toast.
 * Log output goes to standard output, so the ads' log lines appear between the calls.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, makes the calls that the game's script would make and prints
 * the screen. Kept out of the test run; the README gives its command, with the calls in
 * -Dcalls='showBanner;showInterstitial 1': a static method of AppActivity, then its argument.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Calls are split on semicolons; blank ones, and the empty default, are skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) continue;
            // Only the first space splits, so a JSON argument may hold spaces.
            String[] parts = call.trim().split(" ", 2);
            boolean found = false;
            // Every declared method with the name is invoked, so an overloaded name runs each
            // overload with the same argument. A method that takes an argument but gets none
            // throws.
            for (Method method : AppActivity.class.getDeclaredMethods()) {
                if (!method.getName().equals(parts[0])) continue;
                Class<?>[] types = method.getParameterTypes();
                // An int parameter gets the argument parsed, so "showInterstitial 1" passes 1; any
                // other parameter gets the text as it is.
                method.invoke(null, types.length == 0 ? new Object[0]
                        : new Object[] {types[0] == int.class ? Integer.valueOf(parts[1].trim()) : parts[1]});
                found = true;
            }
            if (!found) System.out.println("No such call: " + parts[0]);
            // Idling after each call lets its posted answers arrive before the next call.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen:");
        print(activity.findViewById(android.R.id.content), "  ");
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.findViewById(android.R.id.content), "  ");
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName()
                + " " + new String[] {"VISIBLE", "INVISIBLE", "GONE"}[view.getVisibility() / 4]
                + " " + view.getWidth() + "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            line += " margins left " + margins.leftMargin + " top " + margins.topMargin;
        }
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        System.out.println(line);
        // Children are printed depth-first, each two spaces further in.
        if (!(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
