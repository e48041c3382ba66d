/*
 * Swaps the fragment shown in the accounts screen's fragment_container whenever a tab is selected:
 * position 0 shows the activity's settings fragment and any other position shows its about
 * fragment. Each selection begins a new transaction on the activity's support fragment manager,
 * puts it in the shared transactionHolder, replaces the container's content through that holder
 * and commits. Reselecting or unselecting a tab only checks that the tab is non-null. The
 * activity's settingsFragment and aboutFragment must be assigned before their tab is chosen, or
 * the listener throws.
 */
package dashboard;

import apps.lwnm.loveworld_appstore.R;
import app.account.AboutFragment;
import app.account.SettingsFragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.AccountsActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Ref;

public final class AccountsTabListener implements TabLayout.OnTabSelectedListener {
   /**
    * Mutable holder passed in by the caller; every selection overwrites its element with the
    * transaction just begun, so it refers to the most recent one.
    */
   public final Ref.ObjectRef transactionHolder;
   public final AccountsActivity activity;

   public AccountsTabListener(Ref.ObjectRef transactionHolder, AccountsActivity activity) {
      this.transactionHolder = transactionHolder;
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      // Each call builds a fresh transaction on the activity's fragment manager and stores it in
      // transactionHolder before using it.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
      // Only position 0 maps to settings; any other position, such as 1 or 2, shows the about
      // fragment.
      if (tab.getPosition() == 0) {
         FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         this.transactionHolder.element = transaction;
         SettingsFragment settingsFragment = this.activity.settingsFragment;
         // A null field means the property was never assigned; the helper throws
         // UninitializedPropertyAccessException, so the following throw null is never reached.
         if (settingsFragment == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingsFragment");
            throw null;
         }
         ((FragmentTransaction)this.transactionHolder.element).replace(R.id.fragment_container, settingsFragment, null);
         ((FragmentTransaction)this.transactionHolder.element).commit();
      } else {
         FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         this.transactionHolder.element = transaction;
         AboutFragment aboutFragment = this.activity.aboutFragment;
         // Same unassigned-property check as the settings branch, for the about fragment.
         if (aboutFragment == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aboutFragment");
            throw null;
         }
         ((FragmentTransaction)this.transactionHolder.element).replace(R.id.fragment_container, aboutFragment, null);
         ((FragmentTransaction)this.transactionHolder.element).commit();
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
   }
}
