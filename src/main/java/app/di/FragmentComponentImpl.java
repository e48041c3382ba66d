package app.di;

import androidx.fragment.app.Fragment;

import app.account.AboutFragmentInjector;
import app.account.SettingsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment, as Hilt would generate it: Hilt's FragmentComponentManager builds
 * it through the host activity's component; it implements the marker of every injected fragment,
 * whose onAttach casts it. No fields are injected.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, AboutFragmentInjector, SettingsFragmentInjector,
        categories.FragmentInjector, home.HomeTabInjector {
    /**
     * The fragment reaches the app graph through activityComponent.appComponent.
     */
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * What {@link ActivityComponentImpl#fragmentComponentBuilder()} gives.
     */
    public static final class Builder implements FragmentComponentBuilder {
        public final ActivityComponentImpl activityComponent;
        /**
         * Null until fragment() is called; build() passes whatever is set then, null included.
         */
        public Fragment fragment;

        public Builder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            // Returns the same builder so calls can be chained.
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Each build gives a new component; nothing is cached.
            return new FragmentComponentImpl(this.activityComponent, this.fragment);
        }
    }
}
