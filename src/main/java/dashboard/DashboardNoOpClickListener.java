/*
 * Dialog click listener that does nothing: onClick switches on the id given at construction, and
 * both id 0 and every other id just return, whichever button was pressed.
 */
package dashboard;

import android.content.DialogInterface;

public final class DashboardNoOpClickListener implements DialogInterface.OnClickListener {
   public final int id;

   public DashboardNoOpClickListener(int id) {
      this.id = id;
   }

   // Empty handler; clicks need no action.
   private final void ignoreClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.id) {
      case 0:
         return;
      default:
         return;
      }
   }
}
