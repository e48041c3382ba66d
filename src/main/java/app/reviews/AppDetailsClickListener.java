/*
 * Handles clicks on the app details screen that act on one AppDetails record passed in at
 * construction. Code 0 opens the full review list only while the reviews button shows the see-all
 * label, and 1 opens the developer profile. Code 2 starts uninstalling the app and unsubscribes
 * from its notification topic, and every other code opens the review list unconditionally.
 * Review-list intents copy the name, id, logo, rating text, review count and version into extras.
 * The rating text comes from the activity's binding, which throws if it is not yet set.
 */
package app.reviews;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;

import databinding.AppDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.TopicResultListener;
import receivers.PackageRemovedReceiver;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AppDetailsClickListener implements View.OnClickListener {
    /**
     * The two-argument constructor fixes this at 2, the uninstall action; the three-argument one
     * takes any code.
     */
    public final int action;
    public final AppDetails appDetails;
    public final AppDetailsActivity activity;

    public AppDetailsClickListener(AppDetails appDetails, AppDetailsActivity appDetailsActivity) {
        this.action = 2;
        this.appDetails = appDetails;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppDetails appDetails = this.appDetails;
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(appDetails, "$mAppDetails");
                AppDetailBinding binding = appDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(binding.latestReviewBtn.getText(), appDetailsActivity.getResources().getText(R.string.see_all))) {
                    Intent intent = new Intent(appDetailsActivity, AppReviewsActivity.class);
                    intent.putExtra("title", appDetails.getName());
                    intent.putExtra("app_Id", appDetails.getUnique_id());
                    intent.putExtra("app_Image", appDetails.getLogo());
                    AppDetailBinding binding2 = appDetailsActivity.binding;
                    if (binding2 != null) {
                        intent.putExtra("app_avg_rating", binding2.averageRating.getText());
                        // Zero and one both use the singular: 0 gives "(0 Review)", 1 gives "(1
                        // Review)", and 5 gives "(5 Reviews)".
                        intent.putExtra("app_total_rating", appDetails.getTotal_reviews() <= 1 ? "(" + appDetails.getTotal_reviews() + " Review)" : "(" + appDetails.getTotal_reviews() + " Reviews)");
                        // The average is cast to float before formatting, unlike the unconditional
                        // branch below, which formats it as returned.
                        intent.putExtra("app_rating_count", String.valueOf((float) appDetails.getAverage_rating()));
                        intent.putExtra("app_version", appDetails.getApp_version().toString());
                        appDetailsActivity.startActivity(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(appDetails, "$mAppDetails");
                appDetailsActivity.openDeveloperProfile(appDetails.getOrg_name(), appDetails.getUserId(), true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(appDetails, "$mAppDetails");
                Uri packageUri = Uri.parse("package:" + appDetails.getPackage_name());
                // Hands the removal to the system uninstall screen; the app stays installed until
                // the user confirms there.
                appDetailsActivity.startActivity(new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri));
                PackageRemovedReceiver receiver = new PackageRemovedReceiver(appDetails, appDetailsActivity);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                // Without the package data scheme the filter would not match, because
                // package-removed broadcasts carry a package: URI as their data.
                intentFilter.addDataScheme("package");
                // The receiver is built with this app's details and the activity, and gets the
                // removal broadcast once an uninstall completes.
                appDetailsActivity.registerReceiver(receiver, intentFilter);
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = appDetails.getUnique_id().toString();
                // Unsubscribes from the topic named by the app's unique id, and sends the
                // completion to TopicResultListener with code 2 along with the app and the
                // activity.
                messaging.unsubscribeFromTopic(topic).addOnCompleteListener(new TopicResultListener(appDetails, 2, appDetailsActivity));
                return;
            default:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(appDetails, "$mAppDetails");
                // Sets the same extras as the see-all branch above, without checking the button
                // label.
                Intent intent2 = new Intent(appDetailsActivity, AppReviewsActivity.class);
                intent2.putExtra("title", appDetails.getName());
                intent2.putExtra("app_Id", appDetails.getUnique_id());
                intent2.putExtra("app_Image", appDetails.getLogo());
                AppDetailBinding binding3 = appDetailsActivity.binding;
                if (binding3 != null) {
                    intent2.putExtra("app_avg_rating", binding3.averageRating.getText());
                    intent2.putExtra("app_total_rating", appDetails.getTotal_reviews() <= 1 ? "(" + appDetails.getTotal_reviews() + " Review)" : "(" + appDetails.getTotal_reviews() + " Reviews)");
                    intent2.putExtra("app_rating_count", String.valueOf(appDetails.getAverage_rating()));
                    intent2.putExtra("app_version", appDetails.getApp_version().toString());
                    appDetailsActivity.startActivity(intent2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public AppDetailsClickListener(AppDetailsActivity appDetailsActivity, AppDetails appDetails, int action) {
        this.action = action;
        this.activity = appDetailsActivity;
        this.appDetails = appDetails;
    }
}
