package dashboard;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public abstract class AppStatusSwitchMap {
   // Maps each AppStatus ordinal to its case number in status switches.
   public static final int[] appStatusCases;

   static {
      // Entries left at 0 are statuses with no case. A constant missing at run time is skipped.
      int[] cases = new int[AppStatus.values().length];

      try {
         cases[AppStatus.DOWNLOADING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         cases[AppStatus.READY_TO_INSTALL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      appStatusCases = cases;
   }
}
