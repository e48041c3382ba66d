package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.profile.ActionClickListener;

import apps.lwnm.loveworld_appstore.R;

/**
 * Tells that the reset code (argument "token") is confirmed; its button opens the new-password
 * screen with that code (ActionClickListener.RESET_PASSWORD).
 */
public final class OtpDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the dialog fragment puts the returned view into
        // its dialog itself.
        View view = inflater.inflate(R.layout.dialog_otp_verified, container, false);
        // The listener is handed this fragment, whose arguments hold the reset code.
        view.findViewById(R.id.reset_password_button)
                .setOnClickListener(new ActionClickListener(ActionClickListener.RESET_PASSWORD, this));
        return view;
    }
}
