/*
 * Reacts to values observed by the write-review screen, with a kind code choosing how. Kind 0
 * fills in the reviewer's full name and round profile picture from a UserInfo. Any kind other than
 * 0 and 1 handles an AppDetailModel by its status. By status it either shows the message and
 * closes with RESULT_OK, hides the progress bar and closes, shows the progress bar, or opens the
 * login screen and closes.
 */
package app.reviews;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.model.UserInfo;
import util.ImageUtils;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.WriteReviewBinding;

public final class WriteReviewObserver extends Lambda implements Function1 {
    public final int kind;
    public final WriteReviewActivity activity;

    public WriteReviewObserver(WriteReviewActivity writeReviewActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = writeReviewActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // Unit is the Function1 result on every path that returns.
        Unit unit = Unit.INSTANCE;
        WriteReviewActivity writeReviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                // value must be a UserInfo here; any other type fails the cast.
                UserInfo userInfo = (UserInfo) value;
                WriteReviewBinding reviewBinding = writeReviewActivity.binding;
                if (reviewBinding != null) {
                    // The text is first name, a space, then last name; a null part prints as
                    // "null".
                    reviewBinding.textView.setText(userInfo.name + " " + userInfo.lastName);
                    WriteReviewBinding reviewBinding2 = writeReviewActivity.binding;
                    if (reviewBinding2 != null) {
                        Context context = reviewBinding2.root.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        String profilePicture = userInfo.profilePicture;
                        WriteReviewBinding reviewBinding3 = writeReviewActivity.binding;
                        if (reviewBinding3 != null) {
                            // The picture is loaded, cropped round, with the root view's context
                            // into the binding's image view.
                            ImageUtils.loadImageCircle(context, profilePicture, reviewBinding3.imageView);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                String message = (String) value;
                AppDetailViewModel appDetailViewModel = (AppDetailViewModel) writeReviewActivity.appDetailViewModel.getValue();
                Intrinsics.checkNotNull(null);
                throw null;
            default:
                AppDetailModel appDetailModel = (AppDetailModel) value;
                // Branches go by the position of the constant in ResultStatus, so reordering that
                // enum changes which branch runs.
                int ordinal = appDetailModel.getStatus().ordinal();
                // Ordinal 0 shows the message in a long snackbar, sets the result to -1 with an
                // empty intent and closes the screen.
                if (ordinal == 0) {
                    WriteReviewBinding reviewBinding4 = writeReviewActivity.binding;
                    if (reviewBinding4 != null) {
                        FrameLayout frameLayout = reviewBinding4.root;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                        Snackbar.make(frameLayout, String.valueOf(appDetailModel.getMessage()), Snackbar.LENGTH_LONG).show();
                        // -1 is Activity.RESULT_OK, the value a caller of startActivityForResult
                        // receives.
                        writeReviewActivity.setResult(-1, new Intent());
                        writeReviewActivity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 1) {
                    WriteReviewBinding reviewBinding5 = writeReviewActivity.binding;
                    if (reviewBinding5 != null) {
                        reviewBinding5.progressBar.setVisibility(View.GONE);
                        Toast.makeText(writeReviewActivity, appDetailModel.getMessage(), Toast.LENGTH_SHORT).show();
                        writeReviewActivity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 2) {
                    WriteReviewBinding reviewBinding6 = writeReviewActivity.binding;
                    if (reviewBinding6 != null) {
                        reviewBinding6.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 3) {
                    Intent intent = new Intent(writeReviewActivity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    writeReviewActivity.startActivity(intent);
                    writeReviewActivity.finish();
                }
                return unit;
        }
    }
}
