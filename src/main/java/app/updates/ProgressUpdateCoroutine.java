/*
 * Applies one download-progress report to UpdatesFragment inside a coroutine. invoke builds a
 * fresh copy through create and runs invokeSuspend on it once. That step finds the matching app in
 * fragment.apps, records its status and percentage, and redraws the list through updatesAdapter.
 * The status then steers the install queue shared with the fragment: in-progress states drop the
 * package from pendingPackageIds, and READY_TO_INSTALL queues the app in pendingQueue and calls
 * installNextPending when a downloaded file exists and the package is not already pending.
 */
package app.updates;

import android.content.Context;

import app.detail.ui.UpdatesAdapter;
import app.model.AppDetails2;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import kotlin.ResultKt;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdatesFragment fragment;
    public final String packageName;
    public final AppStatus status;
    /**
     * Percentage shown in the row label; for example, 42 becomes "42%".
     */
    public final int progress;

    public ProgressUpdateCoroutine(final UpdatesFragment fragment, final String packageName, final AppStatus status, final int progress, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.packageName = packageName;
        this.status = status;
        this.progress = progress;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final AppStatus status = this.status;
        final int progress = this.progress;
        return new ProgressUpdateCoroutine(this.fragment, this.packageName, status, progress, continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        final CoroutineScope scope = (CoroutineScope) value;
        final ProgressUpdateCoroutine coroutine = (ProgressUpdateCoroutine) this.create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // The body contains no suspending call, so it runs to completion here and its return value
        // is dropped in favour of Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        final UpdatesFragment fragment = this.fragment;
        final HashSet pendingPackageIds = fragment.pendingPackageIds;
        final Iterator iterator = fragment.apps.iterator();
        AppStatus status;
        String packageName;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // status and packageName are copied before the exit check, so they are set for the
            // switch below even when apps is empty.
            status = this.status;
            packageName = this.packageName;
            if (!hasNext) {
                break;
            }
            final AppDetails2 appDetails = (AppDetails2) iterator.next();
            // Only the first app with this package name is updated; if none matches, the list is
            // still redrawn unchanged.
            if (Intrinsics.areEqual(appDetails.packageName, packageName)) {
                appDetails.status = status;
                appDetails.statusLabel = this.progress + "%";
                break;
            }
        }
        final UpdatesAdapter updatesAdapter = fragment.updatesAdapter;
        if (updatesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatesAdapter");
            throw null;
        }
        final List apps = fragment.apps;
        Intrinsics.checkNotNullParameter(apps, "list");
        // Hands the adapter the same list the fragment holds and redraws every row, since the edit
        // above changed an element in place.
        updatesAdapter.items = apps;
        updatesAdapter.notifyDataSetChanged();
        switch (status) {
            case PENDING:
            case DOWNLOADING:
            case SAVING: {
                // Dropping the package while it is still in progress lets a later READY_TO_INSTALL
                // report queue it again.
                pendingPackageIds.remove(packageName);
                break;
            }
            case READY_TO_INSTALL: {
                final Iterator iterator2 = fragment.apps.iterator();
                Object elem;
                do {
                    if (!iterator2.hasNext()) {
                        elem = null;
                        break;
                    }
                    elem = iterator2.next();
                } while (!Intrinsics.areEqual(((AppDetails2) elem).packageName, packageName));
                final AppDetails2 match = (AppDetails2) elem;
                if (match != null) {
                    final String packageName2 = match.packageName;
                    // Queuing is skipped when the package is already pending or no file named
                    // after its hash code exists. The name is String.valueOf(hashCode()), so it
                    // may start with a minus sign. With no context the parent is null, and the
                    // name then resolves relative to the working directory.
                    final Context context;
                    // The downloaded package is stored in filesDir under the hash of its package name.
                    if (pendingPackageIds.contains(packageName2) || !new File((context = fragment.getContext()) != null ? context.getFilesDir() : null,
                            String.valueOf(packageName2.hashCode())).exists()) {
                        break;
                    }
                    // Marking the package pending before queuing stops a repeated READY_TO_INSTALL
                    // report from adding it twice.
                    pendingPackageIds.add(packageName2);
                    fragment.pendingQueue.addLast(match);
                    fragment.installNextPending();
                }
                break;
            }
            default: {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
