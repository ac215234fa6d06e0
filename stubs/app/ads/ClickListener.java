package app.ads;

import android.app.Activity;
import android.view.View;

import inhouse.InhouseAds;

/**
 * Stand-in for the maker's in-house ads (absent from the repo): the click on an in-house banner.
 * No campaign is ever shown here, so there is no link to open.
 */
public class ClickListener implements View.OnClickListener {
    public ClickListener(InhouseAds inhouseAds, Activity activity, int type) {
    }

    @Override
    public void onClick(View view) {
    }
}
