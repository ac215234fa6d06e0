package engine.app.server.v4;

/** Stand-in for the maker's ads engine (absent from the repo): one provider of an ad placement. */
public class AdsProviders {
    public String provider_id;
    public String ad_id;
    public String src;
    public String clicklink;
}
