package engine.app.server.v2;

/** Stand-in for the maker's engine (absent from the repo): one in-house ad campaign. */
public class InHouse {
    public String campType;
    public String src;
    public String clicklink;
    public String click_value;
    public String html;
}
