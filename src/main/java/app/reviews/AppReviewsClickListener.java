/*
 * Handles the two buttons of the review list screen: code 0 goes back, and any other code opens
 * the write-review screen for the current app.
 */
package app.reviews;

import android.content.Intent;
import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppReviewsClickListener implements View.OnClickListener {
    public final int action;
    public final AppReviewsActivity activity;

    public AppReviewsClickListener(AppReviewsActivity appReviewsActivity, int action) {
        this.action = action;
        this.activity = appReviewsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppReviewsActivity appReviewsActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(appReviewsActivity, "this$0");
                appReviewsActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(appReviewsActivity, "this$0");
                // mAppId, image and version must all be set on the activity. They are checked in
                // that order, and the first one missing is named in the thrown
                // UninitializedPropertyAccessException before any screen starts.
                Intent intent = new Intent(appReviewsActivity, WriteReviewActivity.class);
                String appId = appReviewsActivity.mAppId;
                if (appId != null) {
                    intent.putExtra("app_Id", appId);
                    String appImage = appReviewsActivity.image;
                    if (appImage != null) {
                        intent.putExtra("app_Image", appImage);
                        String appVersion = appReviewsActivity.version;
                        if (appVersion != null) {
                            intent.putExtra("app_version", appVersion.toString());
                            // The result comes back to this activity tagged with request code 101.
                            appReviewsActivity.startActivityForResult(intent, 101);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("version");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                throw null;
        }
    }
}
