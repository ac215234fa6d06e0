/*
 * Keeps the remote ad, update and purchase settings as public static fields shared by the whole
 * process, which other code may read or overwrite at any time. fullAdsNavigationTime returns a
 * fixed zero. hasPurchased becomes true once any one of the six plan flags is set, and it never
 * reads the context it is given.
 */
package engine.app.server.v2;

import android.content.Context;

import java.util.ArrayList;

import engine.app.server.v4.AdsProviders;

/**
 * Stand-in for the maker's ads engine (absent from the repo): the remote flags. No config server
 * can be reached here, so every flag is empty, as before any config arrives, and nothing is bought.
 */
public class Slave {
    public static String ABOUTDETAIL_PRIVACYPOLICY = "";
    public static String ABOUTDETAIL_TERM_AND_COND = "";
    public static String ADMOB_BANNER_ID_LARGE_STATIC = "";
    public static String ADMOB_BANNER_ID_STATIC = "";
    public static String ADMOB_FULL_ID_STATIC = "";
    public static String ADMOB_NATIVE_MEDIUM_ID_STATIC = "";
    public static String APP_OPEN_ADS_nevigation = "";
    public static String APP_OPEN_ADS_start_date = "";
    public static String BOTTOM_BANNER_SHOW_COLLAPSIBLE = "";
    public static String BOTTOM_BANNER_call_native = "";
    public static String BOTTOM_BANNER_start_date = "";
    public static String CP_camp_click_link = "";
    public static String CP_camp_img = "";
    public static String CP_is_start = "";
    public static String CP_package_name = "";
    public static String CP_startday = "";
    public static String ETC_1 = "";
    public static String ETC_2 = "";
    public static String ETC_3 = "";
    public static String ETC_5 = "";
    public static String EXIT_TYPE = "";
    public static String FULL_ADS_clicklink = "";
    public static String FULL_ADS_nevigation = "";
    public static String FULL_ADS_src = "";
    public static String FULL_ADS_start_date = "";
    public static String INAPP_EXPERIMENT_STATUS = "";
    public static String INAPP_EXPERIMENT_TYPE = "";
    public static String INAPP_PUBLIC_KEY = "";
    public static String INAPP_SHOW_AFTER_LAUNCH = "";
    public static String INAPP_SHOW_COUNT = "";
    public static String LARGE_BANNER_SHOW_COLLAPSIBLE = "";
    public static String LARGE_BANNER_call_native = "";
    public static String LARGE_BANNER_start_date = "";
    public static String LAUNCH_FULL_ADS_clicklink = "";
    public static String LAUNCH_FULL_ADS_show_after = "";
    public static String LAUNCH_FULL_ADS_src = "";
    public static String LAUNCH_FULL_ADS_start_date = "";
    public static String LAUNCH_REPEAT_EXIT = "";
    public static String LAUNCH_REPEAT_FULL_ADS = "";
    public static String LAUNCH_REPEAT_RATE = "";
    public static String LAUNCH_REPEAT_REMOVEADS = "";
    public static String MOREAPP_moreurl = "";
    public static String MORE_APP = "";
    public static String NATIVE_LARGE_call_native = "";
    public static String NATIVE_LARGE_start_date = "";
    public static String NATIVE_MEDIUM_call_native = "";
    public static String NATIVE_MEDIUM_start_date = "";
    public static String RATE_APP_rateurl = "";
    public static String RECTANGLE_BANNER_call_native = "";
    public static String RECTANGLE_BANNER_start_date = "";
    public static String SHARE_TEXT = "";
    public static String SHARE_URL = "";
    public static String TOP_BANNER_SHOW_COLLAPSIBLE = "";
    public static String TOP_BANNER_call_native = "";
    public static String TOP_BANNER_start_date = "";
    public static String UPDATES_appurl = "";
    public static String UPDATES_prompttext = "";
    public static String UPDATES_updateTYPE = "";
    public static String UPDATES_version = "";
    public static String game_ads_responce_Link = "";
    public static String game_ads_responce_button_bg_color = "";
    public static String game_ads_responce_button_text = "";
    public static String game_ads_responce_button_text_color = "";
    public static String game_ads_responce_icon = "";
    public static String game_ads_responce_provider = "";
    public static String game_ads_responce_show_status = "";
    public static String game_ads_responce_sub_title = "";
    public static String game_ads_responce_title = "";
    public static String getGame_ads_responce_page_id = "";
    public static String getGame_ads_responce_position_name = "";
    public static String getGame_ads_responce_view_type_game = "";

    public static boolean IS_HALFYEARLY = false;
    public static boolean IS_MONTHLY = false;
    public static boolean IS_PRO = false;
    public static boolean IS_QUARTERLY = false;
    public static boolean IS_WEEKLY = false;
    public static boolean IS_YEARLY = false;

    public static ArrayList<AdsProviders> APP_OPEN_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> BOTTOM_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> FULL_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> LARGE_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> LAUNCH_FULL_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> NATIVE_LARGE_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> NATIVE_MEDIUM_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> RECTANGLE_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> TOP_BANNER_providers = new ArrayList<>();
    public static ArrayList<LaunchItem> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();

    /** The least time between two navigation full ads, in milliseconds. */
    public static long fullAdsNavigationTime() {
        return 0L;
    }

    /** True when any plan is owned. */
    public static boolean hasPurchased(Context context) {
        return IS_HALFYEARLY || IS_MONTHLY || IS_PRO || IS_QUARTERLY || IS_WEEKLY || IS_YEARLY;
    }
}
