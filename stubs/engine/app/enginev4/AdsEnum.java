package engine.app.enginev4;

/** Stand-in for the maker's ads engine (absent from the repo): the ad providers and formats that listeners report. */
public enum AdsEnum {
    ADS_ADMOB, ADS_APPLOVIN, ADS_APPLOVIN_MAX, ADS_APPNEXT, ADS_FACEBOOK, ADS_INHOUSE, ADS_REWARDED_ADMOB,
    APP_OPEN_ADS_APPLOVIN, FULL_ADS_ADMOB, FULL_ADS_APPLOVIN_MAX, FULL_ADS_APPNEXT, FULL_ADS_FACEBOOK,
    FULL_ADS_INHOUSE, FULL_OPEN_ADS_ADMOB
}
