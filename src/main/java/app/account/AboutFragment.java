/*
 * Builds the About screen by inflating its layout, checking that four child views exist and
 * filling the version label with the app name and installed versionName. It then observes
 * AboutViewModel.aboutData with the view lifecycle and asks the view model to fetchAbout. The view
 * model is resolved on first use through viewModelLazy. The rest is Hilt plumbing, where each
 * piece is created once: the context wrapper on first attach or getContext, the component manager
 * under componentManagerLock, and the injection step guarded by injected. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.account;

import apps.lwnm.loveworld_appstore.R;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;

import app.databinding.AboutBinding;

import app.details.ViewModelOwnerProducer;

import app.profile.FunctionObserverAdapter;

import app.profile.DispatchCallback;

import app.updates.FragmentTaskProvider;
import app.updates.StateValueProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelProvider;

public final class AboutFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null until initializeComponentContext first runs and never replaced after that, so
     * onAttach(Activity) can compare it against a later attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read at the same moment as contextWrapper; while it is false, getContext returns null once
     * the base context is gone instead of the cached wrapper.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so code reading it outside
     * that window gets null.
     */
    public AboutBinding binding;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so the component lookup runs once per instance, even when
     * the fragment is attached again.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModelLazy;

    public AboutFragment() {
        // The owner is resolved without synchronization (LazyThreadSafetyMode.NONE), so its first
        // access must stay on one thread. The three producers fill ViewModelLazy's store, factory
        // and creation-extras slots, and all of them read the same ownerLazy.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(14, new ViewModelOwnerProducer(13, this)));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AboutViewModel.class), new StateValueProvider(2, ownerLazy), new FragmentTaskProvider(this, 4, ownerLazy), new StateValueProvider(3, ownerLazy));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // getPackageInfo may fail with a checked exception, which is passed on unchanged
        try {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View root = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
            // missingId tracks the id being checked, so a missing view is reported by its resource name.
            int missingId = R.id.app_version;
            TextView versionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.app_version);
            if (versionText != null) {
                missingId = R.id.country_input;
                EditText countryInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.country_input);
                if (countryInput != null) {
                    missingId = R.id.name_input;
                    EditText nameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.name_input);
                    if (nameInput != null) {
                        missingId = R.id.password_input;
                        // The password field only has to exist; it is not kept in the binding.
                        if (((EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.password_input)) != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) root;
                            // The binding holds the root layout, the version label and the country
                            // and name inputs.
                            this.binding = new AboutBinding(relativeLayout, versionText, countryInput, nameInput);
                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                            AboutBinding aboutBinding = this.binding;
                            Intrinsics.checkNotNull(aboutBinding);
                            // For example, an app name of "Store" and a versionName of "2.1" give
                            // "Store 2.1"; requireContext throws if the fragment is not attached.
                            aboutBinding.versionText.setText(getString(R.string.app_name) + " " + requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
                            ((AboutViewModel) this.viewModelLazy.getValue()).aboutData.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new DispatchCallback(15, this), 8));
                            ((AboutViewModel) this.viewModelLazy.getValue()).fetchAbout();
                            return relativeLayout;
                        }
                    }
                }
            }
            // Reached when any lookup returns null; if name_input is absent, missingId holds
            // R.id.name_input and the message carries its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        } catch (Throwable thrown) {
            // The NullPointerException above also leaves through this path, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops it holding views after the view is destroyed; it is rebuilt
        // on the next onCreateView.
        this.binding = null;
    }

    /**
     * The clone keeps the inflater's settings but inflates views with a context wrapper tied to
     * this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Idempotent: both fields are set only on the first call, while contextWrapper is still null.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is built lazily, so the first call can come from any thread without creating
        // two managers.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requires an attached host; requireActivity throws IllegalStateException when detached,
        // and the cast fails unless the host is an app.di.HiltBaseActivity.
        return ((app.di.HiltBaseActivity) requireActivity()).getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and disableGetContextFix false this returns null; otherwise it
        // returns the cached wrapper, creating it on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; reattaching to a
        // different activity fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a second attach returns early even if the lookup
        // threw.
        this.injected = true;
        ((AboutFragmentInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check that the wrapper matches the new
        // context.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AboutFragmentInjector) generatedComponent()).getClass();
    }

    /**
     * The unchecked cast to T lets callers rethrow checked exceptions without declaring them; it
     * never returns, so the RuntimeException return type only lets callers write throw for flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
