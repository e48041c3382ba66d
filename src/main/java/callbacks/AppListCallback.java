package callbacks;

import app.model.AppDetails2;

/**
 * The my-apps list's owner: a row whose download is ready hands its app here to be installed.
 */
public interface AppListCallback {
    /**
     * Receives the row's app; the implementer performs the install.
     */
    void onAppClick(AppDetails2 app);
}
