/*
 * Fragment base that swaps its context for a FragmentContextWrapper and runs an injection step on
 * attach. Both onAttach overloads first call the superclass, then build the wrapper if it is
 * absent, then call inject, which acts only the first time. getContext hands out the wrapper, not
 * the raw host context.
 */
package app.updates;

import app.di.BaseFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment;

import compat.FragmentContextFix;
import hilt.ComponentManager;
import hilt.FragmentContextWrapper;
import media.MediaTypes;

public abstract class HiltFragment extends BaseFragment {
    /**
     * Created lazily by ensureHiltContext and only ever assigned while it is still null.
     */
    public FragmentContextWrapper hiltContext;
    /**
     * Taken from FragmentContextFix.isDisabled when the wrapper is built; when true, getContext
     * keeps returning the wrapper after the superclass context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    // Inflates views against the wrapped component context.
    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(new FragmentContextWrapper(superInflater, this));
    }

    // Runs once; the injector is only null-checked, nothing is injected.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to UpdatesFragment_GeneratedInjector, so generatedComponent
            // must return that type or a ClassCastException follows.
            UpdatesFragment_GeneratedInjector injector = (UpdatesFragment_GeneratedInjector) generatedComponent();
            UpdatesFragment fragment = (UpdatesFragment) this;
            injector.getClass();
        }
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            android.content.Context baseContext = super.getContext();
            hiltContext = new FragmentContextWrapper(baseContext, this);
            contextReady = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only when there is no base context and contextReady is false; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper wrapper = hiltContext;
        // If a wrapper already exists, it must resolve to this same activity; a second attach to a
        // different activity fails this check.
        MediaTypes.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }
}
