/*
 * Prints the label of each splash button that is visible once the two-second spinner is gone. It
 * asserts nothing, so it fails only on an exception.
 */
package com.tallera.videosplay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int id : new int[]{R.id.btn_start, R.id.btn_rate_us, R.id.btn_share_app, R.id.btn_contact_us}) {
            // Assumes each button is a ViewGroup whose first child is its TextView label; any
            // other layout throws ClassCastException.
            ViewGroup button = splash.findViewById(id);
            if (button.isShown()) {
                System.out.println(((TextView) button.getChildAt(0)).getText());
            }
        }
    }
}
