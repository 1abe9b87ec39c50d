/*
 * Shows a web page of the publisher's apps in a WebView, with a loader during page loads and an
 * error view when there is no network. onCreate binds the views, enables JavaScript and installs
 * MoreAppWebClient before any load, then either loads the page or shows the error. The retry
 * listener runs the same network check again. The client shows the loader when a page starts and
 * hides it when it finishes, keeps ordinary links inside the WebView and hands Play Store links to
 * the store app.
 */
package in.evlevo.shortvideoapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

import unnamed.NetworkUtil;

public class MoreAppActivity extends BaseActivity {

    @BindView(R.id.error_view)
    public ErrorView mErrorView;

    @BindView(R.id.a_more_wv_more_app)
    public WebView mAMoreWvMoreApp;

    @BindView(R.id.loader)
    public Loader mLoader;

    @BindView(R.id.toolbar_common)
    public Toolbar mToolbar;

    /**
     * As an inner class it can reach the activity's WebView and its loader methods; it decides
     * where each link the user follows is opened.
     */
    public class MoreAppWebClient extends WebViewClient {

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            MoreAppActivity.this.hideLoader();
            super.onPageFinished(webView, url);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            MoreAppActivity.this.showLoader(R.string.label_video_loadinging);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A link without the Play Store host or without a query string loads in place;
            // returning true tells the WebView the navigation is already handled.
            if (!url.contains("play.google.com") || !url.contains("?")) {
                webView.loadUrl(url);
                return true;
            }
            // Open Play Store links in the Play Store app, or in the WebView if it is missing
            try {
                String query = url.substring(url.lastIndexOf("?"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details" + query));
                MoreAppActivity.this.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                MoreAppActivity.this.mAMoreWvMoreApp.loadUrl(url);
                return false;
            }
        }
    }

    /**
     * Static forwarder used by the retry listener; it only calls setupWebView.
     */
    public static void openUrl(MoreAppActivity moreAppActivity, String url) { moreAppActivity.setupWebView(url);
    }

    /**
     * Starts loading the URL, then sets overview mode and wide viewport so the page is scaled to
     * the screen width, and turns zoom controls off.
     */
    public final void setupWebView(String url) {
        this.mAMoreWvMoreApp.loadUrl(url);
        this.mAMoreWvMoreApp.getSettings().setLoadWithOverviewMode(true);
        this.mAMoreWvMoreApp.getSettings().setUseWideViewPort(true);
        this.mAMoreWvMoreApp.getSettings().setBuiltInZoomControls(false);
        this.mAMoreWvMoreApp.getSettings().setDisplayZoomControls(false);
        this.mAMoreWvMoreApp.setScrollbarFadingEnabled(true);
    }

    public void hideLoader() {
        this.mLoader.setVisibility(View.GONE);
    }

    /**
     * Hides the loader first so it cannot cover the error view, then fills in the no-internet
     * image, title, subtitle and a visible retry button.
     */
    public void showError() {
        hideLoader();
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mErrorView.setImage(R.drawable.ic_no_internet);
        this.mErrorView.setTitle(R.string.label_sorry);
        this.mErrorView.setSubtitle(getString(R.string.label_no_internet_retry));
        this.mErrorView.setRetryButtonText(getString(R.string.action_retry));
        this.mErrorView.setRetryButtonVisible(true);
    }

    /**
     * Makes the loader visible; onPageStarted calls it for each page load.
     */
    public void showLoader(int messageRes) {
        this.mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind needs the layout set first, since it looks up the views by id inside
        // it.
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);
        setupToolbar(this.mToolbar, getString(R.string.action_more_apps));
        this.mAMoreWvMoreApp.getSettings().setJavaScriptEnabled(true);
        // The client is installed before any load so the loader callbacks also fire for the first
        // page.
        this.mAMoreWvMoreApp.setWebViewClient(new MoreAppWebClient());
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            setupWebView("https://play.google.com/store/apps/developer?id=Sample+Publisher");
        } else {
            showError();
        }
        this.mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {

            @Override // in.evlevo.shortvideoapp.widget.ErrorView.OnRetryListener
            public void onRetry() {
                // The error view is hidden before the check; if the network is still down,
                // showError makes it visible again.
                MoreAppActivity.this.mErrorView.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    MoreAppActivity.openUrl(MoreAppActivity.this, "https://play.google.com/store/apps/developer?id=Sample+Publisher");
                } else {
                    MoreAppActivity.this.showError();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the Back key, step back a page while the WebView has history. Otherwise the activity
        // handles the key.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.mAMoreWvMoreApp.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.mAMoreWvMoreApp.goBack();
        return true;
    }
}
