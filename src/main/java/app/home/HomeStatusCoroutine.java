/*
 * Implements a two-argument suspend lambda built from a fragment, an app id, a status and a mode.
 * create copies these into a fresh instance for each run, and invoke builds that instance and runs
 * its body once. The body rethrows a failed result, touches the fragment's adapter and returns
 * Unit without suspending.
 */
package app.home;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFragment fragment;
    public final String appId;
    public final AppStatus status;
    public final int mode;

    public HomeStatusCoroutine(HomeFragment fragment, String appId, AppStatus status, int mode, Continuation continuation)
    {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, continuation);
        this.fragment = fragment;
        this.appId = appId;
        this.status = status;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeStatusCoroutine(fragment, appId, status, mode, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        HomeStatusCoroutine coroutine = (HomeStatusCoroutine) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned directly instead of the body's result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // An exception carried in the resumed result is rethrown before the body runs.
        ResultKt.throwOnFailure(result);
        // Only a null check on the adapter remains.
        fragment.homeAdapter.getClass();
        return Unit.INSTANCE;
    }
}
