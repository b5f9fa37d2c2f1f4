/*
 * Routes navigations back into PrivacyPolicyActivity's own webView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrirel.tneseva.activity.PrivacyPolicyActivity;

/**
 * Keeps followed links inside the activity's WebView.
 */
public class WebViewClientImpl extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public WebViewClientImpl(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        // Returning true marks the URL as handled, so the system does not pass it to a browser
        // app.
        return true;
    }
}
