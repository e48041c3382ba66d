/*
 * Screen that only shows the activity_ready_to_install layout: onCreate inflates it with no
 * parent, throws if the result is null, and sets it as content. The layout's root must be a
 * CoordinatorLayout, or the cast throws.
 */
package apps.lwnm.loveworld_appstore.readytoinstall;

import apps.lwnm.loveworld_appstore.R;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

public final class ReadyToInstallActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource of this screen
        View inflate = getLayoutInflater().inflate(R.layout.activity_ready_to_install, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((CoordinatorLayout) inflate);
    }
}
