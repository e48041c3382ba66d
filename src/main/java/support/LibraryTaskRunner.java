/*
 * Runs one of many small tasks picked by kind. Each case takes its receiver from target and its
 * input from argument, casting both to the types it expects, so a mismatched pair fails with
 * ClassCastException. Several cases settle a future or completion source by running a callable,
 * producer or worker and storing its value or exception. Others notify listener lists under a
 * lock, hand control back to a serial executor in a finally block, or apply a thread priority and
 * StrictMode policy before running a wrapped Runnable.
 */
package support;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.SelfInstallerService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import common.ContextHolder;
import components.DeferredProvider;
import components.LazyCollection;
import concurrent.BaseFuture;
import constraints.StateListener;
import executors.SerialTaskExecutor;
import executors.WorkPreparation;
import fragments.EffectsController;
import fragments.PendingOperation;
import futures.CancelledState;
import futures.SettableFuture;
import inject.ProviderHandler;
import inject.ValueProvider;
import app.installer.InstallStatusListener;
import ktsupport.ValueHolder;
import app.executor.ExecutingFuture;
import messaging.MessagingStore;
import model.CompletionHandle;
import model.WorkId;
import model.WorkLauncher;
import priority.DeliveryPriority;
import reporting.ReportSender;
import scheduling.WorkStopper;
import suppliers.ResultProducer;
import tasks.CompletionSource;
import threads.PriorityThreadFactory;
import threads.TaskFuture;
import trackers.StateTracker;
import transport.DeliveryContext;
import transport.DeliveryRuntime;
import viewstate.ViewStateApplier;
import work.WorkOutcome;
import workers.WorkerTags;
import workimpl.ExecutionListener;
import workimpl.WorkProcessor;
import workimpl.WorkRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * The library-code kinds of TaskRunner (WorkManager, Firebase, fragments,
 * data transport): nothing in the app builds them. Kept out of the build; kind 14 (the splash
 * routing) is in TaskRunner.
 */
public final class LibraryTaskRunner implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    /**
     * The receiver of the chosen task; its type depends on kind.
     */
    public final Object target;
    /**
     * The input to the chosen task, for example the Typeface for kind 0 or the CountDownLatch for
     * kind 12.
     */
    public final Object argument;

    private void provide2() {
        DeferredProvider provider = (DeferredProvider) this.target;
        ValueProvider delegate = (ValueProvider) this.argument;
        // This check runs before the lock is taken, so a second call throws without touching the
        // handler or the delegate.
        if (provider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler = null;
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = delegate;
        }
        // The handler is read and cleared under the lock, so only the first provide sees it. It is
        // invoked after the lock is released, so its callback runs without holding the provider's
        // monitor.
        handler.handle(delegate);
    }

    private void addItem() {

        final LazyCollection target2 = (LazyCollection) this.target;
        final ValueProvider arg = (ValueProvider) this.argument;

        synchronized (target2) {
            // While values is null, the provider is queued in pending. Once values exists, the
            // provider is resolved at once with get() and its result stored. Both paths run under
            // the collection's lock, so the switch from pending to values cannot interleave with
            // this add.
            if (target2.values == null) {
                target2.pending.add(arg);
            } else {
                target2.values.add(arg.get());
            }
        }
    }

    private void setFutureResult() {
        final ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        final ExecutingFuture innerFuture = (ExecutingFuture) this.argument;

        // Under worker.i: when worker.j is true, worker.k is completed with a fresh WorkOutcome;
        // otherwise worker.k takes on innerFuture's outcome through setFuture.
        synchronized (worker.i) {
            if (worker.j) {
                SettableFuture settableFuture = worker.k;
                Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                String str = WorkerTags.TAG;
                settableFuture.set(new WorkOutcome());
            } else {
                worker.k.setFuture(innerFuture);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Typeface typeface = (Typeface) this.argument;
                ((FontLoadCallback) this.target).deliverTypeface(typeface);
                return;
            case 1:
                SelfInstallerService selfInstallerService = (SelfInstallerService) this.target;
                ValueHolder progress = (ValueHolder) this.argument;
                int i = SelfInstallerService.DEFAULT_FLAGS;
                InstallStatusListener installStatusListener = selfInstallerService.statusListener;
                // Progress reaches the install listener only when one is set; with none, this
                // update is dropped.
                if (installStatusListener != null) {
                    installStatusListener.notifyStatus("", AppStatus.DOWNLOADING, progress.value);
                    return;
                }
                return;
            case 2:
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkId workId = (WorkId) this.argument;
                // Listeners are walked while holding processor.lock so the list cannot change
                // mid-iteration. Each is told that workId executed, with false as the second
                // argument.
                synchronized (processor.lock) {
                    Iterator it = processor.listeners.iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workId, false);
                    }
                }
                return;
            case 3:
                WorkRunner workRunner = (WorkRunner) this.target;
                ExecutingFuture executingFuture = (ExecutingFuture) this.argument;
                // The running executingFuture is cancelled with interruption only when
                // resultFuture already holds a CancelledState; any other state leaves it running.
                if (!(workRunner.resultFuture.value instanceof CancelledState)) {
                    return;
                }
                executingFuture.cancel(true);
                return;
            case 4:
                provide2();
                return;
            case 5:
                addItem();
                return;
            case 6:
                final WorkStopper stopper = (WorkStopper) this.target;
                final workimpl.StartToken token = (workimpl.StartToken) this.argument;

                Intrinsics.checkNotNullParameter(stopper, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) stopper.launcher).stopWork(token, 3);
                return;
            case 7:
                final PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                final Runnable runnable = (Runnable) this.argument;

                // The priority and the StrictMode policy are applied to the current thread before
                // the wrapped Runnable runs, so it runs under them. A null policy leaves the
                // thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            case 8:
                final Callable callable = (Callable) this.target;
                final CompletionHandle handle = (CompletionHandle) this.argument;

                try {
                    final Object call = callable.call();
                    TaskFuture node = (TaskFuture) handle.future;
                    final Object value;
                    // A null result is stored as BaseFuture.NULL_VALUE, so a null value slot keeps
                    // meaning "not yet completed" and the compare-and-set below succeeds only for
                    // the first completion.
                    if (call == null) {
                        value = BaseFuture.NULL_VALUE;
                    } else {
                        value = call;
                    }
                    // If the future already has a value, the compare-and-set fails and this result
                    // is dropped without calling complete().
                    if (BaseFuture.atomics.compareAndSetValue(node, null, value)) {
                        BaseFuture.complete(node);
                        return;
                    }
                } catch (Exception ex) {
                    // An exception from call() is passed to the handle instead of escaping run().
                    handle.setException(ex);
                }
                return;
            case 9:
                final List list = (List) this.target;
                final StateTracker tracker = (StateTracker) this.argument;

                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Each listener receives the tracker's currentState as read at the moment of its
                // own call.
                for (final StateListener listener : (List<StateListener>) list) {
                    listener.onStateChanged(tracker.currentState);
                }
                return;
            case 10:
                final WorkPreparation preparation = (WorkPreparation) this.target;
                final SettableFuture settableFuture = (SettableFuture) this.argument;
                // startWork() is called only while preparation.future is not cancelled. Otherwise
                // the settable future is cancelled too, so a cancel that arrives before this point
                // never starts the worker.
                if (!(preparation.future.value instanceof CancelledState)) {
                    settableFuture.setFuture(preparation.worker.startWork());
                    return;
                }
                settableFuture.cancel(true);
                return;
            case 11:
                setFutureResult();
                return;
            case 12:
                final ReportSender sender = (ReportSender) this.target;
                final CountDownLatch countDownLatch = (CountDownLatch) this.argument;

                try {
                    final ContextHolder holder = sender.holder;
                    final DeliveryPriority highest = DeliveryPriority.HIGHEST;
                    final DeliveryContext context;
                    // The upload uses the context raised to HIGHEST priority. An SQLException is
                    // swallowed so that the latch below is still counted down.
                    context = ((DeliveryContext) holder.context).withPriority(highest);
                    DeliveryRuntime.getInstance().uploader.upload(context, 1);
                } catch (android.database.SQLException ex) {
                }
                // Reached after a finished upload or a swallowed SQLException; a thread waiting on
                // the latch is released in both cases.
                countDownLatch.countDown();
                return;
            case 13:
                final Runnable runnable2 = (Runnable) this.target;
                final SerialTaskExecutor executor = (SerialTaskExecutor) this.argument;

                Intrinsics.checkNotNullParameter(runnable2, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // scheduleNext() sits in finally so the serial executor moves on to its next task
                // even when this one throws.
                try {
                    runnable2.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 15:
                final SerialTaskExecutor executor2 = (SerialTaskExecutor) this.target;
                final Runnable runnable3 = (Runnable) this.argument;

                // Works like kind 13 with target and argument swapped: runs the task, then always
                // advances the executor.
                try {
                    runnable3.run();
                } finally {
                    executor2.scheduleNext();
                }
                return;
            case 16:
                final ArrayList list2 = (ArrayList) this.target;
                final PendingOperation operation = (PendingOperation) this.argument;

                // Only an operation still in the list is removed and has its final state applied
                // to its fragment's view, so running this twice for the same operation applies the
                // state once.
                if (list2.contains(operation)) {
                    list2.remove(operation);

                    final View view = operation.fragment.view;
                    final int finalState = operation.finalState;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    ViewStateApplier.apply(view, finalState);
                }
                return;
            case 17:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                final CompletionSource source = (CompletionSource) this.argument;
                final MessagingStore store = FirebaseMessaging.l;
                try {
                    // Whatever firebaseMessaging.a() returns settles source; if it throws, the
                    // exception is set on source's task instead of escaping.
                    source.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception ex2) {
                    source.task.setException(ex2);
                }
                return;
            case 18:
                final ResultProducer producer = (ResultProducer) this.target;
                final CompletionSource source2 = (CompletionSource) this.argument;
                try {
                    // The value from produce() completes source2; if produce() throws, the
                    // exception is set on its task, so a failure still completes the task.
                    source2.setResult(producer.produce());
                    return;
                } catch (Exception ex3) {
                    source2.task.setException(ex3);
                    return;
                }
            default:
                // Every kind not handled above, including 14, ends here and reports the job
                // finished with false, meaning no reschedule is requested.
                final JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i2 = JobInfoSchedulerService.d;
                jobService.jobFinished(jobParameters, false);
                return;
        }
    }

    /**
     * Fixes kind to 16, pairing a list of pending operations with one operation; controller is not
     * kept.
     */
    public TaskRunner(final ArrayList list2, final PendingOperation operation, final EffectsController controller) {
        this.kind = 16;
        this.target = list2;
        this.argument = operation;
    }

}
