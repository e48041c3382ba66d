package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel;

import app.model.ProfileModel;

import status.ResultStatus;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.ViewModelKt;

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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.DeferredJob;
import coroutines.Job;

import channels.BufferedChannel;
import channels.FailedResult;

import datastore.Message;
import datastore.UpdateMessage;

import androiddispatch.HandlerDispatcher;
import androiddispatch.ResumeRunnable;

import dialogs.ConfirmationDialog;

import sequences.Sequences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * The kind picks the behaviour. Target and arg are cast per kind, so each must match what its case
 * expects.
 */
public final class ProfileActionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProfileActionHandler(Object target, int kind, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = kind;
        NavBackStackEntry result = null;
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        Object target = this.target;
        switch (action) {
            case 0: {
                ((Number) obj).intValue();
                ProfileFragment fragment = (ProfileFragment) target;
                ProfileViewModel value = (ProfileViewModel) fragment.profileViewModel.getValue();
                Context context = fragment.requireContext();
                // LOADING is posted before the logout coroutine starts, so the UI shows progress
                // at once.
                value.profileData.setValue(new ProfileModel(ResultStatus.LOADING, ""));
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(value, context, null));
                ((ConfirmationDialog) arg).dismiss();
                return unit;
            }
            case 1: {
                // The actor's scope completed: close its queue and fail every pending update.
                Throwable cause = (Throwable) obj;
                ((CompletionHandler) target).invoke(cause);
                BufferedChannel queue = (BufferedChannel) ((WebViewBinding) arg).messageQueue;
                // The queue is closed before it is drained, so no new message can slip in after
                // the loop ends.
                queue.closeOrCancel(cause, false);
                Unit step;
                // Drains until tryReceive gives null or a failed result. Non-update messages are
                // discarded, and each update's ack is completed exceptionally so its waiter does
                // not hang.
                do {
                    Object element = queue.tryReceive();
                    if (element instanceof FailedResult) element = null;
                    if (element == null) {
                        step = null;
                    } else {
                        Message message = (Message) element;
                        if (message instanceof UpdateMessage) {
                            DeferredJob ack = ((UpdateMessage) message).ack;
                            // A null cause means a normal completion. Pending updates still fail,
                            // with a cancellation error.
                            Throwable error = cause == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : cause;
                            ack.getClass();
                            CompletedExceptionally completion = new CompletedExceptionally(error, false);
                            Object outcome;
                            // Retries only while the job reports COMPLETING_RETRY, that is, when
                            // its state changed mid-attempt.
                            do {
                                outcome = ack.tryMakeCompleting(ack.getState(), completion);
                            } while (outcome != CoroutineLauncher.COMPLETING_ALREADY && outcome != CoroutineLauncher.COMPLETING_WAITING_CHILDREN && outcome == CoroutineLauncher.COMPLETING_RETRY);
                        }
                        step = unit;
                    }
                } while (step != null);
                return unit;
            }
            case 2: {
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
                anim.enter = 0;
                anim.exit = 0;
                NavDestination destination = (NavDestination) target;
                // Only a graph target can pop. Walking the parents stops on the first ancestor
                // equal to the current destination's parent, and then no popUpTo is set.
                if (destination instanceof NavGraph) {
                    int marker = NavDestination.companionFlag;
                    Iterator iterator = Sequences.generateSequence(destination, NavLambdas.PARENT).iterator();
                    NavDestination ancestor;
                    NavDestination current;
                    do {
                        if (!iterator.hasNext()) {
                            int graphMarker = NavGraph.companionFlag;
                            // Popping inclusive to the start destination leaves the target as the
                            // only entry on the stack.
                            builder.popUpToId = NavGraphUtils.findStartDestination(controller.getGraph()).id;
                            builder.inclusive = true;
                            return unit;
                        }
                        ancestor = (NavDestination) iterator.next();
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
                // Leaves null as it is. A missing destination makes the case return null.
                if (destination == null) destination = null;
                if (destination != null) {
                    NavDestination navigated = navigator.navigate(destination, entry.getArguments(), (NavOptions) arg);
                    if (navigated != null) {
                        // A null from navigate also returns null, meaning the entry is not added.
                        if (navigated.equals(destination)) {
                            result = entry;
                        } else {
                            NavigatorState state = navigator.getState();
                            Bundle bundle = navigated.addInDefaultArgs(entry.getArguments());
                            NavController controller = state.controller;
                            // A new entry is built with the navigated destination's default
                            // arguments merged in.
                            result = BackStackEntries.create(controller.context, navigated, bundle, controller.getHostLifecycleState(), controller.viewModel);
                        }
                    }
                }
                return result;
            }
            default: {
                Throwable cause = (Throwable) obj;
                ((HandlerDispatcher) target).handler.removeCallbacks((ResumeRunnable) arg);
                return unit;
            }
        }
    }
}
