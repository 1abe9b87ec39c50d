/*
 * Shows the privacy policy page in a WebView, with a loader during each page load and an error
 * view with retry when the device has no network. onCreate binds the views, enables JavaScript and
 * installs PrivacyPolicyWebClient before the first load, then either loads the page or shows the
 * error. The retry listener hides the error and runs the same network check again. The Back key
 * steps through WebView history before leaving the activity.
 */
package in.evlevo.shortvideoapp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

import unnamed.NetworkUtil;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.error_view)
    public ErrorView mErrorView;

    @BindView(R.id.a_privacy_wv_privacy)
    public WebView mAPrivacyWvPrivacy;

    @BindView(R.id.loader)
    public Loader mLoader;

    @BindView(R.id.toolbar_common)
    public Toolbar mToolbar;

    /**
     * Shows the loader when a page starts and hides it when the page finishes.
     */
    public class PrivacyPolicyWebClient extends WebViewClient {

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            PrivacyPolicyActivity.this.hideLoader();
            super.onPageFinished(webView, url);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            PrivacyPolicyActivity.this.showLoader(R.string.label_video_loadinging);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            webView.loadUrl(url);
            return true;
        }
    }

    /**
     * Static forwarder used by the retry listener; it only calls setupWebView.
     */
    public static void openUrl(PrivacyPolicyActivity privacyPolicyActivity, String url) {
        privacyPolicyActivity.setupWebView(url);
    }

    /**
     * Begins the load, then fits the page to the screen width and turns the zoom controls off.
     */
    public final void setupWebView(String url) {
        this.mAPrivacyWvPrivacy.loadUrl(url);
        this.mAPrivacyWvPrivacy.getSettings().setLoadWithOverviewMode(true);
        this.mAPrivacyWvPrivacy.getSettings().setUseWideViewPort(true);
        this.mAPrivacyWvPrivacy.getSettings().setBuiltInZoomControls(false);
        this.mAPrivacyWvPrivacy.getSettings().setDisplayZoomControls(false);
        this.mAPrivacyWvPrivacy.setScrollbarFadingEnabled(true);
    }

    public void hideLoader() {
        this.mLoader.setVisibility(View.GONE);
    }

    /**
     * Hiding the loader first keeps it from covering the error view, which then gets the
     * no-internet image, texts and a visible retry button.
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
        // The layout must be set before ButterKnife.bind, which finds the views in it by id.
        setContentView(R.layout.activity_privacy_polic);
        ButterKnife.bind(this);
        setupToolbar(this.mToolbar, getString(R.string.action_privacy_policy));
        this.mAPrivacyWvPrivacy.getSettings().setJavaScriptEnabled(true);
        // Installed before the first load so the loader callbacks fire for the initial page too.
        this.mAPrivacyWvPrivacy.setWebViewClient(new PrivacyPolicyWebClient());
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            setupWebView("https://www.clipshare.example/privacy.html");
        } else {
            showError();
        }
        this.mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {

            @Override // in.evlevo.shortvideoapp.widget.ErrorView.OnRetryListener
            public void onRetry() {
                // Hidden before the check; showError makes it visible again if the network is
                // still unavailable.
                PrivacyPolicyActivity.this.mErrorView.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    PrivacyPolicyActivity.openUrl(PrivacyPolicyActivity.this, "https://www.clipshare.example/privacy.html");
                } else {
                    PrivacyPolicyActivity.this.showError();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the Back key, step back a page while the WebView has history. Otherwise the activity
        // handles the key.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.mAPrivacyWvPrivacy.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.mAPrivacyWvPrivacy.goBack();
        return true;
    }
}
