/*
 * Checks a user's Google Play purchases and, separately, loads in-house banner, native, web and
 * full-page promos. For billing, startConnection stores the product type and list, builds a
 * BillingClient and, on a successful setup, calls queryProducts, whose results a
 * BillingUpdateListener receives. handlePurchases takes a list of purchases, drops unparseable or
 * pending ones, checks each signature against the RSA key from Slave, acknowledges unacknowledged
 * ones, reports through PurchaseCallbacks and closes the client. The ad loaders share the context
 * field with billing: they overwrite it with the Display, whose width loadInhouseImage later
 * reads.
 */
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

import callbacks.AdCallback;
import callbacks.PurchaseCallbacks;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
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
import app.ads.InHouseAdsLoader;
import billingclient.ProductHolder;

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

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppBillingManager {
    /**
     * Held as Object and cast to PurchaseCallbacks at each report; every billing outcome goes
     * through it.
     */
    public Object listener;
    public String TAG = "InAppBillingManager";
    /**
     * Starts as the constructor's Context, which startConnection casts back to Context.
     * loadNativeAd and loadTopBanner replace it with a Display, so startConnection must run before
     * either of them or its cast throws ClassCastException.
     */
    public Object context;
    /**
     * Replaced by startConnection with the ProductHolder list; the product IDs read from it are
     * what onPurchasesNotFound and onInvalidPurchase report.
     */
    public Object purchases = new ArrayList<>();
    /**
     * Null until startConnection builds the client; queryProducts, handlePurchases and
     * endConnection all cast and use it.
     */
    public Object billingClient;
    public String productType = "";
    public String message = "";
    /**
     * Given to the BillingClient builder as its purchases-updated listener.
     */
    public Object purchasesListener = new BillingUpdateListener(this);

    public InAppBillingManager(Context context, PurchaseCallbacks listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns false without checking when the purchase JSON, the key from Slave or the signature
     * is empty. A key that does not decode to an X.509 RSA key makes generatePublicKey throw
     * IllegalArgumentException, which is not caught here and so escapes handlePurchases as well.
     */
    private boolean verifyPurchase(Purchase purchase) {
        String base64PublicKey = Slave.INAPP_PUBLIC_KEY;
        String signedData = purchase.getOriginalJson();

        String signature = purchase.getSignature();
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
            PublicKey key = generatePublicKey(base64PublicKey);
            return verify(key, signedData, signature);
        }
        Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
        return false;
    }

    private PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            // Flag 0 is Base64.DEFAULT; the decoded bytes must be a DER-encoded X.509 public key
            // for the RSA key factory to accept them.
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
            // Malformed Base64 in the signature becomes a plain false rather than an exception.
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // The JSON is turned into bytes with the platform default charset and checked with
            // SHA-1 and RSA; a mismatch and each caught exception below log and fall through to
            // false.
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
     * Results and failures are both delivered through a new BillingUpdateListener.
     */
    public final void queryProducts() {
        // This only rejects null. An empty productType, which is the field's default, is passed on
        // and answered by the billing client.
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        // Throws NullPointerException if startConnection has not built the client yet.
        BillingClient client = (BillingClient) this.billingClient;
        // Each call builds a fresh BillingUpdateListener to receive this query's response.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), new BillingUpdateListener(this));
    }

    /**
     * Stores the type and the product list first, because queryProducts and handlePurchases read
     * them later.
     */
    public final void startConnection(String productType, ArrayList<ProductHolder> purchases, boolean isFromSubscription) {
        this.productType = productType;
        this.purchases = purchases;

        Context billingContext = (Context) context;
        BillingUpdateListener updatesListener = (BillingUpdateListener) purchasesListener;
        // These checks run after the fields are written, so a call that throws here still leaves
        // the new type and list stored.
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // enablePendingPurchases lets the client deliver pending purchases as well;
        // handlePurchases filters them out by state.
        BillingClient billingClient = BillingClient.newBuilder(billingContext).setListener(updatesListener).enablePendingPurchases().build();
        this.billingClient = billingClient;
        // Once connected, the products' purchases are asked for; with no billing service on the
        // device, none was found.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response other than OK reports every product as not found; for example,
                // holders with ids a and b yield onPurchasesNotFound([a, b]).
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                } else {
                    ArrayList<String> productIds = new ArrayList<>();
                    for (ProductHolder holder : purchases) {
                        productIds.add(holder.productId);
                    }
                    ((PurchaseCallbacks) listener).onPurchasesNotFound(productIds);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Precondition: startConnection has set billingClient and purchases.
     */
    public final void handlePurchases(List<Purchase> list) {
        // This local list shadows the purchases field, which still holds the ProductHolders read
        // further down.
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Purchase item : list) {
            Log.d(TAG, "handlePurchases: item " + item);
            // A raw purchase state of 4 marks a pending purchase, which is skipped
            JSONObject purchaseJson;
            try {
                purchaseJson = new JSONObject(item.getOriginalJson());
            } catch (JSONException e) {
                // Items whose JSON cannot be parsed are dropped silently, neither verified nor
                // reported.
                continue;
            }
            // A missing purchaseState defaults to 1, so such an item goes on to signature
            // verification.
            if (purchaseJson.optInt("purchaseState", 1) == 4) {
                continue;
            }
            // One bad signature ends the whole batch: items already collected are discarded,
            // onPurchasesVerified is not called and the client is left open.
            if (!verifyPurchase(item)) {
                ArrayList<String> productIds = new ArrayList<>();
                for (ProductHolder holder : (List<ProductHolder>) this.purchases) {
                    productIds.add(holder.productId);
                }
                ((PurchaseCallbacks) listener).onInvalidPurchase(productIds);
                Log.d(TAG, "handlePurchases: invalid purchase ");
                return;
            }
            // A missing acknowledged key counts as acknowledged, so nothing is sent for that item.
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                // The token is read from the token key, falling back to purchaseToken.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                BillingClient billingClient = (BillingClient) this.billingClient;
                // Acknowledgement runs asynchronously and its result is only logged; the item is
                // added below whatever the outcome.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                        result -> Log.d(TAG, "handlePurchases: acknowledged " + result.getResponseCode()));
            }
            Log.d(TAG, "handlePurchases: save here to pref ");
            purchases.add(item);
        }

        ((PurchaseCallbacks) listener).onPurchasesVerified(purchases);
        // Closes the client after each batch, so another query needs a new startConnection.
        endConnection();

    }

    /**
     * Requires a client created by startConnection; with none, the first line throws
     * NullPointerException. A closed client can't be reused.
     */
    public final void endConnection() {
        BillingClient billingClient = (BillingClient) this.billingClient;
        billingClient.endConnection();
    }

    /**
     * manager.context must already hold a Display, as loadNativeAd or loadTopBanner leave it; a
     * Context there makes the cast throw ClassCastException. The ImageView is added to the layout
     * before the URL is checked, so it stays even when onAdFailed is reported.
     */
    public static void loadInhouseImage(InAppBillingManager manager, Context context, final LinearLayout linearLayout, String responseJsonObject, android.view.ViewGroup.LayoutParams params, final AdCallback callback) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        linearLayout.addView(imageView);
        if (responseJsonObject != null && !responseJsonObject.isEmpty()) {
            // Both memory policies bypass Picasso's memory cache, for reading and for storing, so
            // each call fetches the image again.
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

    public static void startMapperActivity(InAppBillingManager manager, Context context, String click_type, String click_value) {
        // Nothing happens unless both click values are non-empty; from_inhouse is passed as the
        // string true, not as a boolean.
        if (click_type != null && !click_type.isEmpty() && click_value != null && !click_value.isEmpty()) {
            Intent i = new Intent(context, MapperActivity.class);
            i.putExtra("click_type", click_type);
            i.putExtra("click_value", click_value);
            i.putExtra("from_inhouse", "true");
            context.startActivity(i);
        }
    }

    public static void loadInhouseWeb(InAppBillingManager manager, String type, final LinearLayout linearLayout, String responseJsonObject, final AdCallback callback) {


        // The layout must already contain a WebView with id webView; it is looked up here, not
        // created.
        WebView webView = linearLayout.findViewById(R.id.webView);
        // type decides how responseJsonObject is read: html treats it as markup and webhtml as a
        // URL; any other type neither loads anything nor calls back.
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

            // The URL must contain the text html, otherwise onAdFailed is reported. JavaScript and
            // DOM storage are switched on only in this branch.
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

        // context must be an Activity, because the cast is needed to reach its default Display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Overwrites the billing context with the Display that loadInhouseImage later reads; see
        // the rule on the field about call order.
        this.context = display;
        int height = (int) context.getResources().getDimension(R.dimen.native_medium_height);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);

        final DataRequest request = new DataRequest();

        InHouseNativeAdsLoader callback = new InHouseNativeAdsLoader(this, context, linearLayout, params, listener);
        // The layout and params go to InHouseNativeAdsLoader, which is the callback
        // AdServiceClient reports to.
        AdServiceClient adServiceClient = new AdServiceClient(context, callback, 6);
        adServiceClient.setPlacement("native_medium");

        adServiceClient.loadInhouseBanner(request);

        // The click listener is attached at once, before any ad has loaded.
        linearLayout.setOnClickListener(new ClickListener(this, context, 0));


    }

    public final void loadTopBanner(Context context, final BannerAdListener listener) {

        // Same flow as loadNativeAd, differing only in the banner height, the top_banner
        // placement, InHouseAdsLoader as callback and the ClickListener argument.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        this.context = display;
        int height = (int) context.getResources().getDimension(R.dimen.banner_height);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(params);

        final DataRequest request = new DataRequest();

        InHouseAdsLoader callback = new InHouseAdsLoader(this, context, linearLayout, params, listener);
        AdServiceClient adServiceClient = new AdServiceClient(context, callback, 6);
        adServiceClient.setPlacement("top_banner");

        adServiceClient.loadInhouseBanner(request);

        linearLayout.setOnClickListener(new ClickListener(this, context, 3));
    }

    public static void showFullPageAd(Context context, String type, String src, String link, AppFullAdsListener listener) {
        System.out.println("NewEngine InHouseAds.showFullAds " + type + " " + src + " " + link);
        Intent i = new Intent(context, FullPagePromo.class);
        i.putExtra("type", type);
        i.putExtra("src", src);
        i.putExtra("link", link);
        // The listener goes through a static field rather than the Intent, so a later call
        // overwrites the one set before.
        FullPagePromo.fullAdsListener = listener;
        context.startActivity(i);
    }

}
