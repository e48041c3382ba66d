/*
 * Groups one provider per view model for the view-model component. The fields follow the same
 * alphabetical order as view-model cases 0 to 18 in ModuleProvider. They are typed as
 * ModuleProvider, not DoubleCheck wrappers, so each get builds a new view model.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;

public final class ViewModelProviders implements ViewModelComponent {
    public ModuleProvider aboutViewModel;
    public ModuleProvider appDetailViewModel;
    public ModuleProvider appReviewsViewModel;
    public ModuleProvider appsByDeveloperViewModel;
    public ModuleProvider categoryViewModel;
    public ModuleProvider dashboardViewModel;
    public ModuleProvider developerProfileViewModel;
    public ModuleProvider forgetViewModel;
    public ModuleProvider homeViewModel;
    public ModuleProvider loginViewModel;
    public ModuleProvider myAppsViewModel;
    public ModuleProvider notificationViewModel;
    public ModuleProvider popularSearchViewModel;
    public ModuleProvider profileViewModel;
    public ModuleProvider searchViewModel;
    public ModuleProvider settingsViewModel;
    public ModuleProvider signUpViewModel;
    public ModuleProvider splashViewModel;
    public ModuleProvider updatesViewModel;
}
