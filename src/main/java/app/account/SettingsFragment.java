/*
 * Builds the Settings screen. It checks six child views, wires the app-settings, logout and share
 * rows to SettingsActionListener codes 0, 1 and 2, and sets the notification switch from the
 * "app_pref" preferences before attaching its change listener. SettingsViewModel.state is observed
 * with the view lifecycle, but nothing here asks the view model to load. The Hilt plumbing matches
 * AboutFragment's: the context wrapper is created once, the component manager is created once
 * under componentManagerLock, and injection runs once behind injected.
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
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.account.SettingsViewModel;

import app.databinding.SettingsBinding;

import app.details.ViewModelOwnerProducer;

import app.profile.FunctionObserverAdapter;

import app.profile.DispatchCallback;
import app.profile.PreferenceCheckListener;

import app.updates.FragmentTaskProvider;
import app.updates.StateValueProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelProvider;

public final class SettingsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null until initializeComponentContext first runs; after that it is kept for the fragment's
     * life and checked against the activity in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;

    /**
     * Captured together with contextWrapper; it decides whether getContext may return null after
     * the base context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Valid only between a successful onCreateView and onDestroyView; click and observer code that
     * runs outside that window would see null.
     */
    public SettingsBinding binding;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so the component lookup happens once, even across repeated
     * attaches.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModelLazy;

    public SettingsFragment() {
        // The owner is resolved without synchronization (LazyThreadSafetyMode.NONE), so its first
        // access must stay on one thread. The producers fill ViewModelLazy's store, factory and
        // creation-extras slots from the same ownerLazy.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(16, new ViewModelOwnerProducer(15, this)));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new StateValueProvider(4, ownerLazy), new FragmentTaskProvider(this, 5, ownerLazy), new StateValueProvider(5, ownerLazy));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View root = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // missingId tracks the id being checked, so the error names the first missing view.
        int missingId = R.id.account_row;
        // This view and R.id.notification_text are only required to exist; they are not
        // kept in the binding.
        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.account_row)) != null) {
            // Each step updates missingId before its lookup, so when share_text is missing the
            // error names share_text and not an earlier view.
            missingId = R.id.app_settings_text;
            TextView appSettingsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.app_settings_text);
            if (appSettingsText != null) {
                missingId = R.id.logout_text;
                TextView logoutText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.logout_text);
                if (logoutText != null) {
                    missingId = R.id.notification_switch;
                    SwitchCompat notificationSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.notification_switch);
                    if (notificationSwitch != null) {
                        missingId = R.id.notification_text;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.notification_text)) != null) {
                            missingId = R.id.share_text;
                            TextView shareText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.share_text);
                            if (shareText != null) {
                                // The binding keeps the root and four views: the app-settings,
                                // logout and share rows and the switch.
                                this.binding = new SettingsBinding((LinearLayout) root, appSettingsText, logoutText, notificationSwitch, shareText);
                                Intrinsics.checkNotNullExpressionValue((LinearLayout) root, "getRoot(...)");
                                SettingsBinding settingsBinding = this.binding;
                                Intrinsics.checkNotNull(settingsBinding);
                                // Listeners hold this fragment and read their target when clicked,
                                // so they must be created only after the binding exists.
                                settingsBinding.appSettingsAction.setOnClickListener(new SettingsActionListener(this, 0));
                                SettingsBinding settingsBinding2 = this.binding;
                                Intrinsics.checkNotNull(settingsBinding2);
                                settingsBinding2.logoutAction.setOnClickListener(new SettingsActionListener(this, 1));
                                SettingsBinding settingsBinding3 = this.binding;
                                Intrinsics.checkNotNull(settingsBinding3);
                                settingsBinding3.shareAction.setOnClickListener(new SettingsActionListener(this, 2));
                                // The preferences file is private to the app; its key is the
                                // notification string resource resolved at runtime.
                                SharedPreferences sharedPreferences = requireContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
                                // Defaults to true, so the switch starts checked when the
                                // preference has never been written.
                                boolean enabled = sharedPreferences.getBoolean(requireContext().getString(R.string.notification), true);
                                SettingsBinding settingsBinding4 = this.binding;
                                Intrinsics.checkNotNull(settingsBinding4);
                                // The value is applied before the change listener is attached, so
                                // restoring it does not trigger PreferenceCheckListener.
                                settingsBinding4.notificationSwitch.setChecked(enabled);
                                SettingsBinding settingsBinding5 = this.binding;
                                Intrinsics.checkNotNull(settingsBinding5);
                                settingsBinding5.notificationSwitch.setOnCheckedChangeListener(new PreferenceCheckListener(2, this));
                                ((SettingsViewModel) this.viewModelLazy.getValue()).state.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new DispatchCallback(16, this), 9));
                                return (LinearLayout) root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null; for example, a missing logout_text
        // leaves missingId at R.id.logout_text and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed views be collected; onCreateView builds a new
        // binding.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but uses a context wrapper tied to this fragment
        // for views it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Idempotent: both fields are written only on the first call, while contextWrapper is still
     * null.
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
        // Safe to call from several threads the first time; only one manager is ever stored.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requires the fragment to be attached to an app.di.HiltBaseActivity; otherwise
        // requireActivity throws IllegalStateException or the cast throws ClassCastException.
        return ((app.di.HiltBaseActivity) requireActivity()).getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false;
        // otherwise the wrapper is created if needed and returned.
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
        // An earlier wrapper must belong to this same activity; reattaching to a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // Set before the lookup, so a later attach skips it even if this lookup threw.
        this.injected = true;
        ((SettingsFragmentInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not compare the wrapper's activity with the
        // new context.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsFragmentInjector) generatedComponent()).getClass();
    }
}
