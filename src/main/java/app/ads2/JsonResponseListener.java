/*
 * Volley success listener that casts the response to JSONObject, which throws ClassCastException
 * for any other type, then logs it and forwards it with the requester's current request code.
 */
package app.ads2;


import com.android.volley.Response;
import utils.Extensions;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
    public final AdRequester owner;

    public JsonResponseListener(AdRequester adRequester) {
        owner = adRequester;
    }

    @Override
    public void onResponse(Object resp) {
        JSONObject response = (JSONObject) resp;
        Extensions.printLog("7869 response obtained id " + response);
        owner.callback.onSuccess(owner.requestCode, response);
    }

}
