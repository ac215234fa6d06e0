package app.ads;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InlineWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Shows the requested URL string as HTML content in this WebView instead of navigating
        view.loadData(TextUtils.htmlEncode(url), "text/html", null);
        // Returning true tells the WebView this load is handled here, so it does not navigate to
        // the URL itself.
        return true;
    }
}
