package app.di;

import app.api.ApiServiceHolder;
import app.data.AppComponents;
import app.local.DatabaseHolder;
import app.remote.ApiHolder;

import apps.lwnm.loveworld_appstore.db.dao.AppDao;
import apps.lwnm.loveworld_appstore.db.dao.CategoryDao;
import apps.lwnm.loveworld_appstore.db.dao.UserDao;

import entry.SingletonEntryPoint;
import generated.ComponentMarker;
import managers.RetainedComponentEntryPoint;
import managers.ServiceComponentEntryPoint;
import module.AppContextModule;
import provision.InstanceProvider;
import scoping.CachedProvider;

public final class AppComponent implements AppInjector, SingletonEntryPoint, RetainedComponentEntryPoint, ServiceComponentEntryPoint, ComponentMarker {
    public final AppContextModule application;
    /**
     * Each field wraps a ModuleProvider in a CachedProvider, which gives the component one
     * instance per binding; the index must match the case in ModuleProvider group 0.
     */
    public final InstanceProvider apiService = CachedProvider.of(new ModuleProvider(this, 1, 0));
    public final InstanceProvider apiServiceAdapter = CachedProvider.of(new ModuleProvider(this, 0, 0));
    public final InstanceProvider appDao = CachedProvider.of(new ModuleProvider(this, 8, 0));
    public final InstanceProvider authInterceptor = CachedProvider.of(new ModuleProvider(this, 4, 0));
    public final InstanceProvider categoryDao = CachedProvider.of(new ModuleProvider(this, 9, 0));
    /**
     * A reference back to this component.
     */
    public final AppComponent self = this;
    public final InstanceProvider database = CachedProvider.of(new ModuleProvider(this, 7, 0));
    public final InstanceProvider downloadInterceptor = CachedProvider.of(new ModuleProvider(this, 5, 0));
    public final InstanceProvider okHttpClient = CachedProvider.of(new ModuleProvider(this, 3, 0));
    public final InstanceProvider retrofit = CachedProvider.of(new ModuleProvider(this, 2, 0));
    public final InstanceProvider userDao = CachedProvider.of(new ModuleProvider(this, 6, 0));

    public AppComponent(AppContextModule application) {
        this.application = application;
    }

    /**
     * Called once per view model, so every call builds a new AppComponents, while the API holder
     * and the DAOs behind it stay shared singletons.
     */
    public final AppComponents createRepository() {
        return new AppComponents(new ApiHolder((ApiServiceHolder) this.apiServiceAdapter.get()), new DatabaseHolder((UserDao) this.userDao.get(), (AppDao) this.appDao.get(), (CategoryDao) this.categoryDao.get()));
    }
}
