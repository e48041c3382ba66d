/*
 * The constructor registers ActivityInjector to run once a context exists. onCreate then inflates
 * the layout, reads the extras and hides the rating bar for replies. It wires submit, observes
 * AppDetailViewModel.detailState and AboutViewModel.aboutData, and finally asks AboutViewModel to
 * load. Both view models are created lazily on their first getValue in onCreate.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;
import app.profile.FunctionObserverAdapter;
import app.reviews.WriteReviewClickListener;
import app.reviews.WriteReviewObserver;
import app.reviews.WriteReviewViewModelSupplier;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import ui.WriteReviewBinding;

/**
 * Writes a review of the app "app_Id" (version "app_version"), or, with extras key="reply" and
 * "id", a reply to that review: WriteReviewClickListener submits through AppDetailViewModel, and
 * WriteReviewObserver shows the result, returning RESULT_OK to the reviews list on success.
 */
public final class WriteReviewActivity extends HiltBaseActivity {

    public WriteReviewBinding binding;
    /**
     * Guards inject so a repeated call does nothing.
     */
    public boolean injected = false;
    public String appId;
    public String appVersion;
    /**
     * The three suppliers are passed, in order, as this lazy's store, factory and creation-extras
     * producers, all tied to this activity.
     */
    public final ViewModelLazy appDetailViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppDetailViewModel.class), new WriteReviewViewModelSupplier(this, 1), new WriteReviewViewModelSupplier(this, 0), new WriteReviewViewModelSupplier(this, 2));
    public final ViewModelLazy aboutViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AboutViewModel.class), new WriteReviewViewModelSupplier(this, 4), new WriteReviewViewModelSupplier(this, 3), new WriteReviewViewModelSupplier(this, 5));

    public WriteReviewActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WriteReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        appId = getIntent().getStringExtra("app_Id");
        appVersion = getIntent().getStringExtra("app_version");
        // areEqual takes null, so a missing "key" extra counts as a review, not a reply.
        if (Intrinsics.areEqual(getIntent().getStringExtra("key"), "reply")) {
            binding.ratingBar.setVisibility(View.GONE);
        }
        // appId and appVersion are assigned above, before any click on submit can occur.
        binding.submitButton.setOnClickListener(new WriteReviewClickListener(this, 0));
        ((AppDetailViewModel) appDetailViewModel.getValue()).detailState.observe(this, new FunctionObserverAdapter(new WriteReviewObserver(this, 2), 4));
        AboutViewModel about = (AboutViewModel) aboutViewModel.getValue();
        // The observer is attached before fetchAbout, and LiveData would still deliver a value
        // posted earlier to a newly started observer.
        about.aboutData.observe(this, new FunctionObserverAdapter(new WriteReviewObserver(this, 0), 4));
        about.fetchAbout();
    }

    @Override
    public final void inject() {
        // Only the first call reaches the component; nothing is injected into fields.
        if (!injected) {
            injected = true;
            // Nothing is field-injected: the view models come from the component's factory.
            ((dagger.hilt.android.components.ActivityComponent) generatedComponent()).getClass();
        }
    }
}
