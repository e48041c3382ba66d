package app.account;

import G1.e_2;

import T4.g_2;
import T4.k_2;

import V3.l0_2;

import V4.b_2;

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

import app.databinding.DatabaseHolder;

import app.details.DetailsClickListener;

import app.observers.ObserverAdapter;

import app.profile.DispatchCallback;

import app.updates.FragmentTaskProvider;
import app.updates.StateValueProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import m0.P_2;

/**
 * Shows the app version and observes AboutViewModel; the context, injection and component-manager
 * members follow the Hilt fragment pattern.
 */
public final class AboutFragment extends Fragment implements b_2 {

    public k_2 contextWrapper;

    public boolean disableGetContextFix;

    public volatile g_2 componentManager;

    public DatabaseHolder binding;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final e_2 viewModelLazy;

    public AboutFragment() {
        // The view-model owner is resolved lazily, so the view model is created on first
        // getValue(), not at construction.
        Z4.d_2 ownerLazy = com.bumptech.glide.d_2.k(new DetailsClickListener(14, new DetailsClickListener(13, this)));
        this.viewModelLazy = new e_2(Reflection.a(AboutViewModel.class), new StateValueProvider(2, ownerLazy), new FragmentTaskProvider(this, 4, ownerLazy), new StateValueProvider(3, ownerLazy));
    }

    @Override // androidx.fragment.app.Fragment
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // getPackageInfo may fail with a checked exception, which is passed on unchanged
        try {
            Intrinsics.f("inflater", layoutInflater);
            // The layout is built with attachToRoot false; the fragment machinery adds the
            // returned root itself.
            View viewInflate = layoutInflater.inflate(2131492939, viewGroup, false);
            // i tracks the id being checked, so a missing view is reported by its resource name.
            int i = 2131296360;
            TextView textView = (TextView) K3.b_2.i(viewInflate, 2131296360);
            if (textView != null) {
                i = 2131296438;
                EditText editText = (EditText) K3.b_2.i(viewInflate, 2131296438);
                if (editText != null) {
                    i = 2131296677;
                    EditText editText2 = (EditText) K3.b_2.i(viewInflate, 2131296677);
                    if (editText2 != null) {
                        i = 2131296749;
                        // This view is only checked for presence and is left out of the binding.
                        if (((EditText) K3.b_2.i(viewInflate, 2131296749)) != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                            this.binding = new DatabaseHolder(relativeLayout, textView, editText, editText2, 5);
                            Intrinsics.e("getRoot(...)", relativeLayout);
                            DatabaseHolder databaseHolder = this.binding;
                            Intrinsics.c(databaseHolder);
                            ((TextView) databaseHolder.versionText).setText(p(2131951651) + " " + P().getPackageManager().getPackageInfo(P().getPackageName(), 0).versionName);
                            ((AboutViewModel) this.viewModelLazy.getValue()).state.d(q(), new ObserverAdapter(new DispatchCallback(15, this), 8));
                            ((AboutViewModel) this.viewModelLazy.getValue()).load();
                            return relativeLayout;
                        }
                    }
                }
            }
            // Reached only when one of the required views is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void D() {
        this.G_3 = true;
        // Dropping the binding stops it holding views after the view is destroyed; it is rebuilt
        // on the next B.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.F(bundle);
        // Inflation uses a context wrapper tied to this fragment, so inflated views see the
        // component context.
        return layoutInflaterF.cloneInContext(new k_2(layoutInflaterF, this));
    }

    /**
     * Creates the wrapper once; later calls keep the first wrapper and flag.
     */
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
        // With no base context and the fix flag off, null is returned rather than a wrapper around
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
        // A second attach must bring the same activity; a different one fails this check because a
        // retained fragment would keep stale components.
        l0_2.c(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection runs once even though both attach overloads may be called.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AboutFragmentInjector) c()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AboutFragmentInjector) c()).getClass();
    }

    /**
     * The unchecked cast lets a checked exception leave a method that declares none; the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
