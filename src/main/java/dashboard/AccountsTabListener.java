package dashboard;

import app.account.AboutFragment;
import app.account.SettingsFragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.AccountsActivity;

import j0.K_2;

import n5.p_2;

/**
 * Fragment switcher for the accounts tabs. Tab position 0 shows the settings fragment and every
 * other position shows the about fragment.
 */
public final class AccountsTabListener implements D3.d_2 {
   public final p_2 transactionHolder;
   public final AccountsActivity activity;

   public AccountsTabListener(p_2 transactionHolder, AccountsActivity activity) {
      this.transactionHolder = transactionHolder;
      this.activity = activity;
   }

   @Override
   public final void a(D3.h_2 tab) {
      n5.i_2.f("tab", tab);
   }

   @Override
   public final void b(D3.h_2 tab) {
      // Each call builds a fresh transaction on the activity's fragment manager and stores it in
      // transactionHolder.d before using it.
      n5.i_2.f("tab", tab);
      if (tab.d == 0) {
         K_2 fragmentManager = this.activity.p();
         j0.a_2 transaction = new j0.a_2(fragmentManager);
         this.transactionHolder.d = transaction;
         SettingsFragment settingsFragment = this.activity.settingsFragment;
         // A null settingsFragment ends here in an exception instead of reaching the transaction.
         if (settingsFragment == null) {
            n5.i_2.m("settingsFragment");
            throw null;
         }
         ((j0.a_2)this.transactionHolder.d).i(2131296527, settingsFragment, (String)null);
         ((j0.a_2)this.transactionHolder.d).d(false);
      } else {
         K_2 fragmentManager = this.activity.p();
         j0.a_2 transaction = new j0.a_2(fragmentManager);
         this.transactionHolder.d = transaction;
         AboutFragment aboutFragment = this.activity.aboutFragment;
         // A null aboutFragment ends here in an exception instead of reaching the transaction.
         if (aboutFragment == null) {
            n5.i_2.m("aboutFragment");
            throw null;
         }
         ((j0.a_2)this.transactionHolder.d).i(2131296527, aboutFragment, (String)null);
         ((j0.a_2)this.transactionHolder.d).d(false);
      }

   }

   @Override
   public final void c(D3.h_2 tab) {
      n5.i_2.f("tab", tab);
   }
}
