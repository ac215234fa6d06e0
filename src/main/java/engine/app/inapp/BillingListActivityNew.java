/*
 * Shows the purchasable plans in a list and remembers which row was tapped; the buy button turns
 * that row into a billing request for one product. A plan whose billing_type is "pro", in any
 * case, is bought as a one-time in-app product, and any other plan as a subscription. selectedPlan
 * starts at -1, onItemClick sets it and onActivePlan resets it to -1, so buying needs a fresh
 * valid tap. The back button goes through closeScreen.
 */
package engine.app.inapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.ViewClickListener;

import java.util.ArrayList;

import app.billing.listeners.InAppBillingManager;
import app.purchase.PlanAdapter;
import billing.InAppBillingHandler;
import billingclient.ProductHolder;
import callbacks.RecyclerViewClickListener;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;

/**
 * The paywall: the plans BillingResponseHandler offers, and Continue, which asks the billing
 * service for the chosen plan. Opened from the launch (FromSplash "true") its result lets the
 * launch go on; closing it marks it as not to be shown again.
 */
public class BillingListActivityNew extends AppCompatActivity implements RecyclerViewClickListener {
    public static int DEFAULT_CODE = 0;
    public static int defaultIndex = 0;
    public GCMPreferences preferences;
    public GCMPreferences gcmPreferences;
    public Dialog dialog;
    public View videoView;
    public ImageView placeholderImage;
    public View placeholderView;
    public View loadingView;
    private ArrayList<Billing> plans;
    /**
     * -1 means no choice. buy refuses it, and any other index outside plans as well.
     */
    private int selectedPlan = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_list);
        preferences = new GCMPreferences(this);
        gcmPreferences = preferences;
        videoView = findViewById(R.id.videoView);
        placeholderImage = findViewById(R.id.placeholderImage);
        placeholderView = findViewById(R.id.placeholderView);
        loadingView = findViewById(R.id.loadingView);
        // The same list object goes to the adapter, and buy reads from it at the position that
        // onItemClick received.
        plans = BillingResponseHandler.getInstance().getBillingResponse();
        RecyclerView planList = findViewById(R.id.planList);
        planList.setLayoutManager(new LinearLayoutManager(this));
        planList.setAdapter(new PlanAdapter(this, plans, this));
        findViewById(R.id.close).setOnClickListener(new ViewClickListener(this, 5));
        findViewById(R.id.buy).setOnClickListener(view -> buy());
    }

    /** Asks the billing service for the chosen plan; here it answers that billing is unavailable. */
    private void buy() {
        if (selectedPlan < 0 || selectedPlan >= plans.size()) {
            Toast.makeText(this, "Please choose a plan", Toast.LENGTH_SHORT).show();
            return;
        }
        Billing plan = plans.get(selectedPlan);
        // Example: billing_type "Pro" gives "inapp", while "monthly" or an empty string gives
        // "subs".
        String type = plan.billing_type.equalsIgnoreCase("pro") ? "inapp" : "subs";
        ArrayList<ProductHolder> products = new ArrayList<>();
        products.add(new ProductHolder(plan.product_id, type));
        // The third argument is true only for subscriptions, since type is "inapp" exactly when
        // the plan is pro.
        new InAppBillingManager(this, new InAppBillingHandler(this)).startConnection(type, products, !type.equals("inapp"));
    }

    @Override
    public void onItemClick(int position, View view) {
        selectedPlan = position;
    }

    @Override
    public void onActivePlan(int position) {
        // Clears the choice, so buy shows the toast until onItemClick runs again.
        selectedPlan = -1;
    }

    public void closeScreen() {
        // Only an opening whose extra is exactly "true" gets RESULT_OK. Otherwise the screen
        // finishes with the default result.
        if ("true".equals(getIntent().getStringExtra("FromSplash"))) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }
}
