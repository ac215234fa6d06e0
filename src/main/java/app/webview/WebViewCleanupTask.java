/*
 * Tears down an ad view: destroys its WebView if present and sends eventName with a JSON body
 * holding the view id to the object in field c. It then clears that object's a and b fields and
 * the view's c and h references. Any exception is logged, reported through d_2.a with its message
 * as callfailreason, and passed with failureEvent to _this.b.
 */
package app.webview;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.a.d_2;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.c.c_2;

import org.json.JSONObject;

public final class WebViewCleanupTask implements Runnable {

    public final c_2 adView;
    public final String eventName;
    public final String failureEvent;
    
    public WebViewCleanupTask(
            c_2 adView,
            String eventName, 
            String failureEvent) {

        this.adView = adView;
        this.eventName = eventName;
        this.failureEvent = failureEvent;
    }

    @Override
    public final void run() {

        c_2 _this = adView;
        try {
            
            WebView webView = _this.g;
            // With no WebView set, the destroy step is skipped but the rest of the cleanup still
            // runs.
            if (webView != null) {
                webView.destroy();
            }
            
            JSONObject jSONObject =
                    new JSONObject().put
                    ("adViewId", _this.e);

            com.ironsource.sdk.b.b_2 bannerManager = _this.c;
            String str1 = eventName;

            if (bannerManager != null) {
                bannerManager.a(str1, jSONObject);
                bannerManager = _this.c;
                // _this.c is read again here; it is still the same object, which is emptied before
                // the field itself is nulled.
                bannerManager.a = null;
                bannerManager.b = null;
            }
            
            _this.c = null;
            _this.h = null;
            
        } catch (Exception exception) {
        
            Log.e(
                    "c", 
                    "performCleanup | could not destroy ISNAdView webView ID: " 
                    + _this.e);
        
            d_2.a(
                    f_2.o,
                    new com.ironsource.sdk.a.a_2()
                            .a("callfailreason", 
                            exception.getMessage())
                            .a);
        
            // failureEvent is used only on this failure path; on success only eventName is sent.
            _this.b(failureEvent, 
                    exception.getMessage());
        }
    }
}
