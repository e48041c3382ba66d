/*
 * Runs the profile screen's logout after a confirmation dialog. It marks the profile state as
 * loading, starts the logout coroutine in the view model's scope and closes the dialog. Only kind
 * 0 does this; every other kind returns Unit without acting.
 */
package app.profile;

import android.content.Context;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel;

import app.model.ProfileModel;

import status.ResultStatus;


import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import dialogs.ConfirmDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProfileActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProfileActionHandler(Object target, int kind, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        int action = kind;
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        switch (action) {
            case 0: {
                ((Number) value).intValue();
                ProfileFragment fragment = (ProfileFragment) target;
                ProfileViewModel viewModel = (ProfileViewModel) fragment.profileViewModel.getValue();
                // requireContext throws IllegalStateException if the fragment is detached, which
                // stops the logout before any state changes.
                Context context = fragment.requireContext();
                // Setting the loading state before the launch lets observers show progress before
                // the coroutine can post its own result.
                viewModel.profileData.setValue(new ProfileModel(ResultStatus.LOADING, ""));
                // viewModelScope cancels the coroutine when the view model is cleared, so the
                // logout can outlive the dialog but not the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(viewModel, context, null));
                ((ConfirmDialogFragment) arg).dismiss();
                return unit;
            }
        }
        return unit;
    }
}
