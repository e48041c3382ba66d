/*
 * Turns state models posted to the reviews screen into view changes on its activity, with kind
 * choosing one of three branches. Each branch casts the value, reads the status ordinal and acts:
 * 0 renders content or, for an action result, shows a message and asks the view model to reload; 1
 * shows the model's message; 2 shows a progress indicator; 3 opens the login screen and finishes
 * this one. Ordinals above 3 change nothing. Branches that touch views read the activity's
 * binding, which must already be set, and they read and write shared activity fields such as
 * hasMore, loading and reviewDetails.
 */
package app.reviews;

import android.view.View;
import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetails;
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel;
import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails.CommonModel;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

import com.google.android.material.slider.Slider;

import java.util.List;

import databinding.ActivityAppReviewsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to state updates of the reviews screen; kind 0 handles review details,
 * kind 1 handles pages of reviews and any other kind handles review action results.
 */
public final class ReviewStateObserver extends Lambda implements Function1 {
    /**
     * Any value other than 0 or 1 takes the action-result branch, so an unexpected kind casts its
     * value to CommonModel.
     */
    public final int kind;
    /**
     * Source of the binding, view model and shared fields that every branch reads or changes.
     */
    public final AppReviewsActivity activity;

    public ReviewStateObserver(AppReviewsActivity appReviewsActivity, int kind) {
        // Arity 1 matches Function1; the one argument is the state model that invoke casts by
        // kind.
        super(1);
        this.kind = kind;
        this.activity = appReviewsActivity;
    }

    /**
     * Always returns Unit.INSTANCE; all effects are side effects on the activity. A value whose
     * type does not match the kind fails with ClassCastException at the cast, and a null status
     * makes ordinal() throw NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ReviewDetailModel reviewDetailModel = (ReviewDetailModel) value;
                // Only ordinals 0 to 3 take a branch; the nested ifs fall through silently for any
                // higher ordinal.
                int ordinal = reviewDetailModel.getStatus().ordinal();
                AppReviewsActivity appReviewsActivity3 = this.activity;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                // Ordinal 3: FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity
                                // already in the task and removes activities above it, and finish
                                // then closes this screen so Back does not lead to it.
                                Intent intent3 = new Intent(appReviewsActivity3, LoginActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                appReviewsActivity3.startActivity(intent3);
                                appReviewsActivity3.finish();
                            }
                        } else {
                            // Ordinal 2: the ratings spinner appears and the ratings layout is
                            // hidden until an ordinal 0 update swaps them back.
                            ActivityAppReviewsBinding activityAppReviewsBinding14 = appReviewsActivity3.binding;
                            if (activityAppReviewsBinding14 != null) {
                                activityAppReviewsBinding14.ratingsProgressBar.setVisibility(View.VISIBLE);
                                ActivityAppReviewsBinding activityAppReviewsBinding15 = appReviewsActivity3.binding;
                                if (activityAppReviewsBinding15 != null) {
                                    activityAppReviewsBinding15.ratingsLayout.setVisibility(View.GONE);
                                } else {
                                    // throwUninitializedPropertyAccessException always throws, so
                                    // the throw null after it never runs; the same pair follows
                                    // every binding read in this method.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Ordinal 1: only a Snackbar is shown, so the spinner and layout keep
                        // whatever visibility an earlier update left.
                        ActivityAppReviewsBinding activityAppReviewsBinding16 = appReviewsActivity3.binding;
                        if (activityAppReviewsBinding16 != null) {
                            ConstraintLayout constraintLayout3 = activityAppReviewsBinding16.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                            String message3 = reviewDetailModel.getMessage();
                            // A null message fails here with NullPointerException before any
                            // Snackbar is made.
                            Intrinsics.checkNotNull(message3);
                            Snackbar.make(constraintLayout3, message3, Snackbar.LENGTH_LONG).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // Ordinal 0: spinner and layout swap back even when the model has no details;
                    // in that case the sliders keep their earlier values and
                    // activity.reviewDetails is left unchanged.
                    ActivityAppReviewsBinding activityAppReviewsBinding17 = appReviewsActivity3.binding;
                    if (activityAppReviewsBinding17 != null) {
                        activityAppReviewsBinding17.ratingsProgressBar.setVisibility(View.GONE);
                        ActivityAppReviewsBinding activityAppReviewsBinding18 = appReviewsActivity3.binding;
                        if (activityAppReviewsBinding18 != null) {
                            activityAppReviewsBinding18.ratingsLayout.setVisibility(View.VISIBLE);
                            if (reviewDetailModel.getReviewDetails() != null) {
                                ReviewDetails reviewDetails = reviewDetailModel.getReviewDetails();
                                // Stored on the activity before the counts are read, and every
                                // count below is reread from this field, so each read sees the
                                // object just stored.
                                appReviewsActivity3.reviewDetails = reviewDetails;
                                Integer rating5Count = reviewDetails != null ? reviewDetails.getRating_5_total() : null;
                                // Each star count is checked before any slider is set, so one null
                                // count throws NullPointerException with all five sliders
                                // unchanged but the layout already visible.
                                Intrinsics.checkNotNull(rating5Count);
                                int fiveStarSum = rating5Count.intValue();
                                ReviewDetails reviewDetails2 = appReviewsActivity3.reviewDetails;
                                Integer rating4Count = reviewDetails2 != null ? reviewDetails2.getRating_4_total() : null;
                                Intrinsics.checkNotNull(rating4Count);
                                // Running sum from five stars down: counts of 10, 5, 3, 1 and 1
                                // give 10, then 15, 18, 19 and finally a total of 20.
                                int fourUpSum = rating4Count.intValue() + fiveStarSum;
                                ReviewDetails reviewDetails3 = appReviewsActivity3.reviewDetails;
                                Integer rating3Count = reviewDetails3 != null ? reviewDetails3.getRating_3_total() : null;
                                Intrinsics.checkNotNull(rating3Count);
                                int threeUpSum = rating3Count.intValue() + fourUpSum;
                                ReviewDetails reviewDetails4 = appReviewsActivity3.reviewDetails;
                                Integer rating2Count = reviewDetails4 != null ? reviewDetails4.getRating_2_total() : null;
                                Intrinsics.checkNotNull(rating2Count);
                                int twoUpSum = rating2Count.intValue() + threeUpSum;
                                ReviewDetails reviewDetails5 = appReviewsActivity3.reviewDetails;
                                Integer rating1Count = reviewDetails5 != null ? reviewDetails5.getRating_1_total() : null;
                                Intrinsics.checkNotNull(rating1Count);
                                // total number of ratings over all five stars
                                int ratingsTotal = rating1Count.intValue() + twoUpSum;
                                ActivityAppReviewsBinding activityAppReviewsBinding19 = appReviewsActivity3.binding;
                                if (activityAppReviewsBinding19 != null) {
                                    // Each slider gets its own count, the slider itself and the
                                    // shared total; whatever computeSliderProgress returns is
                                    // passed straight to setValue.
                                    Slider slider = activityAppReviewsBinding19.rating5Slider;
                                    ReviewDetails reviewDetails6 = appReviewsActivity3.reviewDetails;
                                    Integer rating_5_total = reviewDetails6 != null ? reviewDetails6.getRating_5_total() : null;
                                    Intrinsics.checkNotNull(rating_5_total);
                                    int rating5 = rating_5_total.intValue();
                                    ActivityAppReviewsBinding activityAppReviewsBinding20 = appReviewsActivity3.binding;
                                    if (activityAppReviewsBinding20 != null) {
                                        // With the example counts this call receives 10 and a
                                        // total of 20.
                                        slider.setValue(appReviewsActivity3.computeSliderProgress(rating5, activityAppReviewsBinding20.rating5Slider, ratingsTotal));
                                        ActivityAppReviewsBinding activityAppReviewsBinding21 = appReviewsActivity3.binding;
                                        if (activityAppReviewsBinding21 != null) {
                                            Slider slider3 = activityAppReviewsBinding21.rating4Slider;
                                            ReviewDetails reviewDetails7 = appReviewsActivity3.reviewDetails;
                                            Integer rating_4_total = reviewDetails7 != null ? reviewDetails7.getRating_4_total() : null;
                                            Intrinsics.checkNotNull(rating_4_total);
                                            int rating4 = rating_4_total.intValue();
                                            ActivityAppReviewsBinding activityAppReviewsBinding22 = appReviewsActivity3.binding;
                                            if (activityAppReviewsBinding22 != null) {
                                                // Same pattern for four stars; with the example
                                                // counts it receives 5 and 20.
                                                slider3.setValue(appReviewsActivity3.computeSliderProgress(rating4, activityAppReviewsBinding22.rating4Slider, ratingsTotal));
                                                ActivityAppReviewsBinding activityAppReviewsBinding23 = appReviewsActivity3.binding;
                                                if (activityAppReviewsBinding23 != null) {
                                                    Slider slider5 = activityAppReviewsBinding23.rating3Slider;
                                                    ReviewDetails reviewDetails8 = appReviewsActivity3.reviewDetails;
                                                    Integer rating_3_total = reviewDetails8 != null ? reviewDetails8.getRating_3_total() : null;
                                                    Intrinsics.checkNotNull(rating_3_total);
                                                    int rating3 = rating_3_total.intValue();
                                                    ActivityAppReviewsBinding activityAppReviewsBinding24 = appReviewsActivity3.binding;
                                                    if (activityAppReviewsBinding24 != null) {
                                                        // Three stars; the example gives 3 against 20.
                                                        slider5.setValue(appReviewsActivity3.computeSliderProgress(rating3, activityAppReviewsBinding24.rating3Slider, ratingsTotal));
                                                        ActivityAppReviewsBinding activityAppReviewsBinding25 = appReviewsActivity3.binding;
                                                        if (activityAppReviewsBinding25 != null) {
                                                            Slider slider7 = activityAppReviewsBinding25.rating2Slider;
                                                            ReviewDetails reviewDetails9 = appReviewsActivity3.reviewDetails;
                                                            Integer rating_2_total = reviewDetails9 != null ? reviewDetails9.getRating_2_total() : null;
                                                            Intrinsics.checkNotNull(rating_2_total);
                                                            int rating2 = rating_2_total.intValue();
                                                            ActivityAppReviewsBinding activityAppReviewsBinding26 = appReviewsActivity3.binding;
                                                            if (activityAppReviewsBinding26 != null) {
                                                                // Two stars; the example gives 1 against 20.
                                                                slider7.setValue(appReviewsActivity3.computeSliderProgress(rating2, activityAppReviewsBinding26.rating2Slider, ratingsTotal));
                                                                ActivityAppReviewsBinding activityAppReviewsBinding27 = appReviewsActivity3.binding;
                                                                if (activityAppReviewsBinding27 != null) {
                                                                    Slider slider9 = activityAppReviewsBinding27.rating1Slider;
                                                                    ReviewDetails reviewDetails10 = appReviewsActivity3.reviewDetails;
                                                                    Integer rating_1_total = reviewDetails10 != null ? reviewDetails10.getRating_1_total() : null;
                                                                    Intrinsics.checkNotNull(rating_1_total);
                                                                    int rating1 = rating_1_total.intValue();
                                                                    ActivityAppReviewsBinding activityAppReviewsBinding28 = appReviewsActivity3.binding;
                                                                    if (activityAppReviewsBinding28 != null) {
                                                                        // Last of the five, so sliders are filled from five
                                                                        // stars down to one and an exception midway leaves
                                                                        // the lower ones unchanged.
                                                                        slider9.setValue(appReviewsActivity3.computeSliderProgress(rating1, activityAppReviewsBinding28.rating1Slider, ratingsTotal));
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
                // Kind 0 reaches this for every status, including ordinals that did nothing.
                unit = Unit.INSTANCE;
                break;
            case 1:
                // Kind 1: a page of reviews for the list, with hasMore and loading kept on the
                // activity.
                AppReviewsModel appReviewsModel = (AppReviewsModel) value;
                ordinal = appReviewsModel.getStatus().ordinal();
                AppReviewsActivity appReviewsActivity2 = this.activity;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                // Ordinal 3 redirects to login exactly as kind 0 does.
                                Intent intent2 = new Intent(appReviewsActivity2, LoginActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                appReviewsActivity2.startActivity(intent2);
                                appReviewsActivity2.finish();
                            }
                        } else if (!appReviewsActivity2.hasMore) {
                            ActivityAppReviewsBinding activityAppReviewsBinding6 = appReviewsActivity2.binding;
                            if (activityAppReviewsBinding6 != null) {
                                activityAppReviewsBinding6.reviewsList.setVisibility(View.INVISIBLE);
                                ActivityAppReviewsBinding activityAppReviewsBinding7 = appReviewsActivity2.binding;
                                if (activityAppReviewsBinding7 != null) {
                                    activityAppReviewsBinding7.progressBar.setVisibility(View.VISIBLE);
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
                        // Ordinal 1: the progress bar goes away, loading is cleared so another
                        // request can start, and the message replaces the list; hasMore keeps its
                        // old value.
                        ActivityAppReviewsBinding activityAppReviewsBinding8 = appReviewsActivity2.binding;
                        if (activityAppReviewsBinding8 != null) {
                            activityAppReviewsBinding8.progressBar.setVisibility(View.GONE);
                            appReviewsActivity2.loading = false;
                            ActivityAppReviewsBinding activityAppReviewsBinding9 = appReviewsActivity2.binding;
                            if (activityAppReviewsBinding9 != null) {
                                activityAppReviewsBinding9.messageText.setVisibility(View.VISIBLE);
                                ActivityAppReviewsBinding activityAppReviewsBinding10 = appReviewsActivity2.binding;
                                if (activityAppReviewsBinding10 != null) {
                                    activityAppReviewsBinding10.messageText.setText(appReviewsModel.getMessage());
                                    ActivityAppReviewsBinding activityAppReviewsBinding11 = appReviewsActivity2.binding;
                                    if (activityAppReviewsBinding11 != null) {
                                        activityAppReviewsBinding11.reviewsList.setVisibility(View.GONE);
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
                    }
                } else {
                    // Ordinal 0: a null review list throws NullPointerException before hasMore,
                    // reviewCount or loading change.
                    List<DataX> reviews = appReviewsModel.getReviews();
                    Intrinsics.checkNotNull(reviews);
                    // Written before updateItems so the adapter and any later ordinal 2 check both
                    // see this model's value.
                    appReviewsActivity2.hasMore = appReviewsModel.getHasMore();
                    // The size of the list in this model alone; an empty list sets it to 0.
                    appReviewsActivity2.reviewCount = reviews.size();
                    // loading is cleared on ordinals 0 and 1 only; ordinals 2 and 3 leave it as it
                    // was.
                    appReviewsActivity2.loading = false;
                    // The adapter receives the list together with hasMore.
                    appReviewsActivity2.reviewsAdapter.updateItems(reviews, appReviewsActivity2.hasMore);
                    ActivityAppReviewsBinding activityAppReviewsBinding12 = appReviewsActivity2.binding;
                    if (activityAppReviewsBinding12 != null) {
                        // List shown and progress bar hidden after the adapter update, which also
                        // undoes an earlier ordinal 1 that hid the list.
                        activityAppReviewsBinding12.reviewsList.setVisibility(View.VISIBLE);
                        ActivityAppReviewsBinding activityAppReviewsBinding13 = appReviewsActivity2.binding;
                        if (activityAppReviewsBinding13 != null) {
                            activityAppReviewsBinding13.progressBar.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                unit = Unit.INSTANCE;
                break;
            default:
                // Other kinds: the status is tested by an else-if chain over the same four
                // ordinals.
                CommonModel commonModel = (CommonModel) value;
                ordinal = commonModel.getStatus().ordinal();
                AppReviewsActivity appReviewsActivity = this.activity;
                if (ordinal == 0) {
                    // Ordinal 0 shows the message, then the progress bar, then asks for a reload;
                    // in this class only the kind 1 branch hides that progress bar, on its
                    // ordinals 0 or 1.
                    ActivityAppReviewsBinding activityAppReviewsBinding2 = appReviewsActivity.binding;
                    if (activityAppReviewsBinding2 != null) {
                        ConstraintLayout constraintLayout = activityAppReviewsBinding2.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        String message = commonModel.getMessage();
                        Intrinsics.checkNotNull(message);
                        Snackbar.make(constraintLayout, message, Snackbar.LENGTH_LONG).show();
                        ActivityAppReviewsBinding activityAppReviewsBinding3 = appReviewsActivity.binding;
                        if (activityAppReviewsBinding3 != null) {
                            activityAppReviewsBinding3.progressBar.setVisibility(View.VISIBLE);
                            // reload the reviews after the action succeeded
                            AppReviewsViewModel viewModel = appReviewsActivity.getViewModel();
                            // A null mAppId throws UninitializedPropertyAccessException after the
                            // Snackbar and progress bar are already showing, so no reload starts.
                            String appId = appReviewsActivity.mAppId;
                            if (appId != null) {
                                // The reload gets the activity, the app id and the activity's
                                // current selectedRating, so the value in effect before the action
                                // is reused.
                                viewModel.reloadReviews(appReviewsActivity, appId, appReviewsActivity.selectedRating);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAppId");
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
                } else if (ordinal == 1) {
                    // Ordinal 1: the message is shown but, unlike kind 1, the progress bar is not
                    // hidden here.
                    ActivityAppReviewsBinding activityAppReviewsBinding4 = appReviewsActivity.binding;
                    if (activityAppReviewsBinding4 != null) {
                        ConstraintLayout constraintLayout2 = activityAppReviewsBinding4.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                        String message2 = commonModel.getMessage();
                        Intrinsics.checkNotNull(message2);
                        Snackbar.make(constraintLayout2, message2, Snackbar.LENGTH_LONG).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 2) {
                    ActivityAppReviewsBinding activityAppReviewsBinding5 = appReviewsActivity.binding;
                    if (activityAppReviewsBinding5 != null) {
                        // Ordinal 2 only shows the progress bar; the list and message text are
                        // untouched.
                        activityAppReviewsBinding5.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 3) {
                    // Ordinal 3 redirects to login the same way as the other two kinds.
                    Intent intent = new Intent(appReviewsActivity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appReviewsActivity.startActivity(intent);
                    appReviewsActivity.finish();
                }
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch sets unit to Unit.INSTANCE before breaking, so this return never yields
        // null.
        return unit;
    }
}
