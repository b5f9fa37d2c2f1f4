/*
 * Mirrors a WebView's load progress onto PrivacyPolicyActivity's progressBar field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelrirel.tneseva.activity.PrivacyPolicyActivity;

/**
 * Shows the page's loading progress in the activity's progress bar and hides it when done.
 */
public class WebChromeClientImpl extends WebChromeClient {
    public final PrivacyPolicyActivity activity;

    public WebChromeClientImpl(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100; at 42 the bar shows 42 and stays visible, and only 100
        // hides it.
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
