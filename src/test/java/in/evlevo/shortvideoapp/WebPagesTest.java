/*
 * Drives the two WebView screens under Robolectric, where no page really loads. The tests read the
 * shadow WebView's last loaded URL and history, and they call each screen's WebViewClient
 * callbacks by hand. Connectivity is switched with TestServer's goOffline and goOnline, and no
 * server is started.
 */
package in.evlevo.shortvideoapp;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The privacy policy and the publisher's apps in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Assertions compare strings, so this must equal the exact URL the privacy screen loads.
     */
    private static final String PRIVACY = "https://www.clipshare.example/privacy.html";

    @Test
    public void privacyPolicyLoadsWithTheLoaderAndBackStepsThroughItsPages() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = activity.mAPrivacyWvPrivacy;
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        assertEquals(PRIVACY, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The shadow fires no page callbacks, so start and finish are called here to see the
        // loader turn on and off.
        client.onPageStarted(web, PRIVACY, null);
        assertEquals(View.VISIBLE, activity.mLoader.getVisibility());
        client.onPageFinished(web, PRIVACY);
        assertEquals(View.GONE, activity.mLoader.getVisibility());

        shadow.pushEntryToHistory(PRIVACY);  // the page history a real WebView keeps
        // true means the screen handled the link itself by loading it in the same WebView, as the
        // last loaded URL then shows.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.clipshare.example/terms.html"));
        assertEquals("https://www.clipshare.example/terms.html", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("https://www.clipshare.example/terms.html");
        // With two history entries the back key is consumed and goBack runs once, returning the
        // shadow to the first page.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(PRIVACY, web.getUrl());
        // On a second back press with one entry left, goBack is not called again; nothing else the
        // screen does is asserted.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void moreAppsLoadsThePublisherPageAndSendsStoreLinksToTheMarket() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        WebView web = activity.mAMoreWvMoreApp;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The publisher page starts loading on create, and only its prefix is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://play.google.com/store/apps/developer?id="));

        // A store details link becomes a VIEW intent on the market scheme carrying the same id
        // query, and it is not loaded in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=org.example.game"));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.example.game", market.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/about"));
        assertEquals("https://www.example.org/about", shadowOf(web).getLastLoadedUrl());
        // getNextStartedActivity already popped the market intent above, so null proves the
        // ordinary link started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineBothPagesShowTheErrorViewWhoseRetryLoadsOnceOnline() {
        // Going offline before the activities are built means their first load already sees no
        // network.
        goOffline();
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, more.mErrorView.getVisibility());
        assertNull(shadowOf(more.mAMoreWvMoreApp).getLastLoadedUrl());

        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertEquals(activity.getString(R.string.label_sorry), activity.mErrorView.titleView.getText().toString());
        // A retry while still offline keeps the error view and loads nothing.
        activity.mErrorView.retryButton.performClick();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertNull(shadowOf(activity.mAPrivacyWvPrivacy).getLastLoadedUrl());

        goOnline();
        // Back online, the same retry hides the error view and loads the page.
        activity.mErrorView.retryButton.performClick();
        assertEquals(View.GONE, activity.mErrorView.getVisibility());
        assertEquals(PRIVACY, shadowOf(activity.mAPrivacyWvPrivacy).getLastLoadedUrl());
    }
}
