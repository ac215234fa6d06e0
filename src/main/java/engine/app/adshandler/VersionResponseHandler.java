/*
 * Handles the reply to the version request. On success the text goes to
 * DataHubHandler.parseVersionData, with a FeedbackCheckedListener that also holds the raw data. On
 * failure master data is parsed instead, with null as the third argument.
 */
package engine.app.adshandler;

import android.util.Log;

import core.EngineHelper;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import app.ads2.AdResponseCallback;

public final class VersionResponseHandler implements AdResponseCallback {
    public final EngineHelper helper;

    public VersionResponseHandler(EngineHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(int responseCode, Object data) {
        androidx.camera.core.impl.utils.q_2.C("response version OK " + data);
        System.out.println("EngineHandler.initServices ....222.." + data.toString());
        Log.d("hello test override", "Hello onResponseObtained override 001");

        ((DataHubHandler) helper.dataHubHandler).parseVersionData(helper.context, data.toString(),
                new FeedbackCheckedListener(this, data));
    }

    // Falls back to the cached ads response, or to the bundled asset data when none is cached.
    @Override
    public final void onFailure(int failureCode, String failureMessage) {
        androidx.camera.core.impl.utils.q_2.C("response version ERROR " + failureMessage);
        System.out.println("EngineHandler.initServices ....33333.." + failureMessage);

        // Example: a cached response holding earlier server JSON is parsed again; a cache equal to
        // KEY_NA, compared ignoring case, uses parseAssetData instead.
        if (!helper.adsPreferences.getAdsResponse().equalsIgnoreCase(DataHubConstant.KEY_NA)) {
            ((DataHubHandler) helper.dataHubHandler).parseMasterData(helper.context, helper.adsPreferences.getAdsResponse(), null);
        } else {
            ((DataHubHandler) helper.dataHubHandler).parseMasterData(helper.context, ((DataHubConstant) helper.dataHubConstant).parseAssetData(), null);
        }
    }
}
