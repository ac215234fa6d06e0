package androidx.viewbinding;

import android.view.View;

/** Stand-in for AndroidX ViewBinding's interface (Google's Maven only, not served here). */
public interface ViewBinding {
    View getRoot();
}
