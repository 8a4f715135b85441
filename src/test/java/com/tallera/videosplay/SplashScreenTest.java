/*
 * Checks the launch screen: the delay before the spinner gives way to the buttons, the rate, share
 * and contact buttons, and the interstitial gate on Start. tap() clicks a button, then drains the
 * main looper so the interstitial's posted close runs and any navigation it releases appears as
 * the next started activity.
 */
package com.tallera.videosplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.tallera.videosplay";
    private SplashScreen splash;

    @Before
    public void setUp() {
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private Intent started() {
        // Each call removes one intent and gives null when none has started since the last call.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Taps a button and lets the interstitial close. */
    private Intent tap(int id) {
        splash.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    @Test
    public void spinnerGivesWayToButtonsAfterTwoSeconds() {
        View spinner = splash.findViewById(R.id.spin_kit), buttons = splash.findViewById(R.id.container_main);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
    }

    @Test
    public void rateOpensStoreAppElseStorePage() {
        assertEquals("market://details?id=com.tallera.videosplay", tap(R.id.btn_rate_us).getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // checkActivities makes startActivity throw ActivityNotFoundException for intents that
        // nothing resolves. Only the web intent resolves, so the market intent fails and the
        // screen falls back to the store page.
        shadowOf(splash.getApplication()).checkActivities(true);
        assertEquals(STORE_PAGE, tap(R.id.btn_rate_us).getDataString());
    }

    @Test
    public void shareSendsStoreLink() {
        Intent send = tap(R.id.btn_share_app);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The store link ends the shared text; anything may precede it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void contactScreenAddressOpensMail() {
        Intent contact = tap(R.id.btn_contact_us);
        assertEquals(pleaseContact.class.getName(), contact.getComponent().getClassName());
        pleaseContact screen = Robolectric.buildActivity(pleaseContact.class, contact).setup().get();
        TextView text = screen.findViewById(R.id.contact_text);
        ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)[0].onClick(text);
        // Clicking a URLSpan starts ACTION_VIEW on its URL, so the mail link becomes the next
        // started activity.
        assertEquals("mailto:contact@example.com", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void startOpensPlayerScreenAndInterstitialGatesEveryThirdTapWhileLoaded() {
        // Taps made without idling keep the first ad open, so the navigation it holds is released
        // only at the idle below.
        View start = splash.findViewById(R.id.btn_start);
        start.performClick();
        assertNull(started()); // the ad is up
        start.performClick();
        assertNotNull(started());
        start.performClick();
        assertNotNull(started());
        start.performClick();
        assertNotNull(started()); // no ad loaded yet
        // Idling delivers the first ad's close, which starts the FirstActivity held from tap 1
        // and, as the next tap shows, loads a new ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirstActivity.class.getName(), started().getComponent().getClassName()); // the first ad closed
        start.performClick();
        assertNull(started()); // the ad loaded on close
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started());
    }
}
