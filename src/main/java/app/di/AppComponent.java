/*
 * Holds the application-wide singleton bindings. Each Provider field wraps a ModuleProvider whose
 * get builds one binding and pulls that binding's own dependencies back through these fields. The
 * first request for the API adapter or for a DAO therefore builds the whole chain beneath it, and
 * only once. createRepository then combines those shared objects into the repository that view
 * models and the worker factory receive.
 */
package app.di;

import app.api.ApiServiceHolder;
import repository.AppComponents;
import app.local.DatabaseHolder;
import app.remote.ApiHolder;

import apps.lwnm.loveworld_appstore.db.dao.AppDao;
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao;
import apps.lwnm.loveworld_appstore.db.dao.UserDao;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class AppComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Source of the application Context, which ModuleProvider reads to build the auth interceptor
     * and the Room database.
     */
    public final ApplicationContextModule application;
    /**
     * Each field wraps a ModuleProvider in Dagger's DoubleCheck, which gives the component one
     * instance per binding; the index must match the case in ModuleProvider group 0.
     */
    public final Provider apiService = DoubleCheck.provider(new ModuleProvider(this, 1, 0));
    public final Provider apiServiceAdapter = DoubleCheck.provider(new ModuleProvider(this, 0, 0));
    public final Provider appDao = DoubleCheck.provider(new ModuleProvider(this, 8, 0));
    public final Provider authInterceptor = DoubleCheck.provider(new ModuleProvider(this, 4, 0));
    public final Provider categoryDao = DoubleCheck.provider(new ModuleProvider(this, 9, 0));
    public final AppComponent self = this;
    public final Provider database = DoubleCheck.provider(new ModuleProvider(this, 7, 0));
    public final Provider downloadInterceptor = DoubleCheck.provider(new ModuleProvider(this, 5, 0));
    public final Provider okHttpClient = DoubleCheck.provider(new ModuleProvider(this, 3, 0));
    public final Provider retrofit = DoubleCheck.provider(new ModuleProvider(this, 2, 0));
    public final Provider userDao = DoubleCheck.provider(new ModuleProvider(this, 6, 0));

    public AppComponent(ApplicationContextModule application) {
        this.application = application;
    }

    /**
     * Returns a new AppComponents on each call. The ApiServiceHolder and the three DAOs inside it
     * come from DoubleCheck providers, so every repository shares the same network adapter and the
     * same database.
     */
    public final AppComponents createRepository() {
        return new AppComponents(new ApiHolder((ApiServiceHolder) this.apiServiceAdapter.get()), new DatabaseHolder((UserDao) this.userDao.get(), (AppDao) this.appDao.get(), (CategoryDao) this.categoryDao.get()));
    }

    /**
     * Read by Hilt's fragments through FragmentGetContextFix: no flag is bound, so the fix stays on.
     */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
