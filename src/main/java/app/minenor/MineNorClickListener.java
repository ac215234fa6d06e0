/*
 * Serves three buttons of the exit-ads activity, chosen by action. 0 opens a remotely supplied
 * game link in a custom tab or an external VIEW intent, 1 turns off app-open ads and opens the
 * more-apps URL, and any other value dismisses the activity's dialog. Links and modes are read
 * from static Slave fields at click time, so they reflect whatever was loaded there by then.
 */
package app.minenor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.g_2;
import androidx.appcompat.app.s0_2;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.adshandler.AdsHelper;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

import app.compat.ColorLookup;
import app.customtab.TabIntentBuilder;
import app.remoteconfig.RemoteConfigHolder;

public final class MineNorClickListener implements View.OnClickListener {

    public final ExitAdsType2Activity activity;
    public final int action;
    
    public MineNorClickListener(
            ExitAdsType2Activity activity, 
            int action) {

        this.action = action;        
        this.activity = activity;
    }
         
    @Override
    public final void onClick(View v) {

        ExitAdsType2Activity this_ = activity;

        switch(action) {

            case 0: {
        
                kotlin.coroutines.d_2.g(this_, "this$0");
                boolean is_game_ads_responce_Link = false;
                AdsHelper.getInstance();

                String auth_key = Slave.game_ads_responce_Link;
                
                // A null or empty link makes the click do nothing at all.
                if (auth_key != null && !auth_key.equalsIgnoreCase("")) {
                    is_game_ads_responce_Link = true;
                }
                
                if (is_game_ads_responce_Link) {
            
                    AdsHelper.getInstance();
                    AdsHelper.prepare();
                    AdsHelper.getInstance();
            
                    String game_ads_responce_view_type_game = 
                            Slave.getGame_ads_responce_view_type_game;
                    
                    if (game_ads_responce_view_type_game != null && 
                            !game_ads_responce_view_type_game.equalsIgnoreCase("")) {
                        
                        android.support.v4.media.a_2.z(
                                new StringBuilder("Hello openGameUrl hi test  url ")
                                        .append(Slave.getGame_ads_responce_view_type_game)
                                        .append(" "),
                                Slave.getGame_ads_responce_page_id,
                                "Utils");
                
                        // Both mode checks run, but a single mode value can match at most one of
                        // them.
                        if (Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("open_with_custom_tab")) {
            
                            TabIntentBuilder builder = new TabIntentBuilder();
                            // Picks the toolbar colour below; only "1" selects the dark primary
                            // colour, and every other value gives white.
                            String text = "2";
                			
                            try {
                        
                                String etc_4 = Slave.ETC_4;
                                if (etc_4 != null) {
                                    if (!etc_4.equals("")) {
                    
                                        etc_4 = Slave.ETC_4;
                                        if (etc_4.length() > 0) {
                                            etc_4 = Slave.ETC_4;
                                            if (etc_4.contains("#")) {
                                                etc_4 = Slave.ETC_4;
                                                // ETC_4 is read as "prefix#code": "x#2" gives text
                                                // "2", while "x#4" takes dashboard_view_type from
                                                // remote config. A value such as "x#" splits to one
                                                // element, so components[1] throws, the catch runs
                                                // and text stays "2".
                                                String[] components = etc_4.split("#");
                                                String statusCode = components[1];
                                                if (statusCode != null) {
                                                    if (!statusCode.equals("4")) {
                                                        // Codes other than 1 to 4 leave the default "2".
                                                        if (components[1].equals("1") || components[1].equals("2")
                                                                || components[1].equals("3")) {
                                                            text = components[1];
                                                        }
                                                    } else {
                                                    
                                                        // Lazy creation checked again under the class lock,
                                                        // so concurrent clicks create only one holder.
                                                        if (RemoteConfigHolder.instance == null) {
                                                            synchronized (RemoteConfigHolder.class) {
                                                                if (RemoteConfigHolder.instance == null)
                                                                    RemoteConfigHolder.instance = new RemoteConfigHolder();                  
                                                            }
                                                        }
                                                        RemoteConfigHolder remoteHolder = RemoteConfigHolder.instance;
                                                        
                                                        String dashboard_view_type = remoteHolder.remoteConfig
                                                                .getString("dashboard_view_type");                                    
                                                        kotlin.coroutines.d_2.f(dashboard_view_type, 
                                                                "mFirebaseRemoteConfig.ge\u2026ring(DASHBOARD_VIEW_TYPE)");                                    
                                                        // The remote value is used as is; only an exact "1"
                                                        // later selects the dark colour.
                                                        text = dashboard_view_type;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    
                            if (text.equals("1")) {
                    
                                // OR with 0xff000000 forces full opacity: 0x00FFFFFF becomes
                                // 0xFFFFFFFF.
                                Integer color = ColorLookup.getColor(this_, R.color.colorPrimaryDark) | 0xff000000;
                                builder.colorParams.color = color;
                            } else {
                            
                                Integer color = ColorLookup.getColor(this_, R.color.white) | 0xff000000;
                                builder.colorParams.color = color;
                            }
                            
                            g_2 builder1 = builder.build();
                    
                            String str2 = Slave.game_ads_responce_Link;
                    
                            // The link is checked again before it is parsed.
                            if (str2 != null && !str2.equalsIgnoreCase("")) {
                                builder1.B(this_, Uri.parse(Slave.game_ads_responce_Link));
                            }
                        }
                
                        if (Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("open_with_chrome")) {
                
                            // Opens the link with whatever app handles a VIEW intent for it.
                            Intent intent = new Intent("android.intent.action.VIEW", 
                                    Uri.parse(Slave.game_ads_responce_Link));
                            this_.startActivity(intent);
                        }
                    }
                }
            } break;
            case 1:
                kotlin.coroutines.d_2.g(this_, "this$0");
                // App-open ads are turned off before the external launch.
                AppOpenAdsHandler.enabled = false;
        
                try {
                    Intent intent = 
                            new Intent("android.intent.action.VIEW", 
                            Uri.parse(Slave.MOREAPP_moreurl));
                    // The URL opens in a new task; any failure to parse or launch is caught and
                    // only printed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this_.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any action other than 0 or 1 closes the dialog if one exists.
            default:
                kotlin.coroutines.d_2.g(this_, "this$0");
                s0_2 dial = this_.dialog;
                if (dial != null)
                    dial.dismiss();
  
        }
    }
}
