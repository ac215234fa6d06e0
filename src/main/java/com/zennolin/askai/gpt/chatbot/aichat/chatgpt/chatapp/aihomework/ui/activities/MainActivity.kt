/*
 * Runs the home dashboard, which shows the newest history rows and the total count, and links to
 * the ask, scan, typing, voice and history screens, a navigation drawer, ads and in-app update
 * checks. onStart reloads the rows on an IO coroutine into the list held by ListHolder.instance()
 * and into the adapter. A row tap reaches onProgressChanged, which opens the item screen through
 * itemLauncher. Its result comes back to getIntentResult, which waits for the running reload,
 * finds the row by id and hands its index to deleteSingle, which reloads again. onCreate must
 * store the update manager before onResume reads it.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import app.ui.adapter.MixedAdapter
import utils.printLog
import utils.logEvent
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import app.billing.listeners.AppUpdateCallback
import app.billing.listeners.InAppUpdateManager
import app.billing.listeners.InstallStateListener
import com.application.appsrc.activity.LanguageActivity
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ListHolder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import engine.app.adshandler.AdsHelper
import engine.app.adshandler.AdsTopicListener
import engine.app.adshandler.InAppResponseHandler
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.fcm.GCMPreferences
import engine.app.rest.request.DataRequest
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import helper.EngineHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.work.listener.ProgressListener
import app.gif.IntKeyStore
import app.history.HistoryRepository
import app.ads2.AdServiceClient
import updatelistener.UpdateListener
import app.contract.UpdateResultListener
import utils.NumberUtils
import databinding.ActivityMainBinding
import utils.AppUtils as Utils
import java.io.File

/**
 * Acts as the ProgressListener whose Int is treated as a dashboard row position, and as an
 * UpdateListener whose onStateChanged does nothing.
 */
class MainActivity : BaseActivity(), ProgressListener, UpdateListener{

    /**
     * Inflated in onCreate before any other use. Coroutines change its views only inside
     * withContext(Dispatchers.Main).
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * Set in onCreate. It is read from IO coroutines to load the newest rows and the total count,
     * and to delete a row by id.
     */
    private lateinit var dbProvider: HistoryRepository
    /**
     * Created in onCreate but attached to the RecyclerView only by a reload that finds at least
     * one row.
     */
    private lateinit var mainPageAdapter: MixedAdapter
    /**
     * Its pendingItems is the dashboard's row list. Each reload replaces it, getIntentResult
     * searches it by id, and deleteSingle indexes into it and removes from it.
     */
    private lateinit var singletonList: ListHolder
    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires. Every result is routed to getIntentResult.
     */
    private val itemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),::getIntentResult)
    /**
     * Created once in onCreate. The null check keeps an existing helper if onCreate runs again on
     * the same instance.
     */
    private var appUpdateHelper: InAppUpdateManager? = null
    /**
     * Registered in onCreate for the "Exit_Mapper_For_App" local broadcast and unregistered in
     * onDestroy; the two calls must stay paired.
     */
    private val exitReceiver = ExitReceiver(this)
    /** The dashboard's latest reload, which a delete waits for. */
    private var dashboardReload: Job? = null

    /**
     * Handles results from the item screen launched by onProgressChanged. It acts only on
     * RESULT_OK with a data Intent.
     */
    private fun getIntentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            // getIntExtra returns the default 0 rather than null when the key is absent, so this
            // let runs for every OK result that carries data.
            result.data?.getIntExtra("KEY_ITEM_TO_DELETE", 0)?.let {
                Log.d("TAG", "delete Item main adapter: >> 111111 ")
                // With no rows loaded there is nothing to delete. The list is read again after the
                // reload finishes.
                if (!singletonList.pendingItems.isNullOrEmpty()) {
                    // The reload that onStart began may have reordered the rows since the item was
                    // opened at this position, so the row is found by the id that the item screen
                    // sends back, once the reload is done.
                    val id = result.data?.getIntExtra("KEY_ITEM_ID", -1)
                    // Runs on the main dispatcher of lifecycleScope, so it is cancelled if the
                    // activity is destroyed while waiting.
                    lifecycleScope.launch {
                        // join returns at once when no reload was started or the last one has
                        // already finished.
                        dashboardReload?.join()
                        // indexOfFirst gives -1 when no row has the returned id (including the -1
                        // default), and takeIf drops it, so nothing is deleted. For example, a row
                        // opened at position 2 that the reload moved to 1 is found at 1.
                        singletonList.pendingItems?.indexOfFirst { row -> row.id == id }?.takeIf { index -> index >= 0 }?.let(::deleteSingle)
                    }
                }
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise, users without a purchase get the exit screen
     * chosen by Slave.EXIT_TYPE, while purchasers and unknown types go to manageAppExit. super is
     * never called, so this method itself does not finish the activity.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val adsHelper = AdsHelper.getInstance()
            // The drawer root view is what manageAppExit receives, in every branch that calls it.
            val view = findViewById<View>(R.id.drawerLayout)
            Log.d(
                "Ahandler",
                "Test v2ManageAppExit..${Slave.EXIT_TYPE}"
            )
            if (!Slave.hasPurchased(this)) {
                when (Slave.EXIT_TYPE) {
                    "exit_type_1" -> {
                        adsHelper.manageAppExit(view, this)
                    }

                    "exit_type_2" -> {
                        // Types 2 and 3 open ExitAdsType2Activity, and types 4 to 6 open
                        // ExitAdsActivity. Each passes the matched type string as "ExitPageType".
                        startActivity(
                            Intent(
                                this,
                                ExitAdsType2Activity::class.java
                            ).putExtra("ExitPageType", "" + Slave.EXIT_TYPE)
                        )
                    }

                    "exit_type_3" -> {
                        startActivity(
                            Intent(
                                this,
                                ExitAdsType2Activity::class.java
                            ).putExtra("ExitPageType", Slave.EXIT_TYPE.toString())
                        )
                    }

                    "exit_type_4" -> {
                        startActivity(
                            Intent(
                                this,
                                ExitAdsActivity::class.java
                            ).putExtra("ExitPageType", Slave.EXIT_TYPE)
                        )
                    }

                    "exit_type_5" -> {
                        startActivity(
                            Intent(
                                this,
                                ExitAdsActivity::class.java
                            ).putExtra("ExitPageType", Slave.EXIT_TYPE)
                        )
                    }

                    "exit_type_6" -> {
                        startActivity(
                            Intent(
                                this,
                                ExitAdsActivity::class.java
                            ).putExtra("ExitPageType", Slave.EXIT_TYPE)
                        )
                    }

                    else -> adsHelper.manageAppExit(view, this)
                }

            } else adsHelper.manageAppExit(view, this)
        }
    }

    /**
     * The order of the steps below matters: binding before setContentView, the update manager
     * before onResume, ListHolder and the repository before any click can reach deleteSingle, and
     * click listeners before the deeplink can open a screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (appUpdateHelper == null) {
            // Created only when absent; the second argument is passed through as is.
            appUpdateHelper = InAppUpdateManager(this, 28)
        }
        // The manager is stored in helper.appUpdateManager before any listener is attached.
        // onResume reads it back, so this must run before the first onResume.
        appUpdateHelper?.let { helper ->
            val manager = AppUpdateManagerFactory.create(helper.activity)
            helper.appUpdateManager = manager
            // appUpdateInfo is a Play Core task. The success and failure listeners are both
            // AppUpdateCallback instances chained on the same task.
            val appUpdateInfo = manager.appUpdateInfo
            // Attached to the helper before the task callbacks run, so they can read it.
            helper.installStateListener = InstallStateListener(helper)
            appUpdateInfo.addOnSuccessListener(AppUpdateCallback(helper, this))
                .addOnFailureListener(AppUpdateCallback(helper, this))
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            exitReceiver, IntentFilter("Exit_Mapper_For_App")
        )
        // The banner is requested under "MAIN_ACTI_", the same key every full-screen ad on this
        // screen uses.
        val topBannerAdView = AdsHelper.getInstance().getTopBanner(this, "MAIN_ACTI_")
        binding.adsbanner.addView(topBannerAdView)
        singletonList = ListHolder.instance()
        dbProvider = HistoryRepository.getInstance(this)
        drawerLayout = findViewById(R.id.drawerLayout)
        // The two strings are the drawer's open and close descriptions for accessibility.
        // syncState matches the toolbar indicator to the drawer's current state.
        actionBarDrawerToggle =
            ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        mainPageAdapter = MixedAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28, so older
        // devices keep the layout's default shadows for both cards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        binding.llAsk.apply {
            elevation = resources.getDimension(R.dimen._60dp)
            outlineAmbientShadowColor = resources.getColor(R.color.card_shadow)
            outlineSpotShadowColor = resources.getColor(R.color.card_shadow)
        }
        binding.llScan.apply {
            elevation = resources.getDimension(R.dimen._60dp)
            outlineAmbientShadowColor = resources.getColor(R.color.card_shadow)
            outlineSpotShadowColor = resources.getColor(R.color.card_shadow)
        }
        }
        try {
            // The pro button is shown, and the drawer's app name hidden, only when Slave.ETC_1
            // equals "1". Any exception falls back to the same state as a non-"1" value.
            if(Slave.ETC_1!=null && Slave.ETC_1.isNotEmpty() && Slave.ETC_1=="1"){
                binding.getPro.visibility = View.VISIBLE
                binding.navigationItems.appNameView.visibility = View.GONE
            }
            else{
                binding.getPro.visibility = View.GONE
                binding.navigationItems.appNameView.visibility = View.VISIBLE
            }
        }catch(e: Exception){
            binding.getPro.visibility = View.GONE
            binding.navigationItems.appNameView.visibility = View.VISIBLE
        }

        // This second listener only logs state changes; the toggle added above still drives the
        // indicator.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int)
            {
                Log.e("TAG","onDrawerStateChanged:$newState")
            }


            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })

        //region setOnclick listener
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon opens the drawer directly, beside the toggle.
            drawerLayout.open()

        }
        binding.getPro.setOnClickListener {
            startActivity(Intent( this@MainActivity, PurchaseActivity::class.java))
        }
        binding.llAsk.setOnClickListener {
            showAskDialog()
        }
        binding.llScan.setOnClickListener {
            openCamera()
        }
        // itemCount shows the underlined total count set by setHistoryForDashboard, and tapping it
        // opens the full history.
        binding.itemCount.setOnClickListener {
            logEvent(this, "DASHBOARD_HISTORY")
            startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
            // In this listener and those below, the full-screen ad is requested after the target
            // screen has been started.
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.tvScan.setOnClickListener {
            logEvent(this, "DASHBOARD_SCAN")
            openCamera()
        }
        binding.tvType.setOnClickListener {
            logEvent(this, "DASHBOARD_MANUAL")
            val mIntent = Intent(this, ResultActivity::class.java)
            mIntent.putExtra("FOR_CHAT_AI", true)
            startActivity(mIntent)
        }
        binding.navigationItems.llAboutUs.setOnClickListener {
            startActivity(Intent(this@MainActivity, AboutUsActivity::class.java))
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this, "MAIN_ACTI_", false)
        }
        binding.navigationItems.llFeedback.setOnClickListener {
            startActivity(Intent(this@MainActivity, FeedbackActivity::class.java))
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.navigationItems.llHistory.setOnClickListener {
            logEvent(this, "DASHBOARD_HISTORY")
            startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.navigationItems.llLanguage.setOnClickListener {
            val mIntent = Intent(this@MainActivity, LanguageActivity::class.java)
            // The language screen is told, through "come_from" false, that it was opened from
            // here.
            mIntent.putExtra("come_from",false)
            startActivity(mIntent)
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.navigationItems.llMoreApp.setOnClickListener {
            Utils.oolWt(this,Slave.MORE_APP)
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.navigationItems.llRate.setOnClickListener {
           Utils.openRate(this)
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        binding.navigationItems.llShare.setOnClickListener {
            Utils.shareText(this)
            drawerLayout.close()
            AdsHelper.getInstance().showFullAds(this,"MAIN_ACTI_",false)
        }
        // The only drawer entry that does not request a full-screen ad.
        binding.navigationItems.llHowItWork.setOnClickListener {
            val intent = Intent(this,TutorialViewPager::class.java)
            intent.putExtra("IS_FROM_NAV",true)
            startActivity(intent)
            drawerLayout.close()
        }
        //endregion
        Log.d("TAG", "initBlock: >>")

        // Extras on the launching Intent can route straight to a feature. Only a "deeplink" type,
        // compared without case, is handled.
        val clickType = intent.getStringExtra("click_type")
        val clickValue = intent.getStringExtra("click_value")
        if (clickType != null && clickValue != null) {
            // Any exception from the routing is swallowed, so a bad deeplink cannot stop onCreate.
            try {
                if (clickType.equals("deeplink", true)) {
                    handleDeeplink(clickValue)
                }

            } catch (e: Exception) {
            }
        }

    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
        super.onDestroy()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1011 is handled below; other codes stop after super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is read. An interrupted request gives no results and
        // counts as cancelled, so nothing happens.
        if (requestCode == 1011 && grantResults.isNotEmpty()) {
            // Granting opens CameraActivity directly, without the ad that openCamera shows.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this@MainActivity, CameraActivity::class.java))
            } else {
                // If the platform allows a rationale, the user can still be asked again, so the
                // dialog's action requests the permissions once more.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    val description = resources.getString(R.string.permission_description)
                    showConfirmDialog(
                        description,
                        resources.getString(R.string.allow),
                        resources.getString(R.string.deny)
                    ) {
                        requestCameraPermissions()
                    }
                } else {
                    // With no rationale allowed, asking again would show nothing, so the dialog's
                    // action opens this app's system settings page instead.
                    val description = resources.getString(R.string.permission_description)
                    showConfirmDialog(
                        description,
                        resources.getString(R.string.allow),
                        resources.getString(R.string.deny)
                    ) {
                        // Uri.fromParts builds a "package:" URI for this app's own package name.
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the manager stored in onCreate. Each resume queries the update info again and
        // reports it to UpdateResultListener, so the check repeats whenever the user returns here.
        appUpdateHelper?.let { helper ->
            helper.appUpdateManager.appUpdateInfo
                .addOnSuccessListener(UpdateResultListener(helper))
        }

    }

    override fun onStart() {
        super.onStart()
            // Reloads on every start, so rows added or removed on other screens appear on return.
            // The reload's Job becomes dashboardReload.
            setHistoryForDashboard()
    }

    /**
     * Maps a deeplink value to a screen. VOICE_SEARCH and HISTORY_PAGE also request a full-screen
     * ad, and CHAT_MANUAL does not. CAMERA_SEARCH goes through openCamera's permission check, and
     * null or unknown values do nothing.
     */
    fun handleDeeplink(clickValue: String?) {
        when (clickValue) {
            "VOICE_SEARCH" -> {
                startActivity(
                    Intent(
                        this@MainActivity,
                        VoiceSearchActivity::class.java
                    )
                )
                AdsHelper.getInstance()
                    .showFullAds(
                        this@MainActivity,
                        "MAIN_ACTI_", false
                    )
            }

            "CHAT_MANUAL" -> {
                val mIntent = Intent(this, ResultActivity::class.java)
                mIntent.putExtra("FOR_CHAT_AI", true)
                startActivity(mIntent)
            }

            "CAMERA_SEARCH" -> {
                openCamera()
            }

            "HISTORY_PAGE" -> {
                startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
                AdsHelper.getInstance()
                    .showFullAds(
                        this@MainActivity,
                        "MAIN_ACTI_", false
                    )
            }
        }
    }
    fun openCamera() {
        // Opens the camera only when neither CAMERA nor RECORD_AUDIO is denied. If either is
        // denied, it asks for permissions instead, and the result comes back to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED) {
            startActivity(Intent(this@MainActivity, CameraActivity::class.java))
            // The ad is shown only on the path where the camera screen was opened.
            showAd("MAIN_ACTI_")
        } else {
            requestCameraPermissions()
        }
    }
    /**
     * Shows a cancelable dialog offering the typed-chat screen or voice search. Each option
     * dismisses the dialog after starting its screen.
     */
    fun showAskDialog(){
        logEvent(this, "DASHBOARD_MANUAL_TYPE")
        val dialog = Dialog(this, R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_ask)
        // Sets WRAP_CONTENT after setContentView, so the window shrinks to the dialog's own
        // layout.
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cancelTxt: TextView = dialog.findViewById(R.id.cancel)
        // ImageBase64 holds the typeManually row and SDCard holds the voiceSearch row.
        val ImageBase64: LinearLayout = dialog.findViewById(R.id.typeManually)
        val SDCard: LinearLayout = dialog.findViewById(R.id.voiceSearch)
        ImageBase64.setOnClickListener {
          val mIntent = Intent(this, ResultActivity::class.java)
            mIntent.putExtra("FOR_CHAT_AI", true)
            startActivity(mIntent)
            dialog.dismiss()
        }
        SDCard.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity,
                    VoiceSearchActivity::class.java
                )
            )
            dialog.dismiss()
        }
        cancelTxt.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.show()
    }
    /**
     * Runs the launch-count prompts, update prompts, GCM registration and topic subscription.
     */
    fun handleAppLaunch() {
        val advertutil = AdsHelper.getInstance()
        val pref = GCMPreferences(this)
        pref.setDashboardName(MainActivity::class.java.name)

        // The exit full-ad timing is reset to 0 on every call, before the purchase check.
        pref.setFullAdsTimingExits(0)
        // Launch prompts and ad caching happen only for users without a purchase. The update and
        // topic steps further down run for everyone.
        if (!Slave.hasPurchased(this)) {
            printLog("CHECK CHECK 1 PRO " + Slave.IS_PRO)
            printLog("CHECK CHECK 2 WEEKLY " + Slave.IS_WEEKLY)
            printLog("CHECK CHECK 3 MONTHLY " + Slave.IS_MONTHLY)
            printLog("CHECK CHECK 4 QUARTERLY " + Slave.IS_QUARTERLY)
            printLog("CHECK CHECK 5 HALF_YEARLY " + Slave.IS_HALFYEARLY)
            printLog("CHECK CHECK 6 YEARLY " + Slave.IS_YEARLY)
            printLog("here inside applaunch 02")
            // isFound ensures that at most one launch prompt is shown per call.
            var isFound = false
            // The first entry with a field equal to APP_LAUNCH_COUNT wins, checked in the order
            // rate, exit, removeads. For example, an entry with launch_rate "3" at launch 3 shows
            // the rate dialog and stops. fullCount is only logged.
            if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT.size > 0) {
                for (i in Slave.LAUNCH_NON_REPEAT_COUNT.indices) {
                    val rateCount = NumberUtils.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_rate)
                    val cpenableCount = NumberUtils.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_exit)
                    val fullCount = NumberUtils.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_full)
                    val removeadsCount =
                        NumberUtils.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_removeads)
                    printLog("handle launch count  " + DataHubConstant.APP_LAUNCH_COUNT
                                + " " + rateCount
                                + " " + cpenableCount
                                + " " + fullCount
                                + " " + removeadsCount)
                    if (DataHubConstant.APP_LAUNCH_COUNT == rateCount) {
                        isFound = true
                        printLog("handle launch prompt inside 1 rate")
                        // The store is created lazily here and at each later use, so it is always
                        // set before showRateDialog runs.
                        if (advertutil.intStore == null) {
                            advertutil.intStore = IntKeyStore(23)
                        }
                        advertutil.intStore.showRateDialog(false, this)
                        break
                    } else if (DataHubConstant.APP_LAUNCH_COUNT == cpenableCount) {
                        isFound = true
                        printLog("handle launch prompt ding check inside 2 cp start")
                        AdsHelper.showCpStartPromo(this)
                        break
                    } else if (DataHubConstant.APP_LAUNCH_COUNT == removeadsCount) {
                        isFound = true
                        printLog("handle launch prompt inside 4 removeads")
                        AdsHelper.openBillingPage(
                            this,"v2CallonAppLaunch"
                        )
                        break
                    }
                }
            }
            // Repeating rules apply only when no fixed-count entry matched. They are checked in
            // the order exit, rate, removeads, and the first divisor that divides the count wins.
            // With exit "5", rate "4" and count 20, the start promo shows and the rate check is
            // skipped. A divisor that parses to 0 makes % throw ArithmeticException, which nothing
            // here catches.
            if (!isFound) {
                printLog("handle launch prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS
                        + "  " + Slave.LAUNCH_REPEAT_EXIT + "  " + Slave.LAUNCH_REPEAT_RATE)
                if (Slave.LAUNCH_REPEAT_EXIT != null && !Slave.LAUNCH_REPEAT_EXIT.equals(
                        "",
                        ignoreCase = true
                    )
                ) {
                    if (DataHubConstant.APP_LAUNCH_COUNT % NumberUtils.parseInt(Slave.LAUNCH_REPEAT_EXIT) == 0) {
                        isFound = true
                        printLog("handle launch prompt inside 12 cp exit")
                        AdsHelper.showCpStartPromo(this)
                    }
                }
                if (!isFound) {
                    if (Slave.LAUNCH_REPEAT_RATE != null && !Slave.LAUNCH_REPEAT_RATE.equals("", ignoreCase = true)) {
                        if (DataHubConstant.APP_LAUNCH_COUNT % NumberUtils.parseInt(Slave.LAUNCH_REPEAT_RATE) == 0) {
                            isFound = true
                            printLog("handle launch prompt inside 11 rate")
                            if (advertutil.intStore == null) {
                                advertutil.intStore = IntKeyStore(23)
                            }
                            advertutil.intStore.showRateDialog(false, this)
                        }
                    }
                }
                if (!isFound) {
                    if (Slave.LAUNCH_REPEAT_REMOVEADS != null && !Slave.LAUNCH_REPEAT_REMOVEADS.equals(
                            "",
                            ignoreCase = true
                        )
                    ) {
                        if (DataHubConstant.APP_LAUNCH_COUNT % NumberUtils.parseInt(Slave.LAUNCH_REPEAT_REMOVEADS) == 0) {
                            isFound = true
                            printLog("handle launch prompt inside 14 removeads")
                            AdsHelper.openBillingPage(
                                this,"v2CallonAppLaunch"
                            )
                        }
                    }
                }
            }
            println("BBB AHandler.onFullAdLoaded111..."
                    + Slave.hasPurchased(this))
            if (!Slave.hasPurchased(this)) {
                // The index is passed as a mutable IntRef starting at 0, so loadFullPageCache can
                // update it.
                val adsManagerIndex = Ref.IntRef()
                adsManagerIndex.element = 0
                advertutil.loadFullPageCache(this, "MAIN_ACTI_", adsManagerIndex)
            }
        }

        // Ensured again here because the update path runs even for purchasers, who skip the branch
        // above.
        if (advertutil.intStore == null) {
            advertutil.intStore = IntKeyStore(23)
        }
        try {
            // Type "1" shows the update dialog with true on every call while the installed version
            // differs from Slave.UPDATES_version. Exceptions are only printed.
            if (Slave.UPDATES_updateTYPE == "1" && IntKeyStore.getVersion(
                    this
                ) != Slave.UPDATES_version)
            {
                IntKeyStore.showUpdateDialog(this, Slave.UPDATES_prompttext, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        printLog("checking " + Slave.UPDATES_updateTYPE)
        if (Slave.UPDATES_updateTYPE == "2")
        {
            // Type "2" passes false and prompts only on launches whose count is a multiple of 3,
            // such as 3, 6 and 9. This path has no try-catch.
            if (IntKeyStore.getVersion(this) != Slave.UPDATES_version && DataHubConstant.APP_LAUNCH_COUNT % 3 == 0) {
                IntKeyStore.showUpdateDialog(this, Slave.UPDATES_prompttext, false)
            }
        }
        val engineHelper = EngineHelper(this)
        println("353 Logs >> 00")
        // The registration request is built when any one of these holds: the device is reported
        // virtual, GCM is not registered, or the stored id is not "NA" (compared without case).
        if (RestUtils.isVirtual(engineHelper.context) ||
            !engineHelper.commonPreference.getGCMRegister() ||
            !engineHelper.commonPreference.getGCMID().equals("NA", true)
        ) {
            println("353 Logs >> 01");
            val dataRequest = DataRequest()
            val adsClient = AdServiceClient(
                engineHelper.context, InAppResponseHandler(engineHelper, 1), 2
            )
            val gcmId = engineHelper.commonPreference.getGCMID()
            val requestHandler = adsClient.adRequester
            requestHandler.gcmID = gcmId
            // The request is sent only with a network. The log line after it prints either way.
            if (adsClient.isNetworkAvailable()) {
                requestHandler.sendRequest(adsClient.adType, adsClient.gcmRequestUrl, dataRequest)
            }
            println("EngineHandler.doGCMRequest already register")
        }

        with(engineHelper) {
            val preferences = commonPreference
            // Topics are rebuilt when the stored topic app version differs from the current
            // version, or when not every topic is registered yet.
            if (!RestUtils.getVersion(context).equals(preferences.topicAppVersion.toString(), ignoreCase = true) ||
                preferences.registerAllTopics.not()) {
                val topicAppVersionsList =
                    "C_" + RestUtils.getCountryCode(context)
                // topicAppVersion and topics are assigned here, not declared; the branches below
                // compare against the stored value.
                topicAppVersion =
                    "AV_" + RestUtils.getVersion(context)
                val topicAppOsVersion =
                    "OS_" + RestUtils.getOSVersion(context)
                val topicAppDtVersion =
                    "DV_" + RestUtils.getDeviceVersion(context)
                var topicAppDateVersion =
                    "DT_" + RestUtils.getDateofLos_Angeles()
                val topicAppMonthVersion =
                    "DT_" + RestUtils.getMonthofLos_Angeles()
                val isDate = RestUtils.validateJavaDate(
                    RestUtils.getDateofLos_Angeles()
                )
                // If the Los Angeles date fails validation, the date topic falls back to a date
                // computed from the current time. The month topic keeps its value.
                if (!isDate) {
                    topicAppDateVersion =
                        "DT_" + RestUtils.getDate(System.currentTimeMillis())
                    println("EngineHandler.createTopics not valid $topicAppDateVersion")
                }
                // The list always holds seven topics: "all", country, app version, OS, device,
                // date and month.
                topics = ArrayList()
                topics?.add("all")
                topics?.add(topicAppVersionsList)
                topics?.add(topicAppVersion)
                topics?.add(topicAppOsVersion)
                topics?.add(topicAppDtVersion)
                topics?.add(topicAppDateVersion)
                topics?.add(topicAppMonthVersion)
                subscribedTopics = ArrayList()
                println("EngineHandler.createTopics ${preferences.allSubscribeTopic}")
                println("EngineHandler.createTopics topic ver $topicAppVersion ${preferences.topicAppVersion}")
                // Until every topic has been subscribed, each topic is subscribed on its own and
                // reported to AdsTopicListener with 0. A failure on one topic is logged and the
                // loop moves on.
                if (!preferences.allSubscribeTopic) {
                    var count = 0
                    while (count < topics!!.size) {
                        val topic_val = topics!![count]
                        try {
                            FirebaseMessaging.getInstance().subscribeToTopic(topic_val)
                                .addOnCompleteListener(
                                    AdsTopicListener(
                                        this,
                                        topic_val, 0
                                    )
                                )
                        } catch (ex: Exception) {
                            println("Subscribed to " + topic_val + " topic failed " + ex.message)
                        }
                        count++
                    }
                } else { // app version changed
                    // After a version change, only the version topic moves: the old one is
                    // unsubscribed (reported with 1) and the new one subscribed (reported with 2).
                    if (topicAppVersion!!.equals(
                            preferences.topicAppVersion,
                            ignoreCase = true
                        )
                            .not()
                    ) {
                        //unsubscribe older version subscribed topics and subscribe new version topic
                        val oldVersion =
                            preferences.topicAppVersion
                        val newVersion = topicAppVersion
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(oldVersion)
                            .addOnCompleteListener(
                                AdsTopicListener(
                                    this,
                                    oldVersion,
                                    1
                                )
                            )
                        FirebaseMessaging.getInstance().subscribeToTopic(newVersion)
                            .addOnCompleteListener(
                                AdsTopicListener(
                                    this,
                                    newVersion,
                                    2
                                )
                            )
                    } else {
                        println("EngineHandler.createTopics hi alex ")
                        // Same version but incomplete registration: the whole list is handed to
                        // subcribeAllTopicRegister.
                        if (preferences.registerAllTopics.not()) {
                            subcribeAllTopicRegister(topics)
                        }
                    }
                }
            }
        }
        // The no-argument Handler posts on the calling thread's looper, so the open ad is
        // requested two seconds later on that thread.
        Handler().postDelayed({
            advertutil.displayOpenAd(this)
        }, 2000)
    }
    /**
     * Reloads the dashboard on an IO coroutine. Its Job is kept in dashboardReload so that
     * getIntentResult can wait for it before looking up a row.
     */
    fun setHistoryForDashboard(){
        binding.run {
            dashboardReload = lifecycleScope.launch(Dispatchers.IO) {
                var count = 0
                // The awaited block fills pendingItems and count completely before any view is
                // changed.
                async {
                    // Null rows are dropped, and the result is copied into a mutable ArrayList
                    // that deleteSingle can remove from. Both the database and its DAO must be
                    // non-null here.
                    val items = ArrayList(dbProvider.database?.getHistoryDao()?.getLastFourItems()!!.filterNotNull())
                    // clear empties the old list object itself, so anything still holding that
                    // reference sees it empty.
                    singletonList.pendingItems?.clear()
                    singletonList.pendingItems = items
                    // The count falls back to 0 when the database or DAO is null.
                    count = dbProvider.database?.getHistoryDao()?.getTotalItems() ?: 0
                }.await()
                Log.d("TAG", "initBlock: >>> list... ${singletonList.pendingItems?.size}")
                if (!singletonList.pendingItems.isNullOrEmpty()) {
                    // The adapter gets its own copy, so a later removal in deleteSingle does not
                    // change its rows until the next reload.
                    mainPageAdapter.history = ArrayList(singletonList.pendingItems!!)
                    withContext(Dispatchers.Main) {
                        viewHistory.visibility = View.VISIBLE
                        noItemFound.visibility = View.GONE
                        // The total count is formatted into R.string.total_count, so a count of 12
                        // fills the string's placeholder with 12.
                        itemCount.text = resources.getString(R.string.total_count, count)
                        itemCount.paint.isUnderlineText = true
                        // Setting the adapter again on each reload rebinds all rows with the new
                        // copy.
                        recyclerView.adapter = mainPageAdapter
                    }
                } else {
                    // With no rows, only the empty-state view is shown; itemCount and the adapter
                    // keep their earlier values.
                    withContext(Dispatchers.Main) {
                        noItemFound.visibility = View.VISIBLE
                        viewHistory.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * total is treated as the tapped row position and sent as "FOR_ITEM_POSITION". Launching
     * through itemLauncher routes the item screen's result to getIntentResult.
     */
    override fun onProgressChanged(
        total: Int
    ) {
        logEvent(this, "DASHBOARD_HISTORY_ITEM")
        val mIntent = Intent(this, HistoryItemActivity::class.java)
        mIntent.putExtra("FOR_ITEM_POSITION", total)
        mIntent.putExtra("IS_FROM_MAIN_ITEM", true)
        itemLauncher.launch(mIntent)
        AdsHelper.getInstance()
                    .showFullAds(
                        this@MainActivity,
                        "MAIN_ACTI_",
                        false
                    )
    }

    /**
     * Update state changes need no action on this screen.
     */
    override fun onStateChanged(status: Boolean) {

    }

    /**
     * Deletes the row at pos in pendingItems, which getIntentResult has just found by id after the
     * last reload finished.
     */
    private  fun deleteSingle(pos:Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            async {
                // A null row or list skips the deletion but still reloads.
                val result = singletonList.pendingItems?.get(pos)
                Log.d("TAG", "deleteSingle: >> result $result")
                if (result != null) {
                    // The database row goes first, then the in-memory row. Files are removed only
                    // when both paths are set, and File.delete simply returns false for a missing
                    // file.
                    dbProvider.deleteHistory(result.id)
                    singletonList.pendingItems?.remove(result)
                    val croppedPath = result.croppedFilePath
                    val originalPath = result.originalFilePath
                    if (croppedPath != null && originalPath != null) {
                        val croppedFile = File(croppedPath)
                        val originalFile = File(originalPath)
                        croppedFile.delete()
                        originalFile.delete()
                    }
                    // An empty list switches to the empty state at once, before the reload
                    // confirms it from the database.
                    if(singletonList.pendingItems?.size==0 ){
                        withContext(Dispatchers.Main){
                            binding.noItemFound.visibility = View.VISIBLE
                            binding.viewHistory.visibility = View.GONE
                        }
                    }
                    // The reload fills the dashboard again from the database and replaces
                    // dashboardReload. For example, with five saved items and four shown, deleting
                    // one shows the remaining four and a total of 4.
                    setHistoryForDashboard()
                }
                else{
                    setHistoryForDashboard()
                }
            }.await()
        }

    }

}
