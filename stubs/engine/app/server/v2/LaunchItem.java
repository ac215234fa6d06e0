package engine.app.server.v2;

/** Stand-in for the maker's ads engine (absent from the repo): what one launch number shows. */
public class LaunchItem {
    public String launch_rate;
    public String launch_exit;
    public String launch_full;
    public String launch_removeads;
}
