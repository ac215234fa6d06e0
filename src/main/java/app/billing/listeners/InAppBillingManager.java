package app.billing.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.a1_2;
import androidx.appcompat.widget.j_2;
import androidx.camera.camera2.internal.n0_2;

import c3.o_2;
import c3.q_2;
import c3.v_2;
import c3.w_2;
import c3.x_2;
import c3.y_2;

import callbacks.AdCallback;
import callbacks.PurchaseCallbacks;

import com.android.billingclient.api.Purchase;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import engine.app.adshandler.BannerAdListener;
import engine.app.adshandler.FullPagePromo;
import engine.app.adshandler.NativeAdListener2;
import engine.app.adshandler.PromoWebViewClient;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.Slave;
import engine.app.ui.MapperActivity;

import app.ads.InHouseNativeAdsLoader;
import app.ads.InlineWebViewClient;
import app.ads.ClickListener;
import inhouse.InHouseBannerAdsLoader;

import app.ads2.AdServiceClient;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class InAppBillingManager {
    public Object listener;
    public String TAG = "InAppBillingManager";
    public Object context;
    public Object purchases = new ArrayList<>();
    public Object billingClient;
    public String productType = "";
    public String message = "";
    public Object purchasesListener = new BillingUpdateListener(this);

    public InAppBillingManager(Context context, PurchaseCallbacks listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns false when the signed data, signature or the key in Slave.INAPP_PUBLIC_KEY is empty.
     * A key that does not decode as an RSA X.509 key throws IllegalArgumentException from
     * generatePublicKey, and that exception passes through this method and handlePurchases.
     */
    private boolean verifyPurchase(Purchase purchase) {
        String base64PublicKey = Slave.INAPP_PUBLIC_KEY;
        String signedData = purchase.a;

        String signature = purchase.b;
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
            PublicKey key = generatePublicKey(base64PublicKey);
            return verify(key, signedData, signature);
        }
        Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
        return false;
    }

    private PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            // Flag 0 is Base64.DEFAULT. The decoded bytes must be an X.509 SubjectPublicKeyInfo,
            // or generatePublic throws InvalidKeySpecException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // This should never happen.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey  public key associated with the developer account
     * @param signedData signed data from server
     * @param signature  server signature
     * @return true if the data and signature match
     */
    private boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // Malformed Base64 in the signature counts as a failed verification, not as an
            // exception.
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // Signs the bytes of signedData in the platform default charset, so it must be the
            // exact original JSON text.
            signatureAlgorithm.update(signedData.getBytes());
            if (signatureAlgorithm.verify(signatureBytes)) {
                return true;
            }
            Log.e("IABUtil/Security", "Signature verification failed.");
        } catch (NoSuchAlgorithmException e) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        }
        return false;
    }

    /**
     * Results and failures are both delivered through a new BillingUpdateListener. Every report
     * logged here passes 9 as the second argument to e_2.n.
     */
    public final void queryProducts() {
        c3.a_2 productTypeParams = new c3.a_2();
        productTypeParams.a = productType;
        // This only rejects null. An empty productType, which is the field's default, passes this
        // check and is reported through the isEmpty branch below.
        if (productTypeParams.a == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        y2.b_2 queryParams = new y2.b_2(productTypeParams);
        c3.c_2 billingClient = (c3.c_2) this.billingClient;
        String queryType = (String) queryParams.d;
        BillingUpdateListener billingUpdateListener = new BillingUpdateListener(this);
        if (!billingClient.i()) {
            billingClient.j.N(com.bumptech.glide.e_2.n(2, 9, w_2.j));
            billingUpdateListener.b(w_2.j, zzu.zzk());
            return;
        }
        if (TextUtils.isEmpty(queryType)) {
            zzb.zzj("BillingClient", "Please provide a valid product type.");
            billingClient.j.N(com.bumptech.glide.e_2.n(50, 9, w_2.e));
            billingUpdateListener.b(w_2.e, zzu.zzk());
        } else {
            // A null result from n means the task was not run, so the result of l() is logged and
            // passed on instead. The listener therefore hears back on every path.
            if (billingClient.n(new y_2(billingClient, queryType, billingUpdateListener, 3), 30000L, new j_2(billingClient, billingUpdateListener, 13, 0), billingClient.j()) == null) {
                c3.g_2 errorResult = billingClient.l();
                billingClient.j.N(com.bumptech.glide.e_2.n(25, 9, errorResult));
                billingUpdateListener.b(errorResult, zzu.zzk());
            }
        }

    }

    /**
     * Stores the type and the product list first, because queryProducts and handlePurchases read
     * them later. Every report logged here passes 6 as the second argument to e_2.n.
     */
    public final void startConnection(String productType, ArrayList<q_2> purchases, boolean isFromSubscription) {
        this.productType = productType;
        this.purchases = purchases;

        Context billingContext = (Context) context;
        o_2 updatesListener = (o_2) purchasesListener;
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        c3.c_2 billingClient = new c3.c_2(billingContext, updatesListener);
        this.billingClient = billingClient;

        a1_2 stateListener = new a1_2(this, isFromSubscription);


        if (billingClient.i()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");


            billingClient.j.O(com.bumptech.glide.e_2.o(6));
            stateListener.a(w_2.i);
            return;
        }
        androidx.appcompat.app.g_2 logger;
        // The field e is 1 from the moment binding starts, 0 after a failed bind, and 3 after
        // endConnection. Both 1 and 3 make this call report an error and return.
        if (billingClient.e == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            logger = billingClient.j;
            c3.g_2 billingResult = w_2.d;
            logger.N(com.bumptech.glide.e_2.n(37, 6, billingResult));
            stateListener.a(billingResult);
            return;
        }
        if (billingClient.e == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            logger = billingClient.j;
            c3.g_2 billingResult2 = w_2.j;
            logger.N(com.bumptech.glide.e_2.n(38, 6, billingResult2));
            stateListener.a(billingResult2);
            return;
        }
        // Set before binding, so a second call made while this one is pending is rejected by the
        // check above.
        billingClient.e = 1;
        androidx.appcompat.app.g_2 holder = billingClient.h;
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        x_2 receiver = (x_2) holder.e;
        Context receiverContext = (Context) holder.d;
        // The purchases receiver is registered only once
        if (!receiver.c) {
            androidx.appcompat.app.g_2 receiverHolder = receiver.d;
            // From API 33, registerReceiver accepts export flags, so newer devices register
            // through a3.a_2.q.
            if (Build.VERSION.SDK_INT >= 33) {
                a3.a_2.q(receiverContext, (x_2) receiverHolder.e, filter);
            } else {
                receiverContext.registerReceiver((x_2) receiverHolder.e, filter);
            }
            receiver.c = true;
        }
        zzb.zzi("BillingClient", "Starting in-app billing setup.");
        billingClient.l = new v_2(billingClient, stateListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = billingClient.i.getPackageManager().queryIntentServices(intent, 0);
        int responseCode = 1;
        // Only the first matching service is used, and it must belong to com.android.vending with
        // a non-null name. Each failure sets its own code: 41 when no service is found, 40 for a
        // wrong package, 39 when bindService refuses. A null serviceInfo leaves the code at 1.
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent bindIntent = new Intent(intent);
                    bindIntent.setComponent(componentName);
                    bindIntent.putExtra("playBillingLibraryVersion", billingClient.f);
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success this method returns without
                    // calling stateListener, because the outcome arrives later through
                    // billingClient.l, which holds stateListener.
                    if (billingClient.i.bindService(bindIntent, billingClient.l, 1)) {
                        zzb.zzi("BillingClient", "Service was bonded successfully.");
                        return;
                    } else {
                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                        responseCode = 39;
                    }
                } else {
                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                    responseCode = 40;
                }
            }
        } else {
            responseCode = 41;
        }
        // Resets e to 0 so a later call can try again instead of being rejected as already
        // connecting.
        billingClient.e = 0;
        zzb.zzi("BillingClient", "Billing service unavailable on device.");
        androidx.appcompat.app.g_2 failureLogger = billingClient.j;
        c3.g_2 billingResult3 = w_2.c;
        failureLogger.N(com.bumptech.glide.e_2.n(responseCode, 6, billingResult3));
        stateListener.a(billingResult3);


    }

    /**
     * Precondition: startConnection has set billingClient and purchases. Every acknowledge report
     * logged here passes 3 as the second argument to e_2.n.
     */
    public final void handlePurchases(List<Purchase> list) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Purchase item : list) {
            Log.d(TAG, "handlePurchases: item " + item);
            // A raw purchase state of 4 marks a pending purchase, which is skipped
            if (item.c.optInt("purchaseState", 1) == 4) {
                continue;
            }
            // One failed signature stops the whole batch. onInvalidPurchase receives the product
            // ids passed to startConnection, items accepted earlier are not reported, and
            // endConnection is not called on this path.
            if (!verifyPurchase(item)) {
                ArrayList<String> productIds = new ArrayList<>();
                for (q_2 holder : (List<q_2>) this.purchases) {
                    productIds.add(holder.a);
                }
                ((PurchaseCallbacks) listener).onInvalidPurchase(productIds);
                Log.d(TAG, "handlePurchases: invalid purchase ");
                return;
            }
            JSONObject purchaseJson = item.c;
            // A purchase with no "acknowledged" field counts as acknowledged and is not sent
            // again.
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                // Falls back to "purchaseToken" when "token" is absent. If both are absent the
                // result is empty, so the isEmpty branch below handles it.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                c3.a_2 paramsForConsumeAPI = new c3.a_2();
                paramsForConsumeAPI.a = purchaseToken;
                c3.c_2 billingClient = (c3.c_2) this.billingClient;
                n0_2 acknowledgeListener = new n0_2(purchases, item, 19);

                if (billingClient.i()) {
                    String token = paramsForConsumeAPI.a;
                    if (TextUtils.isEmpty(token)) {
                        zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                        billingClient.j.N(com.bumptech.glide.e_2.n(26, 3, w_2.g));
                        acknowledgeListener.a(w_2.g);
                    } else if (!billingClient.p) {
                        billingClient.j.N(com.bumptech.glide.e_2.n(27, 3, w_2.b));
                        acknowledgeListener.a(w_2.b);
                    } else {
                        if (billingClient.n(new y_2(billingClient, paramsForConsumeAPI, acknowledgeListener, 1), 30000L, new j_2(billingClient, acknowledgeListener, 12, 0), billingClient.j()) == null) {
                            c3.g_2 errorResult = billingClient.l();
                            billingClient.j.N(com.bumptech.glide.e_2.n(25, 3, errorResult));
                            acknowledgeListener.a(errorResult);
                        }
                    }

                } else {
                    androidx.appcompat.app.g_2 logger = billingClient.j;
                    c3.g_2 result = w_2.j;
                    logger.N(com.bumptech.glide.e_2.n(2, 3, result));
                    acknowledgeListener.a(result);
                }
            }
            Log.d(TAG, "handlePurchases: save here to pref ");
            // The item is accepted whether or not the acknowledge request succeeds. The request
            // may still be running when onPurchasesVerified fires.
            purchases.add(item);
        }

        ((PurchaseCallbacks) listener).onPurchasesVerified(purchases);
        endConnection();

    }

    /**
     * Requires a client created by startConnection; with none, the first line throws
     * NullPointerException. The finally block always leaves e at 3, even if teardown throws, and
     * startConnection rejects a client in that state.
     */
    public final void endConnection() {
        c3.c_2 billingClient = (c3.c_2) this.billingClient;
        billingClient.j.O(com.bumptech.glide.e_2.o(12));

        try {
            billingClient.h.P();
            if (billingClient.l != null) {
                v_2 serviceConnection = billingClient.l;
                // The connection is marked under its lock before unbinding, so callbacks that
                // arrive late find c cleared.
                synchronized (serviceConnection.a) {
                    serviceConnection.c = null;
                    serviceConnection.b = true;
                }
            }

            // Unbinds only when both l and k are set. k is cleared in every case.
            if (billingClient.l != null && billingClient.k != null) {
                zzb.zzi("BillingClient", "Unbinding from service.");
                billingClient.i.unbindService(billingClient.l);
                billingClient.l = null;
            }
            billingClient.k = null;
            if (billingClient.x != null) {
                billingClient.x.shutdownNow();
                billingClient.x = null;
            }
        } catch (Exception e) {
            zzb.zzk("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingClient.e = 3;
        }

    }

    /**
     * Precondition: manager.context holds a Display, which loadNativeAd and loadTopBanner store,
     * because its width sizes the image. The ImageView is added before the source check, so it
     * stays in the layout even when onAdFailed is called.
     */
    public static void loadInhouseImage(InAppBillingManager manager, Context context, final LinearLayout linearLayout, String responseJsonObject, android.view.ViewGroup.LayoutParams params, final AdCallback callback) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        linearLayout.addView(imageView);
        if (responseJsonObject != null && !responseJsonObject.isEmpty()) {
            Picasso.get()
                    .load(responseJsonObject)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(((Display) manager.context).getWidth(), imageView.getHeight())
                    .placeholder(R.drawable.blank)
                    .into(imageView);

            Drawable drawable = imageView.getDrawable();
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackground(drawable);
            callback.onAdLoaded(linearLayout);

        } else {
            callback.onAdFailed(AdsEnum.ADS_INHOUSE, " INHOUSE SRC NULL ");

        }
    }

    /**
     * If any argument is null or empty, no activity starts and no caller is told.
     */
    public static void startMapperActivity(InAppBillingManager manager, Context context, String click_type, String click_value) {
        if (click_type != null && !click_type.isEmpty() && click_value != null && !click_value.isEmpty()) {
            Intent i = new Intent(context, MapperActivity.class);
            i.putExtra("click_type", click_type);
            i.putExtra("click_value", click_value);
            i.putExtra("from_inhouse", "true");
            context.startActivity(i);
        }
    }

    /**
     * The layout must contain R.id.webView, and type must not be null. Any type other than "html"
     * or "webhtml" does nothing and calls no callback.
     */
    public static void loadInhouseWeb(InAppBillingManager manager, String type, final LinearLayout linearLayout, String responseJsonObject, final AdCallback callback) {


        WebView webView = linearLayout.findViewById(R.id.webView);
        // For "html", the response is loaded as inline markup with JavaScript left at its default.
        if (type.equalsIgnoreCase("html")) {
            if (responseJsonObject != null) {

                webView.loadData(responseJsonObject, "text/html", null);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.setWebViewClient(new InlineWebViewClient());
            } else {
                callback.onAdFailed(AdsEnum.ADS_INHOUSE, "load data null");

            }

        } else if (type.equalsIgnoreCase("webhtml")) {

            // For "webhtml", the response is loaded as a URL and must contain "html". JavaScript
            // and DOM storage are enabled only on this path.
            if (responseJsonObject != null && responseJsonObject.contains("html")) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setDisplayZoomControls(false);
                webView.setWebViewClient(new PromoWebViewClient(callback, 1));
                webView.loadUrl(responseJsonObject);
            } else {

                callback.onAdFailed(AdsEnum.ADS_INHOUSE, "check inhouse response");

            }


        }
    }

    public final void loadNativeAd(Context context, final NativeAdListener2 listener) {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Replaces the stored Context with the Display so that loadInhouseImage can read it back
        // for the image width. The Context passed in must be an Activity.
        this.context = display;
        int height = (int) context.getResources().getDimension(R.dimen.native_medium_height);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);

        final DataRequest request = new DataRequest();

        InHouseNativeAdsLoader callback = new InHouseNativeAdsLoader(this, context, linearLayout, params, listener);
        AdServiceClient adServiceClient = new AdServiceClient(context, callback, 6);
        adServiceClient.setAdType("native_medium");

        adServiceClient.sendRequest(request);

        linearLayout.setOnClickListener(new ClickListener(this, context, 0));


    }

    public final void loadTopBanner(Context context, final BannerAdListener listener) {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Same Display handoff as loadNativeAd, with the height taken from banner_height.
        this.context = display;
        int height = (int) context.getResources().getDimension(R.dimen.banner_height);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);

        final DataRequest request = new DataRequest();

        InHouseBannerAdsLoader callback = new InHouseBannerAdsLoader(this, context, linearLayout, params, listener);
        AdServiceClient adServiceClient = new AdServiceClient(context, callback, 6);
        adServiceClient.setAdType("top_banner");

        adServiceClient.sendRequest(request);

        linearLayout.setOnClickListener(new ClickListener(this, context, 3));
    }

    public static void showFullPageAd(Context context, String type, String src, String link, AppFullAdsListener listener) {
        System.out.println("NewEngine InHouseAds.showFullAds " + type + " " + src + " " + link);
        Intent i = new Intent(context, FullPagePromo.class);
        i.putExtra("type", type);
        i.putExtra("src", src);
        i.putExtra("link", link);
        // The listener cannot travel in Intent extras, so it goes through a static field. Each
        // call replaces the listener set by the previous one.
        FullPagePromo.fullAdsListener = listener;
        context.startActivity(i);
    }

}
