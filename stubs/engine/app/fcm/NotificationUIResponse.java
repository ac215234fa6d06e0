package engine.app.fcm;

/** Stand-in for the maker's push payload (absent from the repo): the fields a notification shows. */
public class NotificationUIResponse {
    public String status;
    public String type;
    public String title;
    public String message;
    public String click_type;
    public String click_value;
}
