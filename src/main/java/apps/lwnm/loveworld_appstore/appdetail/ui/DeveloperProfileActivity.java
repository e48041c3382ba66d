/*
 * Shows a developer's page. The "title" extra becomes the screen title, and the "userId" extra
 * goes with the lazily built DeveloperProfileViewModel to loadDeveloperProfile. Results come back
 * through the model's liveEvent, which is observed with DispatchCallback case 5.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.applist.LoadDeveloperProfileKt;
import app.binding.DeveloperProfileBinding;
import app.detail.ui.UpdatesAdapter;
import app.di.ActivityInjector;
import app.di.HiltBaseActivity;
import app.profile.DispatchCallback;
import app.profile.FunctionObserverAdapter;
import app.reviews.DeveloperProfileViewModelSupplier;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.DeveloperProfileViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * A developer's page, opened from the details screen with extras "title" (the organisation) and
 * "userId": name, app count, about, picture and a four-column grid of their apps, filled by
 * DispatchCallback case 5 from app/applist/LoadDeveloperProfile.kt.
 */
public final class DeveloperProfileActivity extends HiltBaseActivity {
    public DeveloperProfileBinding binding;
    public boolean injected = false;
    public final UpdatesAdapter appsAdapter = new UpdatesAdapter(this);
    /**
     * The three suppliers give the store, the factory and the creation extras. The model is
     * created on the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeveloperProfileViewModel.class), new DeveloperProfileViewModelSupplier(this, 1), new DeveloperProfileViewModelSupplier(this, 0), new DeveloperProfileViewModelSupplier(this, 2));

    public DeveloperProfileActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DeveloperProfileBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        // A missing "title" extra leaves the title null.
        setTitle(getIntent().getStringExtra("title"));
        DeveloperProfileViewModel model = (DeveloperProfileViewModel) this.viewModel.getValue();
        model.liveEvent.observe(this, new FunctionObserverAdapter(new DispatchCallback(5, this), 5));
        String userId = getIntent().getStringExtra("userId");
        // A missing userId is sent as an empty string instead of null.
        LoadDeveloperProfileKt.loadDeveloperProfile(model, userId != null ? userId : "", this);
    }
}
