/*
 * Volley error listener that logs the failure and passes the error's toString text, with the
 * requester's current request code, to the requester's callback.
 */
package app.ads2;


import com.android.volley.Response;
import utils.Extensions;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final AdRequester owner;

    public ErrorResponseListener(AdRequester adRequester) {
        owner = adRequester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = error.toString();
        Extensions.printLog("response is here " + error);

        owner.callback.onFailure(owner.requestCode, msg);
    }

}
