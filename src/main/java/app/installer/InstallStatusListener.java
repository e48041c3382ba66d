/*
 * Receives a package's install status along with a progress value.
 */
package app.installer;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public interface InstallStatusListener {
   void notifyStatus(String packageName, AppStatus status, int progress);
}
