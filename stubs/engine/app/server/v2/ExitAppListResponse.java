package engine.app.server.v2;

/** Stand-in for the maker's ads engine (absent from the repo): an app the exit screen lists. */
public class ExitAppListResponse {
    public String app_list_src;
    public String app_list_button_text;
}
