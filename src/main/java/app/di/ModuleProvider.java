/*
 * Builds each binding of AppComponent on demand: get switches first on the group and then on the
 * index. Group 0 returns the network stack and the Room database pieces, while any other group
 * returns a new view model wired with a fresh repository. Dependencies are fetched through the
 * component's DoubleCheck fields, not built here, so group 0 forms a chain: 0 needs 1, 1 needs 2,
 * 2 needs 3, and 3 needs 4 and 5, while 6, 8 and 9 each need 7. An index with no case throws
 * AssertionError carrying that index.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import app.api.ApiService;
import app.api.ApiServiceHolder;
import app.http.AuthInterceptor;
import app.http.DownloadInterceptor;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel;
import apps.lwnm.loveworld_appstore.appintro.ui.SplashViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignUpViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.SettingsViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppsByDeveloperViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.DeveloperProfileViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.PopularSearchViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesViewModel;
import apps.lwnm.loveworld_appstore.db.AppStoreDatabase;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import com.google.gson.Gson;
import okhttp3.logging.HttpLoggingInterceptor;
import network.RequestInterceptor;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Creates one binding of the component: group 0 holds the singleton bindings,
 * any other group the view models, each selected by its index.
 */
public final class ModuleProvider implements Provider {
    public final int group;
    public final AppComponent component;
    /**
     * In group 0 this must equal the index passed by the matching AppComponent field. In any other
     * group it selects one of the 19 view models, numbered 0 to 18.
     */
    public final int index;

    public ModuleProvider(AppComponent component, int index, int group) {
        this.group = group;
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Group 0 is the only value with its own branch; every other group, positive or negative,
        // goes to the view-model switch.
        int group = this.group;
        AppComponent appComponent = this.component;
        switch (group) {
            case 0:
                int index = this.index;
                switch (index) {
                    // Wraps the API proxy from index 1 in the holder type that ApiHolder takes.
                    case 0:
                        return new ApiServiceHolder((ApiService) appComponent.apiService.get());
                    case 1:
                        // Before Retrofit is asked for a proxy, ApiService and every interface it
                        // extends are checked: it must be an interface, and none of them may
                        // declare type parameters.
                        Retrofit restClient = (Retrofit) appComponent.retrofit.get();
                        Intrinsics.checkNotNullParameter(restClient, "retrofit");
                        if (!ApiService.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        ArrayDeque arrayDeque = new ArrayDeque(1);
                        arrayDeque.add(ApiService.class);
                        // This is a breadth-first walk over ApiService and its super-interfaces.
                        // For example, if ApiService extended a generic Base<T>, the message would
                        // read "Type parameters are unsupported on Base which is an interface of
                        // ApiService", with full class names.
                        while (!arrayDeque.isEmpty()) {
                            Class cls = (Class) arrayDeque.removeFirst();
                            if (cls.getTypeParameters().length != 0) {
                                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                                sb.append(cls.getName());
                                if (cls != ApiService.class) {
                                    sb.append(" which is an interface of ");
                                    sb.append(ApiService.class.getName());
                                }
                                throw new IllegalArgumentException(sb.toString());
                            }
                            Collections.addAll(arrayDeque, cls.getInterfaces());
                        }
                        // Retrofit returns a dynamic proxy whose methods become HTTP requests sent
                        // through the client configured at index 2.
                        Object newProxyInstance = restClient.create(ApiService.class);
                        Intrinsics.checkNotNullExpressionValue(newProxyInstance, "create(...)");
                        return (ApiService) newProxyInstance;
                    case 2:
                        OkHttpClient httpClient = (OkHttpClient) appComponent.okHttpClient.get();
                        Intrinsics.checkNotNullParameter(httpClient, "okHttpClient");
                        Gson jsonMapper = new Gson();
                        // The base URL comes from the store.api.url system property, with a
                        // built-in fallback. HttpUrl.get throws IllegalArgumentException on a
                        // malformed value.
                        HttpUrl baseUrl = HttpUrl.get(System.getProperty("store.api.url", "https://service.example/api/"));
                        java.util.List pathSegments = baseUrl.pathSegments();
                        // A trailing slash leaves an empty last path segment. "/api/" gives
                        // ["api", ""] and passes, while "/api" gives ["api"] and throws, because
                        // Retrofit resolves relative endpoint paths against this URL.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        // The client is set explicitly, so every request goes through the
                        // interceptors and timeouts from index 3. Gson converts JSON bodies to and
                        // from the API types.
                        return new Retrofit.Builder().client(httpClient).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(jsonMapper)).build();
                    case 3:
                        AuthInterceptor authInterceptor = (AuthInterceptor) appComponent.authInterceptor.get();
                        DownloadInterceptor downloadInterceptor = (DownloadInterceptor) appComponent.downloadInterceptor.get();
                        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
                        Intrinsics.checkNotNullParameter(downloadInterceptor, "downloadInterceptor");
                        // Logs the headers and full bodies of every request and response.
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        // Application interceptors run in the order they are added, so the logger
                        // is outermost. It sees each request before RequestInterceptor, the auth
                        // interceptor and the download interceptor act on it.
                        clientBuilder.addInterceptor(loggingInterceptor);
                        clientBuilder.addInterceptor(new RequestInterceptor(0));
                        clientBuilder.addInterceptor(authInterceptor);
                        clientBuilder.addInterceptor(downloadInterceptor);
                        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "unit");
                        // Connecting may take up to five minutes; each read or write may stall for
                        // up to two minutes.
                        clientBuilder.connectTimeout(5L, TimeUnit.MINUTES);
                        clientBuilder.readTimeout(2L, TimeUnit.MINUTES);
                        clientBuilder.writeTimeout(2L, TimeUnit.MINUTES);
                        return clientBuilder.build();
                    case 4:
                        // Uses the application Context held by the component, not an activity's.
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.application);
                        return new AuthInterceptor(context);
                    case 5:
                        return new DownloadInterceptor();
                    case 6:
                        // The three DAO cases share the one database from index 7, because that
                        // provider is wrapped in DoubleCheck. A null DAO fails in
                        // checkNotNullFromProvides.
                        AppStoreDatabase appStoreDatabase = (AppStoreDatabase) appComponent.database.get();
                        Intrinsics.checkNotNullParameter(appStoreDatabase, "db");
                        Object userDao = appStoreDatabase.userDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(userDao);
                        return userDao;
                    case 7:
                        // Opens the Room database named app_store_db under the application
                        // context. build runs only once, because this binding is a singleton.
                        return (AppStoreDatabase) Room.databaseBuilder(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.application), AppStoreDatabase.class, "app_store_db").build();
                    case 8:
                        AppStoreDatabase appStoreDatabase2 = (AppStoreDatabase) appComponent.database.get();
                        Intrinsics.checkNotNullParameter(appStoreDatabase2, "db");
                        Object appDao = appStoreDatabase2.appDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(appDao);
                        return appDao;
                    case 9:
                        AppStoreDatabase appStoreDatabase3 = (AppStoreDatabase) appComponent.database.get();
                        Intrinsics.checkNotNullParameter(appStoreDatabase3, "db");
                        Object categoryDao = appStoreDatabase3.categoryDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(categoryDao);
                        return categoryDao;
                    default:
                        // Reached when a group-0 index falls outside 0 to 9.
                        throw new AssertionError(index);
                }
            default:
                // Each call creates a new view model and a new AppComponents around the shared
                // singletons; nothing in this branch is cached.
                int viewModelIndex = this.index;
                switch (viewModelIndex) {
                    case 0:
                        return new AboutViewModel(appComponent.createRepository());
                    case 1:
                        return new AppDetailViewModel(appComponent.createRepository());
                    case 2:
                        return new AppReviewsViewModel(appComponent.createRepository());
                    case 3:
                        return new AppsByDeveloperViewModel(appComponent.createRepository());
                    case 4:
                        return new CategoryViewModel(appComponent.createRepository());
                    case 5:
                        return new DashboardViewModel(appComponent.createRepository());
                    case 6:
                        return new DeveloperProfileViewModel(appComponent.createRepository());
                    case 7:
                        return new ForgetViewModel(appComponent.createRepository());
                    case 8:
                        return new HomeViewModel(appComponent.createRepository());
                    case 9:
                        return new LoginViewModel(appComponent.createRepository());
                    case 10:
                        return new MyAppsViewModel(appComponent.createRepository());
                    case 11:
                        return new NotificationViewModel(appComponent.createRepository());
                    case 12:
                        return new PopularSearchViewModel(appComponent.createRepository());
                    case 13:
                        return new ProfileViewModel(appComponent.createRepository());
                    case 14:
                        return new SearchViewModel(appComponent.createRepository());
                    case 15:
                        return new SettingsViewModel(appComponent.createRepository());
                    case 16:
                        return new SignUpViewModel(appComponent.createRepository());
                    case 17:
                        return new SplashViewModel(appComponent.createRepository());
                    case 18:
                        return new UpdatesViewModel(appComponent.createRepository());
                    default:
                        throw new AssertionError(viewModelIndex);
                }
        }
    }
}
