/*
 * Reports taps on the plan list by position; only a choice also passes the tapped view.
 */
package callbacks;

import android.view.View;

/** Hears the billing page's plan list: a plan chosen, or the plan already owned. */
public interface RecyclerViewClickListener {
    void onItemClick(int position, View view);

    void onActivePlan(int position);
}
