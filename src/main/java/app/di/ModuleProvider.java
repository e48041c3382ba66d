package app.di;

import android.content.Context;

import androidx.room.Room;

import app.api.ApiService;
import app.api.ApiServiceHolder;
import app.interceptor.AuthInterceptor;
import app.interceptor.DownloadInterceptor;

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

import checks.NullChecks;
import converter.JsonConverterFactory;
import http.HttpClient;
import http.HttpClientBuilder;
import http.Url;
import http.UrlBuilder;
import httputil.Durations;
import json.JsonMapper;
import logging.LoggingInterceptor;
import network.RequestInterceptor;
import provision.InstanceProvider;
import rest.CallAdapterFactory;
import rest.DefaultConverters;
import rest.ExecutorCallAdapters;
import rest.FutureCallAdapters;
import rest.OptionalConverters;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Creates one binding of the component: group 0 holds the singleton bindings,
 * any other group the view models, each selected by its index.
 */
public final class ModuleProvider implements InstanceProvider {
    /**
     * Selects the binding table: 0 for the singleton bindings, any other value for the view model
     * table.
     */
    public final int group;
    public final AppComponent component;
    /**
     * Position within the chosen table; an index outside it makes get() throw an AssertionError
     * carrying the index.
     */
    public final int index;

    public ModuleProvider(AppComponent component, int index, int group) {
        this.group = group;
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        int group = this.group;
        AppComponent appComponent = this.component;
        switch (group) {
            case 0:
                int index = this.index;
                switch (index) {
                    case 0:
                        // Wraps the cached ApiService, so each holder from this case shares one
                        // proxy.
                        return new ApiServiceHolder((ApiService) appComponent.apiService.get());
                    case 1:
                        RestClient restClient = (RestClient) appComponent.retrofit.get();
                        NullChecks.checkParameter("retrofit", restClient);
                        // The proxy below can only implement interfaces, so a class here is
                        // rejected before any proxy is built.
                        if (!ApiService.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        // Walks ApiService and every interface it extends, breadth first, so a
                        // generic type anywhere in that hierarchy is rejected.
                        ArrayDeque arrayDeque = new ArrayDeque(1);
                        arrayDeque.add(ApiService.class);
                        while (!arrayDeque.isEmpty()) {
                            Class cls = (Class) arrayDeque.removeFirst();
                            if (cls.getTypeParameters().length != 0) {
                                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                                sb.append(cls.getName());
                                // The extra wording is added only when the generic type is a
                                // super-interface, naming the service that pulled it in.
                                if (cls != ApiService.class) {
                                    sb.append(" which is an interface of ");
                                    sb.append(ApiService.class.getName());
                                }
                                throw new IllegalArgumentException(sb.toString());
                            }
                            Collections.addAll(arrayDeque, cls.getInterfaces());
                        }
                        // Each service method call goes through ServiceInvocationHandler, which
                        // holds the shared RestClient.
                        Object newProxyInstance = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ServiceInvocationHandler(restClient));
                        NullChecks.checkValue("create(...)", newProxyInstance);
                        return (ApiService) newProxyInstance;
                    case 2:
                        HttpClient httpClient = (HttpClient) appComponent.okHttpClient.get();
                        NullChecks.checkParameter("okHttpClient", httpClient);
                        RuntimePlatform platform = RuntimePlatform.current;
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        JsonMapper jsonMapper = new JsonMapper();
                        arrayList.add(new JsonConverterFactory(jsonMapper));
                        UrlBuilder urlBuilder = new UrlBuilder();
                        // The base URL has to end in "/", which makes its last path segment empty;
                        // the check below relies on that.
                        urlBuilder.parse(null, "https://service.example/api/");
                        Url baseUrl = urlBuilder.build();
                        ArrayList pathSegments = baseUrl.pathSegments;
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        Executor executor = platform.callbackExecutor();
                        // Platforms that support Java 8 get one extra call adapter (futures) and
                        // one extra converter (Optional).
                        int extraCount = platform.supportsJava8 ? 1 : 0;
                        ArrayList arrayList3 = new ArrayList(arrayList2);
                        ExecutorCallAdapters executorCallAdapters = new ExecutorCallAdapters(executor);
                        // Future adapters come ahead of the executor adapter, so they are tried
                        // first on Java 8 platforms.
                        arrayList3.addAll(extraCount != 0 ? Arrays.asList(new CallAdapterFactory[]{FutureCallAdapters.INSTANCE, executorCallAdapters})
                                : Collections.singletonList(executorCallAdapters));
                        // The capacity is the user converters plus the defaults plus the optional
                        // converter, for example 1 + 1 + 1 = 3 on Java 8.
                        ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + extraCount);
                        DefaultConverters defaultConverters = new DefaultConverters();
                        defaultConverters.checkUnitType = true;
                        // The default converters come first, so they are consulted ahead of the
                        // JSON converter.
                        arrayList4.add(defaultConverters);
                        arrayList4.addAll(arrayList);
                        arrayList4.addAll(extraCount != 0 ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.EMPTY_LIST);
                        return new RestClient(httpClient, baseUrl, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3));
                    case 3:
                        AuthInterceptor authInterceptor = (AuthInterceptor) appComponent.authInterceptor.get();
                        DownloadInterceptor downloadInterceptor = (DownloadInterceptor) appComponent.downloadInterceptor.get();
                        NullChecks.checkParameter("authInterceptor", authInterceptor);
                        NullChecks.checkParameter("downloadInterceptor", downloadInterceptor);
                        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                        loggingInterceptor.level = 4;
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        // Interceptors run in the order they are added: logging first, then the
                        // request, auth and download interceptors.
                        clientBuilder.interceptors.add(loggingInterceptor);
                        clientBuilder.interceptors.add(new RequestInterceptor(0));
                        clientBuilder.interceptors.add(authInterceptor);
                        clientBuilder.interceptors.add(downloadInterceptor);
                        NullChecks.checkParameter("unit", TimeUnit.MINUTES);
                        // The connect timeout is 5 minutes; the read and write timeouts are 2
                        // minutes each.
                        clientBuilder.connectTimeout = Durations.fromMinutes(5L);
                        clientBuilder.readTimeout = Durations.fromMinutes(2L);
                        clientBuilder.writeTimeout = Durations.fromMinutes(2L);
                        return new HttpClient(clientBuilder);
                    case 4:
                        Context context = appComponent.application.context;
                        return new AuthInterceptor(context);
                    case 5:
                        return new DownloadInterceptor();
                    case 6:
                        AppStoreDatabase appStoreDatabase = (AppStoreDatabase) appComponent.database.get();
                        NullChecks.checkParameter("db", appStoreDatabase);
                        // All three DAO cases reuse the single cached database from case 7 instead
                        // of opening a new one.
                        Object userDao = appStoreDatabase.userDao();
                        com.bumptech.glide.c_2.b(userDao);
                        return userDao;
                    case 7:
                        // Every DAO binding uses this database, and it is built only once through
                        // the database provider.
                        return (AppStoreDatabase) Room.databaseBuilder(appComponent.application.context, AppStoreDatabase.class, "app_store_db").build();
                    case 8:
                        AppStoreDatabase appStoreDatabase2 = (AppStoreDatabase) appComponent.database.get();
                        NullChecks.checkParameter("db", appStoreDatabase2);
                        Object appDao = appStoreDatabase2.appDao();
                        com.bumptech.glide.c_2.b(appDao);
                        return appDao;
                    case 9:
                        AppStoreDatabase appStoreDatabase3 = (AppStoreDatabase) appComponent.database.get();
                        NullChecks.checkParameter("db", appStoreDatabase3);
                        Object categoryDao = appStoreDatabase3.categoryDao();
                        com.bumptech.glide.c_2.b(categoryDao);
                        return categoryDao;
                    default:
                        throw new AssertionError(index);
                }
            default:
                int viewModelIndex = this.index;
                switch (viewModelIndex) {
                    // These indices follow the alphabetical order of the view model fields in
                    // ViewModelProviders.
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
