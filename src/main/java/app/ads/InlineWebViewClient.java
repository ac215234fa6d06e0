package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InlineWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the tapped link in this WebView
        view.loadUrl(url);
        // Returning true tells the WebView this load is handled here.
        return true;
    }
}
