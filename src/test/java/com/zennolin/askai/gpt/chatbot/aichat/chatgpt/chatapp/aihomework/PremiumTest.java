/*
 * Tests the subscription screens. The billing list must show the configured plans, mark the
 * purchased one, and close on demand. The launch paywall must appear only while its show count
 * lasts, and the quota dialogs on the scan and chat screens must lead to the billing page. Each
 * test sets static Slave fields or the BillingResponseHandler plan list, and reset() clears them
 * afterward. next() pops one started intent and returns its class name, or null when none is left.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine.TransLaunchFullAdsActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment;
import engine.app.fcm.GCMPreferences;
import billing.InAppBillingHandler;
import backend.BackendServer;
import com.android.billingclient.api.Purchase;
import com.example.chatgpt.chat.ui.ChatFragment;
import engine.app.inapp.BillingListActivityNew;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Slave.IS_HALFYEARLY = false;
        Slave.ETC_3 = "";
        Slave.INAPP_SHOW_COUNT = "";
        Slave.INAPP_SHOW_AFTER_LAUNCH = "";
        BillingResponseHandler.getInstance().setBillingResponse(new ArrayList<>());
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void theBillingPageListsItsPlansMarksTheOwnedOneAndCloses() throws Exception {
        ArrayList<Billing> plans = new ArrayList<>();
        for (String id : new String[] {"weekly", "halfYear"}) {
            Billing plan = new Billing();
            plan.product_id = id;
            // Both plans use their id as billing type, carry the same prices and have blank offer
            // texts, so only the purchase state tells the rows apart.
            plan.billing_type = id;
            plan.product_price = "$1";
            plan.pre_product_price = "$2";
            plan.product_offer_sub_text = "";
            plan.product_offer_text = "";
            plan.product_offer_src = "";
            plan.iap_product_trial_des = "";
            plans.add(plan);
        }
        BillingResponseHandler.getInstance().setBillingResponse(plans);
        // Reports one verified purchase of halfYear, so only the second row must show btn_active.
        new InAppBillingHandler(context).onPurchasesVerified(java.util.Collections.singletonList(
                new Purchase("{\"productId\":\"halfYear\",\"purchaseState\":1}", "")));
        BillingListActivityNew page = Robolectric.buildActivity(BillingListActivityNew.class).setup().get();
        RecyclerView list = page.findViewById(R.id.planList);
        assertEquals(2, list.getAdapter().getItemCount());
        ChatTest.waitFor(() -> list.getChildCount() == 2);
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.btn_active).getVisibility());
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById(R.id.btn_active).getVisibility());
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLaunchPaywallShowsUntilItsCountIsUsed() {
        // A count of 1 with 0 launches to wait allows the paywall once. The first launch screen
        // must open the billing page and record an after-splash count of 1. The second launch must
        // go on to MainActivity after seven seconds of looper time.
        Slave.INAPP_SHOW_COUNT = "1";
        Slave.INAPP_SHOW_AFTER_LAUNCH = "0";
        Intent launch = new Intent(context, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch");
        TransLaunchFullAdsActivity first = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup().get();
        assertEquals(BillingListActivityNew.class.getName(), next(first));
        assertEquals(1, new GCMPreferences(context).getAfterSplashCount());

        TransLaunchFullAdsActivity second = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(second));
    }

    @Test
    public void theScanQuotaDialogsGetProOpensTheBillingPage() throws Exception {
        // With ETC_3 set and one remaining prompt left, tapping the edit button must show the
        // quota dialog, whose getPro button is then pressed.
        Slave.ETC_3 = "1#2";
        new GCMPreferences(context).setRemainingInAppPromptLimitCount(1);
        // The cropped path names a file that does not exist; the screen only needs to open with
        // it.
        Intent scan = new Intent(context, ResultActivity.class).putExtra("FOR_CROPPED_FILEPATH", "missing.png");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, scan).setup().get();
        ResultFragment fragment = result.resultFragment;
        fragment.binding.editImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.getPro).performClick();
        String opened = next(result);
        // Other intents may come first, so the loop stops at the billing page or when the queue
        // empties, in which case the assertion fails on null.
        while (opened != null && !opened.equals(BillingListActivityNew.class.getName())) {
            opened = next(result);
        }
        assertEquals(BillingListActivityNew.class.getName(), opened);
    }

    @Test
    public void theChatQuotaDialogsGetProOpensTheBillingPage() throws Exception {
        // The chat variant starts BackendServer before opening the screen, then sends a question
        // through llGoClick to reach the same quota dialog.
        BackendServer.start();
        Slave.ETC_3 = "1#2";
        new GCMPreferences(context).setRemainingInAppPromptLimitCount(1);
        Intent chat = new Intent(context, ResultActivity.class).putExtra("FOR_CHAT_AI", true);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, chat).setup().get();
        ChatFragment fragment = (ChatFragment) result.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.getBinding$aihomework().etQuestion.setText("Is this free?");
        fragment.getBinding$aihomework().llGoClick.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.getPro).performClick();
        String opened = next(result);
        while (opened != null && !opened.equals(BillingListActivityNew.class.getName())) {
            opened = next(result);
        }
        assertEquals(BillingListActivityNew.class.getName(), opened);
    }
}
