/*
 * Holds the views of the activity_voice_search layout: a back icon, a status text, clear and close
 * icons, a container frame and a done text. inflate builds the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each id and throws a NullPointerException naming
 * the first one missing. The root must be a LinearLayout, since bind casts the given view to that
 * type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/**
 * The voice search screen, activity_voice_search.
 */
public final class VoiceSearchActivityBinding implements ViewBinding {
    /**
     * The inflated view itself; getRoot returns it.
     */
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView status;
    public final ImageView clearChat;
    public final ImageView close;
    public final FrameLayout container;
    public final TextView viewDone;

    public VoiceSearchActivityBinding(LinearLayout root, ImageView ivBack, TextView status, ImageView clearChat, ImageView close, FrameLayout container, TextView viewDone) {
        this.root = root;
        this.ivBack = ivBack;
        this.status = status;
        this.clearChat = clearChat;
        this.close = close;
        this.container = container;
        this.viewDone = viewDone;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static VoiceSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so bind receives the layout root. The view is added to
        // parent afterwards only when asked, and parent must then be non-null.
        View view = inflater.inflate(R.layout.activity_voice_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VoiceSearchActivityBinding inflate(LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    /** Looks each view up by its id; a missing one is named in a NullPointerException. */
    public static VoiceSearchActivityBinding bind(View view) {
        // The id here is ivBack, while InterestBinding looks up iv_back for its back icon. Checks
        // run in field order, so only the first absent id is reported.
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivBack));
        }
        TextView status = view.findViewById(R.id.status);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.status));
        }
        ImageView clearChat = view.findViewById(R.id.clearChat);
        if (clearChat == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.clearChat));
        }
        ImageView close = view.findViewById(R.id.close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.close));
        }
        // A FrameLayout found by the id container, the same id name that ResultActivityBinding
        // binds.
        FrameLayout container = view.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        TextView viewDone = view.findViewById(R.id.viewDone);
        if (viewDone == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewDone));
        }
        // Throws ClassCastException if the view given to bind is not a LinearLayout.
        return new VoiceSearchActivityBinding((LinearLayout) view, ivBack, status, clearChat, close, container, viewDone);
    }
}
