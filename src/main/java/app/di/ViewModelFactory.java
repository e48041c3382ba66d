package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Creates a view model through ModuleProvider group 1, whose indices follow the alphabetical order
 * of the view model names (the fields of ViewModelProviders); each gets a new repository.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Order matters: a name's position is its ModuleProvider index, e.g. HomeViewModel is 8 and
     * UpdatesViewModel 18. Inserting a name shifts every later index.
     */
    public static final List<String> NAMES = Arrays.asList("AboutViewModel", "AppDetailViewModel", "AppReviewsViewModel",
            "AppsByDeveloperViewModel", "CategoryViewModel", "DashboardViewModel", "DeveloperProfileViewModel", "ForgetViewModel",
            "HomeViewModel", "LoginViewModel", "MyAppsViewModel", "NotificationViewModel", "PopularSearchViewModel",
            "ProfileViewModel", "SearchViewModel", "SettingsViewModel", "SignUpViewModel", "SplashViewModel", "UpdatesViewModel");

    public final AppComponent component;

    public ViewModelFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matched by simple name only, so same-named classes in different packages get the same
        // view model.
        int index = NAMES.indexOf(modelClass.getSimpleName());
        if (index < 0) {
            throw new IllegalArgumentException("No view model binding for " + modelClass.getName());
        }
        // A new provider and instance on every call; ViewModelProvider keeps the result per owner.
        return (T) new ModuleProvider(this.component, index, 1).get();
    }
}
