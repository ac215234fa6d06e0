package engine.app.fcm;

import android.app.Activity;

/** Stand-in for the maker's engine (absent from the repo): the screen a type-four push opens. */
public class NotificationTypeFour extends Activity {
}
