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

/**
 * Shows the publisher's Play Store page in a WebView. A loader shows while pages load, and a retry
 * view shows when offline.
 */
public class MoreAppActivity extends BaseActivity {

    @BindView(2131362079)
    public ErrorView mErrorView;

    @BindView(2131361840)
    public WebView mAMoreWvMoreApp;

    @BindView(2131362245)
    public Loader mLoader;

    @BindView(2131362429)
    public Toolbar mToolbar;

    /**
     * Shows and hides the loader as pages start and finish, and sends Play Store links to the
     * store app.
     */
    public class MoreAppWebClient extends WebViewClient {

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String str) {
            MoreAppActivity.this.hideLoader();
            super.onPageFinished(webView, str);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            MoreAppActivity.this.showLoader(R.string.label_video_loadinging);
        }

        /**
         * The default implementation forwards to the String overload below, so both callback paths
         * share its routing.
         */
        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (!str.contains("play.google.com") || !str.contains("?")) {
                webView.loadUrl(str);
                return true;
            }
            // Open Play Store links in the Play Store app, or in the WebView if it is missing
            try {
                String substring = str.substring(str.lastIndexOf("?"));
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details" + substring));
                MoreAppActivity.this.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException unused) {
                MoreAppActivity.this.mAMoreWvMoreApp.loadUrl(str);
                return false;
            }
        }
    }

    public static void openUrl(MoreAppActivity moreAppActivity, String str) { moreAppActivity.setupWebView(str);
    }

    /**
     * Loads the URL, fits the page to the view width, hides zoom controls and fades the
     * scrollbars.
     */
    public final void setupWebView(String str) {
        this.mAMoreWvMoreApp.loadUrl(str);
        this.mAMoreWvMoreApp.getSettings().setLoadWithOverviewMode(true);
        this.mAMoreWvMoreApp.getSettings().setUseWideViewPort(true);
        this.mAMoreWvMoreApp.getSettings().setBuiltInZoomControls(false);
        this.mAMoreWvMoreApp.getSettings().setDisplayZoomControls(false);
        this.mAMoreWvMoreApp.setScrollbarFadingEnabled(true);
    }

    public void hideLoader() {
        this.mLoader.setVisibility(View.GONE);
    }

    public void showError() {
        hideLoader();
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mErrorView.setImage(R.drawable.ic_no_internet);
        this.mErrorView.setTitle(R.string.label_sorry);
        this.mErrorView.setSubtitle(getString(R.string.label_no_internet_retry));
        this.mErrorView.setRetryButtonText(getString(R.string.action_retry));
        this.mErrorView.setRetryButtonVisible(true);
    }

    public void showLoader(int i) {
        this.mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);
        setupToolbar(this.mToolbar, getString(R.string.action_more_apps));
        // JavaScript and the client are set before the first load, so that load's start and finish
        // reach the loader.
        this.mAMoreWvMoreApp.getSettings().setJavaScriptEnabled(true);
        this.mAMoreWvMoreApp.setWebViewClient(new MoreAppWebClient());
        // When offline at startup, the error view shows instead of a load. The retry listener
        // repeats the same check.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            setupWebView("https://play.google.com/store/apps/developer?id=Sample+Publisher");
        } else {
            showError();
        }
        this.mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {

            @Override // in.evlevo.shortvideoapp.widget.ErrorView.OnRetryListener
            public void onRetry() {
                // The error view is hidden first, and showError makes it visible again if still
                // offline.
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
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // For key code 4, step back a page while the WebView has history. Otherwise the activity
        // handles the key.
        if (i != 4 || !this.mAMoreWvMoreApp.canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        this.mAMoreWvMoreApp.goBack();
        return true;
    }
}
