/*
 * Runnable that runs one of two jobs on an InstallationManager, chosen by kind. Kind 1 reads the
 * stored installation entry under the shared LOCK, then either registers it again or refreshes its
 * token, saves the new entry, updates listeners and reports success or failure to the owner. Every
 * other kind calls doRegistration.
 */
package app.installation;

import util.BannerBinding;
import core.AppInstance;
import store.InstallationEntry;

import java.io.IOException;

public final class InstallationTaskRunner implements Runnable {

    public final int kind;

    public final InstallationManager owner;

    public InstallationTaskRunner(InstallationManager installationManager, int i) {
        this.kind = i;
        this.owner = installationManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.doRegistration();
                return;
            case 1:
                InstallationManager installationManager2 = this.owner;
                InstallationEntry entry;
                // Only the stored-entry read is held under LOCK; the registration and token calls
                // happen after it is released.
                synchronized (InstallationManager.LOCK) {
                    AppInstance app = installationManager2.firebaseApp;
                    app.ensureActive();
                    BannerBinding lock = BannerBinding.acquire(app.context);
                    try {
                        entry = installationManager2.persistence.readEntry();
                    } finally {
                        // acquire may yield null, so release is guarded; the finally block frees
                        // the binding even when readEntry throws.
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Entries in status 5 or 3 are registered anew; others only refresh an expired token.
                    int status = entry.status;
                    if (status != 5 && status != 3) {
                        if (!installationManager2.utils.isExpired(entry)) {
                            // An unexpired token needs nothing, so the task returns without saving
                            // or notifying.
                            return;
                        }
                        updated = installationManager2.fetchAuthToken(entry);
                    } else {
                        updated = installationManager2.registerInstallation(entry);
                    }
                } catch (InstallationException e) {
                    installationManager2.notifyFailure(e);
                    return;
                }
                installationManager2.saveEntry(updated);
                // Listeners are given both the entry as read and its replacement.
                installationManager2.updateListeners(entry, updated);
                if (updated.status == 4) {
                    installationManager2.cacheInstallationId(updated.installationId);
                }
                // The saved status picks the outcome: 5 fails with InstallationException, 1 or 2
                // fail with an IOException asking for a retry, and any other reports the reached
                // state.
                int status = updated.status;
                if (status == 5) {
                    installationManager2.notifyFailure(new InstallationException());
                    return;
                }
                if (status == 2 || status == 1) {
                    installationManager2.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    installationManager2.notifyStateReached(updated);
                    return;
                }
            default:
                this.owner.doRegistration();
                return;
        }
    }
}
