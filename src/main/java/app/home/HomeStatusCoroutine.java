package app.home;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import com.bumptech.glide.ResultUtils;
import d5.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import impl.ContinuationImpl;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that takes a scope and a continuation. create copies fragment, appId, status and
 * mode into each new instance.
 */
public final class HomeStatusCoroutine extends ContinuationImpl implements SuspendFunction2 {

    public final HomeFragment fragment;
    public final String appId;
    public final AppStatus status;
    public final int mode;

    public HomeStatusCoroutine(HomeFragment fragment, String appId, AppStatus status, int mode, Continuation continuation)
    {
        super(2, continuation);
        this.fragment = fragment;
        this.appId = appId;
        this.status = status;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HomeStatusCoroutine(fragment, appId, status, mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds a fresh instance and runs it straight through, then returns Unit
        // without suspending.
        HomeStatusCoroutine coroutine = (HomeStatusCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown before the adapter is touched.
        ResultUtils.throwOnFailure(obj);
        // Only a null check on the adapter remains.
        fragment.appsAdapter.getClass();
        return Unit.INSTANCE;
    }
}
