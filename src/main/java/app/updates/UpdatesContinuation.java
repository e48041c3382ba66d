/*
 * Keeps the locals of a suspended UpdatesViewModel.getViewModel call across resumptions. On
 * resume, invokeSuspend saves the result, sets the top bit of labelBits and calls getViewModel
 * again with null arguments and itself as the continuation.
 */
package app.updates;

import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatesContinuation extends ContinuationImpl {
    public List pendingList;
    public ArrayList updatesBuffer;
    public List resultList;
    public Object lastResult;
    public int labelBits;
    public final UpdatesViewModel viewModel;

    public UpdatesContinuation(final UpdatesViewModel viewModel, final ContinuationImpl continuation) {
        this.viewModel = viewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object lastResult) {
        this.lastResult = lastResult;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of labelBits
        // as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return UpdatesViewModel.getViewModel(this.viewModel, null, null, this);
    }
}
