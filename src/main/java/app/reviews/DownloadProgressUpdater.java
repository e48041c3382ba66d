/*
 * Coroutine body that shows one download status update on the details screen. It applies only when
 * the package name matches the app on screen. It writes the new status into the activity's
 * appDetails and refreshes the action button, then either shows the download progress or clears
 * the button icon. The activity, package name, status and progress are captured at construction
 * and copied into each new instance made by create. invoke runs the body at once, and since it has
 * no suspension point it finishes in a single step.
 */
package app.reviews;

import android.view.View;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import app.model.AppDetails2;
import databinding.AppDetailBinding;
import kotlin.ranges.RangesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppDetailsActivity activity;
    public final String packageName;
    public final AppStatus status;
    /**
     * Download percentage; the labels show it as given, while the bar caps it at 100.
     */
    public final int progress;

    public DownloadProgressUpdater(AppDetailsActivity activity, String packageName, AppStatus status, int progress, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.packageName = packageName;
        this.status = status;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per run keeps the captured values and binds them to the given
        // continuation.
        return new DownloadProgressUpdater(this.activity, this.packageName, this.status, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unit is passed as the resume value, and invokeSuspend uses it only for the failure
        // check.
        return ((DownloadProgressUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in carries a failure.
        ResultKt.throwOnFailure(result);
        AppDetailsActivity appDetailsActivity = this.activity;
        AppDetails2 appDetails2 = appDetailsActivity.currentApp;
        // Only the app currently on screen gets its status and progress shown.
        if (appDetails2 != null && Intrinsics.areEqual(appDetails2.packageName, this.packageName)) {
            AppDetails appDetails = appDetailsActivity.appDetails;
            AppStatus appStatus = this.status;
            if (appDetails != null) {
                appDetails.setStatus(appStatus);
            }
            // The button is refreshed for every matching status, before the icon and progress
            // changes below.
            appDetailsActivity.updateActionButton();
            // A missing binding throws here even when the status is not downloading.
            if (appDetailsActivity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (appStatus == AppStatus.DOWNLOADING) {
                AppDetailBinding binding = appDetailsActivity.binding;
                if (binding != null) {
                    binding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.baseline_cloud_download_24, 0, 0, 0);
                    AppDetailBinding binding2 = appDetailsActivity.binding;
                    if (binding2 != null) {
                        binding2.actionButton.setText(this.progress + "%");
                        // For example, progress 45 shows "45%" and a bar at 45, while progress 120
                        // still shows "120%" but sets the bar to 100.
                        int shownProgress = RangesKt.coerceAtMost(this.progress, 100);
                        AppDetailBinding binding3 = appDetailsActivity.binding;
                        if (binding3 != null) {
                            binding3.progressLayout.setVisibility(View.VISIBLE);
                            AppDetailBinding binding4 = appDetailsActivity.binding;
                            if (binding4 != null) {
                                // While downloading, the action button is hidden and the progress
                                // layout takes its place.
                                binding4.actionButton.setVisibility(View.GONE);
                                AppDetailBinding binding5 = appDetailsActivity.binding;
                                if (binding5 != null) {
                                    binding5.downloadProgress.setProgress(shownProgress);
                                    AppDetailBinding binding6 = appDetailsActivity.binding;
                                    if (binding6 != null) {
                                        binding6.progressText.setText(this.progress + "%");
                                        // At 100 or any value above it, the layout swaps back: the
                                        // progress layout hides and the action button returns
                                        // enabled, still carrying the percentage label set above.
                                        if (shownProgress == 100) {
                                            AppDetailBinding binding7 = appDetailsActivity.binding;
                                            if (binding7 != null) {
                                                binding7.progressLayout.setVisibility(View.GONE);
                                                AppDetailBinding binding8 = appDetailsActivity.binding;
                                                if (binding8 != null) {
                                                    binding8.actionButton.setEnabled(true);
                                                    AppDetailBinding binding9 = appDetailsActivity.binding;
                                                    if (binding9 != null) {
                                                        binding9.actionButton.setVisibility(View.VISIBLE);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                AppDetailBinding binding10 = appDetailsActivity.binding;
                if (binding10 != null) {
                    // Any status other than downloading clears the button's start icon.
                    binding10.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
