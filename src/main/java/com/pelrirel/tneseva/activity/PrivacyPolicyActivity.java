/*
 * Shows a web page or document in a WebView, taking its address and its action bar title from the
 * launching Intent. onCreate reads the extras and keeps the default url when the "data" extra is
 * null or empty. It then sets up the WebView and loads the page. The options menu adds a share
 * action and up navigation.
 */
package com.pelrirel.tneseva.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelrirel.tneseva.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.WebChromeClientImpl;
import unnamed.WebViewClientImpl;

public class PrivacyPolicyActivity extends BaseActivity {

    public WebView webView;
    public String placeholderText = "ALEX";
    /**
     * True when the "Category" extra is true or, failing that, when the data extra contains "http"
     * in any letter case.
     */
    public boolean isWebLink = false;
    public String title;

    public ProgressBar progressBar;
    /**
     * Default address, loaded only when the Intent carries no non-empty "data" extra.
     */
    public String url = "http://www.bbc.com/hindi/india";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        String data = "";
        Intent intent = getIntent();
        if (intent != null) {

            data = intent.getStringExtra("data");
            isWebLink = intent.getBooleanExtra("Category", false);
            intent.getStringExtra("_Click_Article");
            if (isWebLink == false && data != null) isWebLink = data.toLowerCase().contains("http");
            title = intent.getStringExtra("title");
            getSupportActionBar().setTitle(title);

        }

        // TextUtils.isEmpty also treats null as empty, so a null or "" extra leaves the default
        // url in place.
        if (data != null && !TextUtils.isEmpty(data)) url = data;


        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClientImpl(PrivacyPolicyActivity.this));
        webView.setWebViewClient(new WebViewClientImpl(PrivacyPolicyActivity.this));
        webView.getSettings().setJavaScriptEnabled(true);

        // Addresses containing ".pdf" skip the desktop user agent, zoom and scrollbar settings and
        // load with only JavaScript changed from the defaults.
        if (!url.contains(".pdf")) {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            webView.getSettings().setDisplayZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
        }

        webView.loadUrl(url);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // share_menu supplies the action_share item handled below, and returning true makes the
        // menu show.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through the same dispatcher as the system back
                // button.
                onBackPressedDispatcher.onBackPressed();
                return true;

            case R.id.action_share:
                // The text passed for sharing is the empty string.
                AppUtils.shareText("", this);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
