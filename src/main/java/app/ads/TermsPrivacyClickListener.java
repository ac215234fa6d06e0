/*
 * Opens the terms of service (actionType 0) or the privacy policy (1 or any other value) with an
 * ACTION_VIEW intent, using URLs held as static fields of Slave. Before launching, it sets
 * AppOpenAdsHandler.allowAppOpenAds to false.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

public final class TermsPrivacyClickListener implements View.OnClickListener {
    public final int actionType;
    public final Context context;

    public TermsPrivacyClickListener(Context context, int actionType) {
        this.actionType = actionType;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:  // Terms of Service
                // The flag is cleared before the launch, so it stays false even if the launch
                // fails.
                try {
                    AppOpenAdsHandler.allowAppOpenAds = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_TERM_AND_COND));
                    // Any exception from parsing or starting the activity, such as no app that can
                    // view the URL, is printed and ignored, so the click then does nothing more.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:  // Privacy Policy
            default:
                try {
                    AppOpenAdsHandler.allowAppOpenAds = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
