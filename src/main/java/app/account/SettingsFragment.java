package app.account;

import G1.e_2;

import T4.g_2;
import T4.k_2;

import V3.l0_2;

import V4.b_2;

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

import app.databinding.WebViewBinding;

import app.details.DetailsClickListener;

import app.observers.ObserverAdapter;

import app.profile.DispatchCallback;
import app.profile.PreferenceCheckListener;

import app.updates.FragmentTaskProvider;
import app.updates.StateValueProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import m0.P_2;

/**
 * Settings screen with three action rows and a preference switch; it follows the same Hilt pattern
 * as AboutFragment.
 */
public final class SettingsFragment extends Fragment implements b_2 {

    public k_2 contextWrapper;

    public boolean disableGetContextFix;

    public volatile g_2 componentManager;

    public WebViewBinding binding;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final e_2 viewModelLazy;

    public SettingsFragment() {
        // As in AboutFragment, the view model is resolved lazily through its owner.
        Z4.d_2 ownerLazy = com.bumptech.glide.d_2.k(new DetailsClickListener(16, new DetailsClickListener(15, this)));
        this.viewModelLazy = new e_2(Reflection.a(SettingsViewModel.class), new StateValueProvider(4, ownerLazy), new FragmentTaskProvider(this, 5, ownerLazy), new StateValueProvider(5, ownerLazy));
    }

    @Override // androidx.fragment.app.Fragment
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.f("inflater", layoutInflater);
        View viewInflate = layoutInflater.inflate(2131492949, viewGroup, false);
        // i tracks the id being checked, so the error names the first missing view.
        int i = 2131296545;
        // This view and the one checked at id 2131296712 are only required to exist; they are not
        // kept in the binding.
        if (((TextView) K3.b_2.i(viewInflate, 2131296545)) != null) {
            i = 2131296580;
            TextView textView = (TextView) K3.b_2.i(viewInflate, 2131296580);
            if (textView != null) {
                i = 2131296612;
                TextView textView2 = (TextView) K3.b_2.i(viewInflate, 2131296612);
                if (textView2 != null) {
                    i = 2131296711;
                    SwitchCompat switchCompat = (SwitchCompat) K3.b_2.i(viewInflate, 2131296711);
                    if (switchCompat != null) {
                        i = 2131296712;
                        if (((TextView) K3.b_2.i(viewInflate, 2131296712)) != null) {
                            i = 2131296855;
                            TextView textView3 = (TextView) K3.b_2.i(viewInflate, 2131296855);
                            if (textView3 != null) {
                                this.binding = new WebViewBinding((LinearLayout) viewInflate, textView, textView2, switchCompat, textView3);
                                Intrinsics.e("getRoot(...)", (LinearLayout) viewInflate);
                                WebViewBinding webViewBinding = this.binding;
                                Intrinsics.c(webViewBinding);
                                ((TextView) webViewBinding.appSettingsAction).setOnClickListener(new SettingsActionListener(this, 0));
                                WebViewBinding webViewBinding2 = this.binding;
                                Intrinsics.c(webViewBinding2);
                                ((TextView) webViewBinding2.dialogAction).setOnClickListener(new SettingsActionListener(this, 1));
                                WebViewBinding webViewBinding3 = this.binding;
                                Intrinsics.c(webViewBinding3);
                                ((TextView) webViewBinding3.shareAction).setOnClickListener(new SettingsActionListener(this, 2));
                                // Preferences are read from the "app_pref" file in private mode;
                                // the key comes from a string resource.
                                SharedPreferences sharedPreferences = P().getSharedPreferences("app_pref", 0);
                                // A missing key counts as enabled, so the switch starts on before
                                // any choice is saved.
                                boolean enabled = sharedPreferences.getBoolean(P().getString(2131951922), true);
                                WebViewBinding webViewBinding4 = this.binding;
                                Intrinsics.c(webViewBinding4);
                                ((SwitchCompat) webViewBinding4.preferenceSwitch).setChecked(enabled);
                                WebViewBinding webViewBinding5 = this.binding;
                                Intrinsics.c(webViewBinding5);
                                ((SwitchCompat) webViewBinding5.preferenceSwitch).setOnCheckedChangeListener(new PreferenceCheckListener(2, this));
                                ((SettingsViewModel) this.viewModelLazy.getValue()).state.d(q(), new ObserverAdapter(new DispatchCallback(16, this), 9));
                                return (LinearLayout) viewInflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void D() {
        this.G_3 = true;
        // Clears the binding when the view is destroyed so the fragment holds no stale views.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.F(bundle);
        return layoutInflaterF.cloneInContext(new k_2(layoutInflaterF, this));
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.l(), this);
            this.disableGetContextFix = V0.f_2.v(super.l());
        }
    }

    @Override // V4.b_2
    public final Object c() {
        // Double-checked locking so the component manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override // androidx.fragment.app.Fragment
    public final P_2 e() {
        return K3.b_2.m(this, super.e());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context l() {
        // With no base context and the fix flag off, null is returned rather than wrapping
        // nothing.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void y(Activity activity) {
        this.G_3 = true;
        k_2 wrapper = this.contextWrapper;
        // Re-attaching to a different activity fails here because a retained fragment would keep
        // stale components.
        l0_2.c(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsFragmentInjector) c()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        // The injected flag makes injection run once, whichever attach overload runs first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsFragmentInjector) c()).getClass();
    }
}
