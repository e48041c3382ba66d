package app.profile;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's view-model dependencies to the lazy view models
public final class ProfileValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final EditProfileActivity activity;

    /**
     * kind 0 and 3 return the view-model factory, kind 1 and 4 the view-model store, and any other
     * kind the creation extras.
     */
    public ProfileValueProvider(EditProfileActivity editProfileActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
