/*
 * Turns a tap on a search keyword, search result, app card, promo card, review, banner, category
 * or home section, or a tap from a dialog that leads to login, into a screen launch or a call on a
 * listener object. It does this through one View.OnClickListener whose integer variant picks the
 * branch in onClick. Every branch casts owner and item to the types it expects, so a listener
 * whose variant and objects do not fit fails with ClassCastException only when tapped. Five
 * branches open AppDetailsActivity with an AppDetails2 under the "app" extra. The others open
 * list, image, review or login screens, hand a link to any app that can view it, or pass the item
 * to a callback held by the owner.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.api.model.home.Data;
import apps.lwnm.loveworld_appstore.api.model.home.DataX;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.PrmoImagesActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;
import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.SearchViewActivity;

import app.dashboard.category.ListListener;
import layouts.CategoryItemBinding;
import app.databinding.SearchViewBinding;
import app.detail.ui.DetailListAdapter;
import app.detail.ui.CardViewHolder;
import app.detail.ui.ReviewViewHolder;
import app.detail.ui.ReviewsAdapter;
import app.detail.ui.UpdatesAdapter;
import app.listing.AppListAdapter;
import listing.AppViewHolder;
import listing.BannerViewHolder;
import listing.CategoryViewHolder;
import app.listing.HomeAdapter;
import app.model.AppDetails2;
import app.model.Category2;
import message.Message;
import callbacks.AppListCallback;
import app.search.SearchResultHolder;
import app.updates.UpdatesStateHandler;

import java.util.List;

// Click listener shared by many screens; variant selects the handler and
// owner/item hold the objects that handler works on.
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Read only by onClick. Values 0 to 16 each have a case, and any other value goes to the
     * default branch, which expects an AppListAdapter owner and a Message item.
     */
    public final int variant;
    /**
     * The object a branch acts through, usually an activity, adapter, view holder or dialog.
     * Variant 9 instead receives the tapped category here.
     */
    public final Object owner;
    /**
     * The tap's payload, such as a keyword, an app record, a banner link or an adapter. Variants 6
     * and 7 receive the activity that starts the login screen here, and variant 9 receives its
     * view holder.
     */
    public final Object item;

    /**
     * Takes owner, variant and item in that order. Nothing is checked here, so a null or wrongly
     * typed argument only surfaces when onClick runs.
     */
    public ItemClickListener(Object owner, int variant, Object item) {
        this.variant = variant;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Every branch works only from owner and item and returns after handling the tap, so no case
     * falls into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: 
                SearchViewActivity searchViewActivity = (SearchViewActivity) this.owner;
                String keyword = (String) this.item;
                // checkNotNullParameter throws NullPointerException naming the given label when
                // the value is null, so a listener built with a null owner or keyword fails at the
                // tap. Later branches use the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyword, "$keyword");
                SearchViewBinding searchViewBinding = searchViewActivity.binding;
                // When binding is null the branch throws UninitializedPropertyAccessException for
                // "binding" instead of touching the input. Setting the EditText text notifies any
                // TextWatcher attached to it.
                if (searchViewBinding != null) {
                    ((EditText) searchViewBinding.searchBar.input).setText(keyword);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // throwUninitializedPropertyAccessException always throws, so this throw is
                    // never reached; it only marks the end of the branch.
                    throw null;
                }
            case 1: 
                SearchResultHolder searchResultHolder = (SearchResultHolder) this.owner;
                AppDetails2 app = (AppDetails2) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResultHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "$app");
                // The context comes from the result row's root view, so the detail screen is
                // started from whatever context hosts that row.
                Context context = ((LinearLayout) searchResultHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intent intent = new Intent(context, AppDetailsActivity.class);
                // calledFromApp and app are the two extras every AppDetailsActivity launch in this
                // class supplies, here and in variants 2, 11, 13 and 14.
                intent.putExtra("calledFromApp", true);
                intent.putExtra("app", app);
                // FLAG_ACTIVITY_SINGLE_TOP reuses an AppDetailsActivity already on top
                // instead of stacking another one. setFlags replaces any flags set earlier on this
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return;
            case 2: 
                UpdatesAdapter updatesAdapter = (UpdatesAdapter) this.owner;
                DataX developerApp = (DataX) this.item;
                // sectionState is cast to DeveloperProfileActivity here, while variants 10 and 16
                // cast the same field to ListListener and UpdatesStateHandler. Which variants an
                // UpdatesAdapter can use therefore depends on what its sectionState holds.
                DeveloperProfileActivity developerProfileActivity = (DeveloperProfileActivity) updatesAdapter.sectionState;
                // Copies fourteen DataX values one for one into AppDetails2 and passes null for
                // the four remaining parameters, the same mapping variant 11 uses.
                AppDetails2 developerAppDetails = new AppDetails2(developerApp.getName(), developerApp.getUnique_id(), developerApp.getUserId(), developerApp.getDescription(), developerApp.getCategory_name(), developerApp.getCategory_id(), developerApp.getPackage_name(), developerApp.getApp_version(), developerApp.getApp(), developerApp.getLogo(), developerApp.getRating(), developerApp.getPromo_images(), developerApp.getSize(), developerApp.getVersionCode(), null, null, null, null);
                // Only the activity is checked here; a null item would already have failed at
                // getName above.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(developerProfileActivity, "context");
                Intent intent2 = new Intent(developerProfileActivity, AppDetailsActivity.class);
                intent2.putExtra("calledFromApp", true);
                intent2.putExtra("app", developerAppDetails);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                developerProfileActivity.startActivity(intent2);
                return;
            case 3: 
                CardViewHolder promoHolder = (CardViewHolder) this.owner;
                DetailListAdapter detailListAdapter = (DetailListAdapter) this.item;
                Intent intent3 = new Intent(((CardView) promoHolder.binding.root).getContext(), PrmoImagesActivity.class);
                List list = detailListAdapter.items;
                // A null items list yields an empty string. Otherwise joinToString with separator
                // ", ", empty prefix and suffix and limit -1 joins every element without
                // truncation, so items a, b and c become "a, b, c". PrmoImagesActivity receives
                // that single string under "images".
                intent3.putExtra("images", list != null ? kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) : "");
                ((CardView) promoHolder.binding.root).getContext().startActivity(intent3);
                return;
            case 4: 
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) this.owner;
                androidx.recyclerview.widget.RecyclerView.Adapter reviewsAdapter = (ReviewsAdapter) this.item;
                // Calls refresh on the holder's comments view, then notifyDataSetChanged makes the
                // adapter rebind its rows.
                reviewViewHolder.binding.comments.refresh();
                reviewsAdapter.notifyDataSetChanged();
                return;
            case 5: 
                ReviewsAdapter reviewsAdapter2 = (ReviewsAdapter) this.owner;
                apps.lwnm.loveworld_appstore.appdetail.model.DataX review = (apps.lwnm.loveworld_appstore.appdetail.model.DataX) this.item;
                // With no reviewsActivity the tap does nothing and the else branch returns.
                AppReviewsActivity appReviewsActivity = reviewsAdapter2.reviewsActivity;
                if (appReviewsActivity != null) {
                    // The review id goes through String.valueOf, so an id of 42 travels as "42"
                    // under the "id" extra, next to key "reply".
                    String reviewId = String.valueOf(review.getReview_id());
                    Intent intent4 = new Intent(appReviewsActivity, WriteReviewActivity.class);
                    String appId = appReviewsActivity.mAppId;
                    // mAppId, image and version are checked in that order. The first one that is
                    // null throws UninitializedPropertyAccessException named after it, and the
                    // screen starts only when all three are set.
                    if (appId != null) {
                        intent4.putExtra("app_Id", appId);
                        String appImage = appReviewsActivity.image;
                        if (appImage != null) {
                            intent4.putExtra("app_Image", appImage);
                            String appVersion = appReviewsActivity.version;
                            if (appVersion != null) {
                                intent4.putExtra("app_version", appVersion.toString());
                                intent4.putExtra("key", "reply");
                                intent4.putExtra("id", reviewId);
                                // Request code 101 is what AppReviewsActivity's onActivityResult
                                // receives when WriteReviewActivity finishes.
                                appReviewsActivity.startActivityForResult(intent4, 101);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("version");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                    throw null;
                } else {
                    return;
                }
            case 6: 
                Dialog dialog = (Dialog) this.owner;
                AppIntroActivity appIntroActivity = (AppIntroActivity) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appIntroActivity, "this$0");
                // Dismisses the dialog, then starts KingsChatWebLoginActivity for a result with
                // request code 5011. Variant 7 does the same from LoginActivity, so both screens
                // get the login result under that code.
                dialog.dismiss();
                appIntroActivity.startActivityForResult(new Intent(appIntroActivity, KingsChatWebLoginActivity.class), 5011);
                return;
            case 7: 
                Dialog dialog2 = (Dialog) this.owner;
                LoginActivity loginActivity = (LoginActivity) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                dialog2.dismiss();
                loginActivity.startActivityForResult(new Intent(loginActivity, KingsChatWebLoginActivity.class), 5011);
                return;
            case 8: 
                BannerViewHolder bannerHolder = (BannerViewHolder) this.owner;
                String link = (String) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerHolder, "this$0");
                Context context2 = ((CardView) bannerHolder.binding.root).getContext();
                // resolveActivity checks for a handler before starting, and the
                // ActivityNotFoundException catch covers a handler that is missing at start time
                // anyway. Both paths show the no_app_to_open_link toast. Any other exception,
                // raised while parsing or starting, is only logged together with the link.
                try {
                    Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    if (intent5.resolveActivity(context2.getPackageManager()) != null) {
                        context2.startActivity(intent5);
                        return;
                    } else {
                        Toast.makeText(context2, R.string.no_app_to_open_link, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("BannerAdapter", "No activity to handle: " + link, e);
                    Toast.makeText(context2, R.string.no_app_to_open_link, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e2) {
                    Log.e("BannerAdapter", "Failed to open banner: " + link, e2);
                    return;
                }
            case 9: 
                DataX category = (DataX) this.owner;
                CategoryViewHolder categoryHolder = (CategoryViewHolder) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                Log.d("=jhbxc", category.getName());
                CategoryItemBinding categoryBinding = categoryHolder.binding;
                Intent intent6 = new Intent(categoryBinding.root.getContext(), AppListActivity.class);
                // Type CATEGORY with category_id and title sets this launch apart from variant 12,
                // which sends type APPS with an end_point instead.
                intent6.putExtra("type", "CATEGORY");
                // parseInt needs unique_id to be a decimal integer string such as "12", which
                // gives 12. Null or anything else throws NumberFormatException, which this branch
                // does not catch.
                intent6.putExtra("category_id", Integer.parseInt(category.getUnique_id()));
                intent6.putExtra("title", category.getName());
                categoryBinding.root.getContext().startActivity(intent6);
                return;
            case 10: 
                UpdatesAdapter updatesAdapter2 = (UpdatesAdapter) this.owner;
                // The category is handed to the ListListener held in sectionState, which decides
                // what the tap does.
                Category2 category2 = (Category2) this.item;
                ((ListListener) updatesAdapter2.sectionState).onCategoryItemClicked(category2);
                return;
            case 11: 
                AppViewHolder appListHolder = (AppViewHolder) this.owner;
                DataX listApp = (DataX) this.item;
                // Same launch as variant 1, except that the AppDetails2 is built here from the
                // list entry's DataX.
                Context context3 = ((LinearLayout) appListHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                AppDetails2 listAppDetails = new AppDetails2(listApp.getName(), listApp.getUnique_id(), listApp.getUserId(), listApp.getDescription(), listApp.getCategory_name(), listApp.getCategory_id(), listApp.getPackage_name(), listApp.getApp_version(), listApp.getApp(), listApp.getLogo(), listApp.getRating(), listApp.getPromo_images(), listApp.getSize(), listApp.getVersionCode(), null, null, null, null);
                Intent intent7 = new Intent(context3, AppDetailsActivity.class);
                intent7.putExtra("calledFromApp", true);
                intent7.putExtra("app", listAppDetails);
                intent7.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context3.startActivity(intent7);
                return;
            case 12: 
                HomeAdapter sectionAdapter = (HomeAdapter) this.owner;
                Data data = (Data) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // Uses the adapter's stored context rather than a view's, and passes the section's
                // title and end_point to the list screen.
                Intent intent8 = new Intent(sectionAdapter.context, AppListActivity.class);
                intent8.putExtra("type", "APPS");
                intent8.putExtra("title", data.getTitle());
                intent8.putExtra("end_point", data.getEndPoint());
                sectionAdapter.context.startActivity(intent8);
                return;
            case 13: 
                HomeAdapter listAdapter = (HomeAdapter) this.owner;
                DataX sectionApp = (DataX) this.item;
                Context context4 = listAdapter.context;
                // This AppDetails2 constructor takes the fourteen values plus one int, 1835008, in
                // place of the four trailing nulls used by variants 2 and 11. Variant 14 builds
                // its AppDetails2 the same way.
                AppDetails2 sectionAppDetails = new AppDetails2(sectionApp.getName(), sectionApp.getUnique_id(), sectionApp.getUserId(), sectionApp.getDescription(), sectionApp.getCategory_name(), sectionApp.getCategory_id(), sectionApp.getPackage_name(), sectionApp.getApp_version(), sectionApp.getApp(), sectionApp.getLogo(), sectionApp.getRating(), sectionApp.getPromo_images(), sectionApp.getSize(), sectionApp.getVersionCode(), 1835008);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context4, "context");
                Intent intent9 = new Intent(context4, AppDetailsActivity.class);
                intent9.putExtra("calledFromApp", true);
                intent9.putExtra("app", sectionAppDetails);
                intent9.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context4.startActivity(intent9);
                return;
            case 14: 
                HomeAdapter gridAdapter = (HomeAdapter) this.owner;
                DataX gridApp = (DataX) this.item;
                Context context5 = gridAdapter.context;
                AppDetails2 gridAppDetails = new AppDetails2(gridApp.getName(), gridApp.getUnique_id(), gridApp.getUserId(), gridApp.getDescription(), gridApp.getCategory_name(), gridApp.getCategory_id(), gridApp.getPackage_name(), gridApp.getApp_version(), gridApp.getApp(), gridApp.getLogo(), gridApp.getRating(), gridApp.getPromo_images(), gridApp.getSize(), gridApp.getVersionCode(), 1835008);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context5, "context");
                Intent intent10 = new Intent(context5, AppDetailsActivity.class);
                intent10.putExtra("calledFromApp", true);
                intent10.putExtra("app", gridAppDetails);
                intent10.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context5.startActivity(intent10);
                return;
            // The adapter's callback is cast to AppListCallback and receives the AppDetails2 item
            // unchanged, so the host screen decides what the tap does.
            case 15: 
                ((AppListCallback) ((AppListAdapter) this.owner).callback).onAppClick((AppDetails2) this.item);
                return;
            // Same pattern through UpdatesAdapter: its sectionState must be an
            // UpdatesStateHandler, which receives the tapped AppDetails2.
            case 16: 
                ((UpdatesStateHandler) ((UpdatesAdapter) this.owner).sectionState).onUpdateClick((AppDetails2) this.item);
                return;
            // Reached for any variant outside 0 to 16.
            default: 
                AppListAdapter notificationAdapter = (AppListAdapter) this.owner;
                Message notification = (Message) this.item;
                if ((NotificationListActivity) notificationAdapter.listener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(String.valueOf(notification.id), "position");
                }
                return;
        }
    }

    /**
     * Always builds a variant 11 listener with appListHolder as owner and category as item.
     */
    public ItemClickListener(AppViewHolder appListHolder, DetailListAdapter detailListAdapter, DataX category) {
        this.variant = 11;
        this.owner = appListHolder;
        this.item = category;
    }
}
