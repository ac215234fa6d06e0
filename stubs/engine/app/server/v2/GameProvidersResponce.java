package engine.app.server.v2;

/** Stand-in for the maker's ads engine (absent from the repo): one game-ad placement. */
public class GameProvidersResponce {
    public String position_name;
    public String show_status;
    public String provider;
    public String title;
    public String sub_title;
    public String icon;
    public String link;
    public String button_text;
    public String button_bg_color;
    public String button_text_color;
    public String view_type_game;
    public String pageid;
}
