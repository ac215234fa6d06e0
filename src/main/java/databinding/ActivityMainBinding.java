/*
 * Builds the dashboard binding only through inflate, which needs the root of activity_main to be a
 * DrawerLayout. The private constructor then looks each view up once with findViewById and keeps
 * it in a public final field. Unlike the bind methods of the history bindings, nothing is checked
 * here: an id that is absent leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

/** The dashboard, activity_main, with its drawer's items in navigationItems. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * root and drawerLayout hold the same DrawerLayout object.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final MaterialToolbar toolbar;
    public final LinearLayout adsbanner;
    public final AppCompatButton getPro;
    public final LinearLayout llAsk;
    public final TextView tvType;
    public final LinearLayout llScan;
    public final TextView tvScan;
    public final LinearLayout viewHistory;
    public final TextView itemCount;
    public final RecyclerView recyclerView;
    public final TextView noItemFound;
    public final NavigationItemsBinding navigationItems;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.adsbanner = root.findViewById(R.id.adsbanner);
        this.getPro = root.findViewById(R.id.getPro);
        this.llAsk = root.findViewById(R.id.llAsk);
        this.tvType = root.findViewById(R.id.tvType);
        this.llScan = root.findViewById(R.id.llScan);
        this.tvScan = root.findViewById(R.id.tvScan);
        this.viewHistory = root.findViewById(R.id.viewHistory);
        this.itemCount = root.findViewById(R.id.itemCount);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.noItemFound = root.findViewById(R.id.noItemFound);
        // The drawer's items get their own binding, built from the view with id navigationView.
        this.navigationItems = NavigationItemsBinding.bind(root.findViewById(R.id.navigationView));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes have no parent
        // to apply to and are dropped. The cast fails with ClassCastException if the root is of
        // another type.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
