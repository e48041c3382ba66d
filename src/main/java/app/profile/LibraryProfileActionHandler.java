/*
 * Runs one of several completion or builder callbacks chosen by kind, with target and arg as the
 * two objects a branch needs and obj as the value passed in. Kind 1 closes a data store's message
 * queue when its scope ends and fails the acknowledgement of each queued update, kind 2 cancels a
 * platform signal and a job together, kind 3 fills in navigation options, and kind 4 turns a back
 * stack entry into the entry to use after navigating. Any other kind removes a pending resume
 * runnable from a main-thread handler. Every kind returns Unit except kind 4, which returns an
 * entry or null.
 */
package app.profile;

import java.util.concurrent.CancellationException;
import java.util.Iterator;
import android.os.CancellationSignal;
import android.os.Bundle;
import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavLambdas;
import navigation.NavOptions;
import navigation.NavOptionsBuilder;
import navigation.Navigator;
import navigation.NavigatorState;
import navanim.AnimBuilder;
import backstack.BackStackEntries;
import common.NavGraphUtils;
import common.WebViewBinding;
import coroutines.CompletedExceptionally;
import coroutines.DeferredJob;
import coroutines.Job;
import channels.BufferedChannel;
import channels.FailedResult;
import datastore.Message;
import datastore.UpdateMessage;
import androiddispatch.HandlerDispatcher;
import androiddispatch.ResumeRunnable;
import sequences.Sequences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * The library-code kinds of ProfileActionHandler, kept beside it (the data store's actor,
 * cancellation, navigation, the main-thread dispatcher): nothing in the app builds them, so they
 * stay out of the build.
 */
public final class LibraryProfileActionHandler {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The parameter order is target, kind, arg, not the field order; kind is stored without any
     * check.
     */
    public LibraryProfileActionHandler(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public final Object invoke(Object obj) {
        // Only kind 4 assigns this; it stays null when the entry has no destination or the
        // navigator returns null.
        NavBackStackEntry result = null;
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 1: {
                // The actor's scope completed: close its queue and fail every pending update.
                Throwable cause = (Throwable) obj;
                ((CompletionHandler) target).invoke(cause);
                BufferedChannel queue = (BufferedChannel) ((WebViewBinding) arg).messageQueue;
                // Closed with the scope's cause, which is null when the scope ended normally.
                queue.closeOrCancel(cause, false);
                Unit step;
                do {
                    Object element = queue.tryReceive();
                    // A failed receive counts as empty, and an empty receive ends the drain loop.
                    if (element instanceof FailedResult) element = null;
                    if (element == null) {
                        step = null;
                    } else {
                        Message message = (Message) element;
                        // Only update messages carry an acknowledgement; other messages are taken
                        // off the queue and dropped.
                        if (message instanceof UpdateMessage) {
                            DeferredJob ack = ((UpdateMessage) message).ack;
                            // A normal scope end, with a null cause, still fails the update, using
                            // a cancellation saying the scope ended first.
                            Throwable error = cause == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : cause;
                            // getClass() acts only as a null check on ack, throwing before any
                            // completion is attempted.
                            ack.getClass();
                            CompletedExceptionally completion = new CompletedExceptionally(error, false);
                            Object outcome;
                            // Loops only while tryMakeCompleting reports a retry; an
                            // already-completing outcome, a waiting-on-children outcome or any
                            // other outcome ends it.
                            do {
                                outcome = ack.tryMakeCompleting(ack.getState(), completion);
                            } while (outcome != CoroutineLauncher.COMPLETING_ALREADY && outcome != CoroutineLauncher.COMPLETING_WAITING_CHILDREN && outcome == CoroutineLauncher.COMPLETING_RETRY);
                        }
                        // A non-null step keeps draining; for example, three queued messages take
                        // three passes plus a fourth that finds the queue empty.
                        step = unit;
                    }
                } while (step != null);
                return unit;
            }
            case 2: {
                // Both the signal and the job are cancelled on every completion, normal or failed,
                // because the cause is never consulted.
                Throwable cause = (Throwable) obj;
                ((CancellationSignal) target).cancel();
                ((Job) arg).cancel(null);
                return unit;
            }
            case 3: {
                // No animations; pop up to the start destination unless the current parent is an ancestor of the target.
                NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                NavController controller = (NavController) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$navOptions");
                AnimBuilder anim = builder.anim;
                // Zero enter and exit values turn those two animations off; the pop animations are
                // not set here.
                anim.enter = 0;
                anim.exit = 0;
                NavDestination destination = (NavDestination) target;
                // Only a graph destination is checked; any other destination leaves popUpTo unset.
                if (destination instanceof NavGraph) {
                    int marker = NavDestination.companionFlag;
                    // Walks from the destination through each parent; meeting the current
                    // destination's parent on the way returns without setting popUpTo.
                    Iterator iterator = Sequences.generateSequence(destination, NavLambdas.PARENT).iterator();
                    NavDestination ancestor;
                    NavDestination current;
                    do {
                        if (!iterator.hasNext()) {
                            int graphMarker = NavGraph.companionFlag;
                            // If the walk ends with no match, the stack pops up to and including
                            // the start destination of the controller's root graph.
                            builder.popUpToId = NavGraphUtils.findStartDestination(controller.getGraph()).id;
                            builder.inclusive = true;
                            return unit;
                        }
                        ancestor = (NavDestination) iterator.next();
                        // Re-read on every pass; with no current destination each ancestor is
                        // compared against null.
                        current = controller.getCurrentDestination();
                    } while (!Intrinsics.areEqual(ancestor, current != null ? current.parent : null));
                }
                return unit;
            }
            case 4: {
                // Navigates to the entry's destination, reusing the entry when the destination is unchanged.
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Navigator navigator = (Navigator) target;
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                NavDestination destination = entry.destination;
                if (destination == null) destination = null;
                if (destination != null) {
                    // Navigates with the entry's own arguments and the options held in arg; a null
                    // result leaves the return value null.
                    NavDestination navigated = navigator.navigate(destination, entry.getArguments(), (NavOptions) arg);
                    if (navigated != null) {
                        // The same destination returns the existing entry unchanged; a different
                        // one gets a new entry with its default arguments merged in, built from
                        // the controller's context, host lifecycle state and view model.
                        if (navigated.equals(destination)) {
                            result = entry;
                        } else {
                            NavigatorState state = navigator.getState();
                            Bundle bundle = navigated.addInDefaultArgs(entry.getArguments());
                            NavController controller = state.controller;
                            result = BackStackEntries.create(controller.context, navigated, bundle, controller.getHostLifecycleState(), controller.viewModel);
                        }
                    }
                }
                return result;
            }
            default: {
                // Removes the resume runnable from the handler whenever the job completes,
                // whatever the cause.
                Throwable cause = (Throwable) obj;
                ((HandlerDispatcher) target).handler.removeCallbacks((ResumeRunnable) arg);
                return unit;
            }
        }
    }
}
