/*
 * Shows the accounts screen, where a tab bar switches fragments in fragment_container. onCreate
 * inflates activity_accounts, checks that the frame, profile image and tab layout exist, and
 * throws a NullPointerException naming the first one missing. It then creates one SettingsFragment
 * and one AboutFragment and commits a transaction that puts the settings fragment in the
 * container. The transaction's holder and the activity are then handed to a tab-selection
 * listener. Injection is requested from the constructor and done at most once by inject.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui;

import apps.lwnm.loveworld_appstore.R;
import bindings.AccountsBinding;

import androidx.viewbinding.ViewBindings;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

import app.account.AboutFragment;
import app.account.SettingsFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import dashboard.AccountsComponent;
import dashboard.AccountsTabListener;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AccountsActivity extends HiltBaseActivity {
    public boolean componentInjected;
    /**
     * Built from only the root and the tab layout; the frame and profile image are checked to
     * exist but are not kept.
     */
    public AccountsBinding binding;
    /**
     * Both fragments are created once in each onCreate and kept in fields rather than locals, and
     * the activity itself is passed to the tab listener.
     */
    public SettingsFragment settingsFragment;
    public AboutFragment aboutFragment;

    public AccountsActivity() {
        super();
        this.componentInjected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 11));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_accounts, null, false);
        int id = R.id.fragment_container;
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = R.id.profile_image_view;
            CircleImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    // The layout root must be a LinearLayout; any other type fails this cast.
                    LinearLayout root = (LinearLayout)view;
                    this.binding = new AccountsBinding(root, tabLayout);
                    this.setContentView(root);
                    this.settingsFragment = new SettingsFragment();
                    this.aboutFragment = new AboutFragment();
                    // A Ref.ObjectRef wraps the transaction so that this method and the listener
                    // share one mutable holder; a value either side stores in element is seen by
                    // the other.
                    Ref.ObjectRef transactionRef = new Ref.ObjectRef();
                    FragmentManager manager = this.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transactionRef.element = transaction;
                    SettingsFragment fragment = settingsFragment;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settingsFragment");
                    }

                    // replace removes any fragment already in fragment_container and adds
                    // settingsFragment, so the settings fragment is the first content shown.
                    transaction.replace(R.id.fragment_container, fragment, null);
                    ((FragmentTransaction) transactionRef.element).commit();
                    // Reads back the same TabLayout instance found above, now through the binding.
                    tabLayout = binding.tabLayout;

                    AccountsTabListener listener = new AccountsTabListener(transactionRef, this);
                    // Registered after the first commit, so placing the initial settings fragment
                    // does not pass through the listener.
                    tabLayout.addOnTabSelectedListener(listener);
                    return;
                }
            }
        }

        // Reached only when a lookup returned null; id still holds the missing view's id, which
        // getResourceName turns into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public final void inject() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((AccountsComponent) this.generatedComponent()).getClass();
        }
    }
}
