/*
 * Serves as the response callback for two requests, chosen by type. Type 0 only prints the reply
 * or the failure. Any other type passes a successful reply to DataHubHandler.parseFCMData with the
 * helper's context, and on failure sets the GCM-registered flag in commonPreference to false.
 */
package engine.app.adshandler;

import helper.EngineHelper;
import engine.app.server.v2.DataHubHandler;
import app.ads2.AdResponseCallback;

public final class InAppResponseHandler implements AdResponseCallback {
    public final int type;
    public final EngineHelper helper;

    public InAppResponseHandler(EngineHelper helper, int type) {
        this.type = type;
        this.helper = helper;
    }

    @Override
    public final void onSuccess(int responseCode, Object data) {
        switch (type) {
            case 0:
                System.out.println("response INApp ok " + data);
                break;
            default:
                ((DataHubHandler) helper.dataHubHandler).parseFCMData(helper.context, data.toString());
                break;
        }
    }

    @Override
    public final void onFailure(int error, String failReason) {
        switch (type) {
            case 0:
                System.out.println("response INApp Failed  " + failReason);
                break;
            default:
                System.out.println("response GCM Failed receiver " + failReason);
                // Only a non-zero type touches preferences; a type 0 failure is printed and
                // nothing else happens.
                helper.commonPreference.setGCMRegister(false);
                break;
        }
    }
}
