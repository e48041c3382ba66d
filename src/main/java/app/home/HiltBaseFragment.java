/*
 * Wraps the fragment's context in a Hilt component context and runs injection once when the
 * fragment attaches. Both onAttach overloads build the wrapper lazily through
 * initializeComponentContext and then call inject. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so callers and inflated views resolve through the component. The wrapper and
 * the fix flag are shared state, set together on the first initialization and kept afterwards.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseFragment;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends BaseFragment
{
    /**
     * Null until the first initialization, then reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override public final Context getContext()
    {
        // Before attachment the base context is null, and null is returned unless the flag read at
        // initialization is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    public final void initializeComponentContext()
    {
        // The guard makes a re-attach keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity is rejected, because the existing wrapper is
        // bound to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment see a context wrapped for
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject()
    {
        // The flag makes repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            // The component has nothing to inject; only its null check remains.
            component.getClass() ;
        }
    }
}
