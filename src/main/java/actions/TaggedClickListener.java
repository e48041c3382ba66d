/*
 * Switches the dashboard to its categories tab when tapped, by finding the bottom navigation view
 * through the owning HomeAdapter's context.
 */
package actions;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.listing.HomeAdapter;
import apps.lwnm.loveworld_appstore.R;

/**
 * Kind 10: "see more" on the home page's category row switches the dashboard to its categories
 * tab.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public TaggedClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner must be a HomeAdapter, or the tap throws ClassCastException. A context that
        // isn't an Activity, or a layout without nav_view, makes the tap do nothing.
        HomeAdapter adapter = (HomeAdapter) this.owner;
        if (adapter.context instanceof Activity) {
            BottomNavigationView nav = ((Activity) adapter.context).findViewById(R.id.nav_view);
            if (nav != null) {
                nav.setSelectedItemId(R.id.navigation_category);
            }
        }
    }
}
