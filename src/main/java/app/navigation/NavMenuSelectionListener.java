/*
 * Keeps a menu's checked item in step with the current destination. On each change, every menu
 * item for which y_2.r(destination, itemId) returns true is checked. The menu owner is held
 * weakly, and once it is collected the listener removes itself from navController.p. Destinations
 * that are d_2 instances leave the menu as it is.
 */
package app.navigation;

import M0.y_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import p0.d_2;
import p0.k_2;
import p0.v_2;
import p0.z_2;

public final class NavMenuSelectionListener implements k_2 {
    /**
     * Held weakly so this listener does not keep the menu's view alive after the screen is gone.
     */
    public final WeakReference menuRef;
    public final z_2 navController;

    public NavMenuSelectionListener(WeakReference menuRef, z_2 navController) {
        this.menuRef = menuRef;
        this.navController = navController;
    }

    @Override // p0.k_2
    public final void a(z_2 controller, v_2 destination, Bundle arguments) {
        Intrinsics.f("destination", destination);
        s3.k_2 view = (s3.k_2) menuRef.get();
        if (view == null) {
            // The view is gone, so stop listening for destination changes
            navController.p.remove(this);
            return;
        }
        // For d_2 destinations the menu keeps whatever item was checked before.
        if (destination instanceof d_2) {
            return;
        }
        Menu menu = view.getMenu();
        Intrinsics.e("view.menu", menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Intrinsics.b("getItem(index)", item);
            // Items are only ever checked here, never unchecked; if several items match, each gets
            // setChecked(true).
            if (y_2.r(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
