package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;

/**
 * Kind 3: "Go to Settings" of the home page's permissions dialog opens this app's settings page,
 * where the denied permissions can be allowed.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public DialogClickHandler(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Neither kind nor which is read, so any button wired to this opens the settings page.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings page needs a "package:" URI naming this app, or it does not open for this
        // app.
        intent.setData(Uri.parse("package:" + this.fragment.requireContext().getPackageName()));
        this.fragment.startActivity(intent);
    }
}
