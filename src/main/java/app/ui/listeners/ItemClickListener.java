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
import app.databinding.SearchBarBinding;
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
     * Selects which click handler runs. owner and item are cast to the types that handler expects,
     * so pairing a variant with the wrong objects fails with ClassCastException on click.
     */
    public final int variant;
    public final Object owner;
    public final Object item;

    /**
     * The argument order is owner, variant, item, which differs from the field order.
     */
    public ItemClickListener(Object obj, int i, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns after starting at most one activity or delegating once. No branch
        // falls through into the next case.
        int i = this.variant;
        Object obj = this.item;
        Object obj2 = this.owner;
        switch (i) {
            // Variant 0 puts the tapped keyword into the search input. That edit reaches
            // SearchTextWatcher variant 0, which starts a new search.
            case 0: 
                SearchViewActivity searchViewActivity = (SearchViewActivity) obj2;
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$keyword");
                SearchViewBinding searchViewBinding = searchViewActivity.binding;
                if (searchViewBinding != null) {
                    ((EditText) ((SearchBarBinding) searchViewBinding.searchBar).input).setText(str);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1: 
                SearchResultHolder searchResultHolder = (SearchResultHolder) obj2;
                AppDetails2 appDetails2 = (AppDetails2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResultHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDetails2, "$app");
                Context context = ((LinearLayout) searchResultHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intent intent = new Intent(context, AppDetailsActivity.class);
                intent.putExtra("calledFromApp", true);
                intent.putExtra("app", appDetails2);
                // FLAG_ACTIVITY_SINGLE_TOP (536870912) reuses an AppDetailsActivity already on top
                // instead of stacking another one. setFlags replaces any flags set earlier on this
                // intent.
                intent.setFlags(536870912);
                context.startActivity(intent);
                return;
            case 2: 
                UpdatesAdapter updatesAdapter = (UpdatesAdapter) obj2;
                DataX developerApp = (DataX) obj;
                // This assumes the adapter's context is a DeveloperProfileActivity. Any other
                // context fails the cast.
                DeveloperProfileActivity developerProfileActivity = (DeveloperProfileActivity) updatesAdapter.sectionState;
                // The last four constructor arguments are passed as null. Only the listed fields
                // are copied from the developer app.
                AppDetails2 appDetails22 = new AppDetails2(developerApp.getName(), developerApp.getUnique_id(), developerApp.getUserId(), developerApp.getDescription(), developerApp.getCategory_name(), developerApp.getCategory_id(), developerApp.getPackage_name(), developerApp.getApp_version(), developerApp.getApp(), developerApp.getLogo(), developerApp.getRating(), developerApp.getPromo_images(), developerApp.getSize(), developerApp.getVersionCode(), null, null, null, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(developerProfileActivity, "context");
                Intent intent2 = new Intent(developerProfileActivity, AppDetailsActivity.class);
                intent2.putExtra("calledFromApp", true);
                intent2.putExtra("app", appDetails22);
                intent2.setFlags(536870912);
                developerProfileActivity.startActivity(intent2);
                return;
            case 3: 
                CardViewHolder promoHolder = (CardViewHolder) obj2;
                DetailListAdapter detailListAdapter = (DetailListAdapter) obj;
                Intent intent3 = new Intent(((CardView) promoHolder.binding.root).getContext(), PrmoImagesActivity.class);
                List list = detailListAdapter.items;
                // The image list is joined into one string separated by ", ". For example, two
                // items a and b give "a, b". A null list sends an empty string.
                intent3.putExtra("images", list != null ? kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) : "");
                ((CardView) promoHolder.binding.root).getContext().startActivity(intent3);
                return;
            case 4: 
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) obj2;
                androidx.recyclerview.widget.RecyclerView.Adapter reviewsAdapter = (ReviewsAdapter) obj;
                reviewViewHolder.binding.comments.refresh();
                reviewsAdapter.notifyDataSetChanged();
                return;
            case 5: 
                ReviewsAdapter reviewsAdapter2 = (ReviewsAdapter) obj2;
                apps.lwnm.loveworld_appstore.appdetail.model.DataX review = (apps.lwnm.loveworld_appstore.appdetail.model.DataX) obj;
                AppReviewsActivity appReviewsActivity = reviewsAdapter2.reviewsActivity;
                // A null context makes the click do nothing.
                if (appReviewsActivity != null) {
                    // The review id is sent as text, for example 42 becomes "42".
                    String valueOf = String.valueOf(review.getReview_id());
                    Intent intent4 = new Intent(appReviewsActivity, WriteReviewActivity.class);
                    String str2 = appReviewsActivity.mAppId;
                    // App id, image and version must all be set before the reply screen opens. The
                    // code checks them in that order.
                    if (str2 != null) {
                        intent4.putExtra("app_Id", str2);
                        String str3 = appReviewsActivity.image;
                        if (str3 != null) {
                            intent4.putExtra("app_Image", str3);
                            String str4 = appReviewsActivity.version;
                            if (str4 != null) {
                                intent4.putExtra("app_version", str4.toString());
                                intent4.putExtra("key", "reply");
                                intent4.putExtra("id", valueOf);
                                // Request code 101 lets the activity recognise this result in
                                // onActivityResult.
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
                Dialog dialog = (Dialog) obj2;
                AppIntroActivity appIntroActivity = (AppIntroActivity) obj;
                int i2 = AppIntroActivity.FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appIntroActivity, "this$0");
                dialog.dismiss();
                // Variants 6 and 7 share request code 5011 for the web login result. The dialog is
                // dismissed before the activity starts.
                appIntroActivity.startActivityForResult(new Intent(appIntroActivity, KingsChatWebLoginActivity.class), 5011);
                return;
            case 7: 
                Dialog dialog2 = (Dialog) obj2;
                LoginActivity loginActivity = (LoginActivity) obj;
                int i3 = LoginActivity.FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                dialog2.dismiss();
                loginActivity.startActivityForResult(new Intent(loginActivity, KingsChatWebLoginActivity.class), 5011);
                return;
            case 8: 
                BannerViewHolder bannerAdapter = (BannerViewHolder) obj2;
                String str5 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                Context context2 = ((CardView) bannerAdapter.binding.root).getContext();
                try {
                    Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse(str5));
                    // resolveActivity checks for a handler before starting the intent. A missing
                    // handler shows the toast instead of throwing.
                    if (intent5.resolveActivity(context2.getPackageManager()) != null) {
                        context2.startActivity(intent5);
                        return;
                    } else {
                        Toast.makeText(context2, R.string.no_app_to_open_link, 0).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("BannerAdapter", "No activity to handle: " + str5, e);
                    Toast.makeText(context2, R.string.no_app_to_open_link, 0).show();
                    return;
                } catch (Exception e2) {
                    Log.e("BannerAdapter", "Failed to open banner: " + str5, e2);
                    return;
                }
            case 9: 
                DataX dataX = (DataX) obj2;
                CategoryViewHolder categoryAdapter = (CategoryViewHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataX, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Log.d("=jhbxc", dataX.getName());
                CategoryItemBinding categoryBinding = categoryAdapter.binding;
                Intent intent6 = new Intent(categoryBinding.root.getContext(), AppListActivity.class);
                intent6.putExtra("type", "CATEGORY");
                // parseInt throws NumberFormatException if the unique id is not an integer. The
                // click then fails instead of opening the list.
                intent6.putExtra("category_id", Integer.parseInt(dataX.getUnique_id()));
                intent6.putExtra("title", dataX.getName());
                categoryBinding.root.getContext().startActivity(intent6);
                return;
            case 10: 
                UpdatesAdapter updatesAdapter2 = (UpdatesAdapter) obj2;
                Category2 category2 = (Category2) obj;
                ((ListListener) updatesAdapter2.sectionState).onCategoryItemClicked(category2);
                return;
            case 11: 
                AppViewHolder appListHolder = (AppViewHolder) obj2;
                DataX dataX2 = (DataX) obj;
                Context context3 = ((LinearLayout) appListHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                AppDetails2 appDetails23 = new AppDetails2(dataX2.getName(), dataX2.getUnique_id(), dataX2.getUserId(), dataX2.getDescription(), dataX2.getCategory_name(), dataX2.getCategory_id(), dataX2.getPackage_name(), dataX2.getApp_version(), dataX2.getApp(), dataX2.getLogo(), dataX2.getRating(), dataX2.getPromo_images(), dataX2.getSize(), dataX2.getVersionCode(), null, null, null, null);
                Intent intent7 = new Intent(context3, AppDetailsActivity.class);
                intent7.putExtra("calledFromApp", true);
                intent7.putExtra("app", appDetails23);
                intent7.setFlags(536870912);
                context3.startActivity(intent7);
                return;
            case 12: 
                HomeAdapter sectionAdapter = (HomeAdapter) obj2;
                Data data = (Data) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                Intent intent8 = new Intent(sectionAdapter.context, AppListActivity.class);
                // "APPS" lists come from the section's endpoint. "CATEGORY" lists (variant 9) use
                // category_id instead.
                intent8.putExtra("type", "APPS");
                intent8.putExtra("title", data.getTitle());
                intent8.putExtra("end_point", data.getEndPoint());
                sectionAdapter.context.startActivity(intent8);
                return;
            case 13: 
                HomeAdapter sectionAdapter2 = (HomeAdapter) obj2;
                DataX dataX3 = (DataX) obj;
                Context context4 = sectionAdapter2.context;
                // Variants 13 and 14 use the other AppDetails2 constructor with a trailing int
                // argument, unlike variants 2 and 11.
                AppDetails2 appDetails24 = new AppDetails2(dataX3.getName(), dataX3.getUnique_id(), dataX3.getUserId(), dataX3.getDescription(), dataX3.getCategory_name(), dataX3.getCategory_id(), dataX3.getPackage_name(), dataX3.getApp_version(), dataX3.getApp(), dataX3.getLogo(), dataX3.getRating(), dataX3.getPromo_images(), dataX3.getSize(), dataX3.getVersionCode(), 1835008);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context4, "context");
                Intent intent9 = new Intent(context4, AppDetailsActivity.class);
                intent9.putExtra("calledFromApp", true);
                intent9.putExtra("app", appDetails24);
                intent9.setFlags(536870912);
                context4.startActivity(intent9);
                return;
            case 14: 
                HomeAdapter sectionAdapter3 = (HomeAdapter) obj2;
                DataX dataX4 = (DataX) obj;
                Context context5 = sectionAdapter3.context;
                AppDetails2 appDetails25 = new AppDetails2(dataX4.getName(), dataX4.getUnique_id(), dataX4.getUserId(), dataX4.getDescription(), dataX4.getCategory_name(), dataX4.getCategory_id(), dataX4.getPackage_name(), dataX4.getApp_version(), dataX4.getApp(), dataX4.getLogo(), dataX4.getRating(), dataX4.getPromo_images(), dataX4.getSize(), dataX4.getVersionCode(), 1835008);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context5, "context");
                Intent intent10 = new Intent(context5, AppDetailsActivity.class);
                intent10.putExtra("calledFromApp", true);
                intent10.putExtra("app", appDetails25);
                intent10.setFlags(536870912);
                context5.startActivity(intent10);
                return;
            case 15: 
                ((AppListCallback) ((AppListAdapter) obj2).callback).onAppClick((AppDetails2) obj);
                return;
            case 16: 
                ((UpdatesStateHandler) ((UpdatesAdapter) obj2).sectionState).onUpdateClick((AppDetails2) obj);
                return;
            default: 
                AppListAdapter notificationAdapter = (AppListAdapter) obj2;
                Message notification = (Message) obj;
                // This casts the listener to NotificationListActivity. A listener of any other
                // type fails the cast.
                if ((NotificationListActivity) notificationAdapter.listener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(String.valueOf(notification.id), "position");
                }
                return;
        }
    }

    /**
     * This constructor always builds variant 11. Its DetailListAdapter argument is not stored.
     */
    public ItemClickListener(AppViewHolder appListHolder, DetailListAdapter detailListAdapter, DataX dataX) {
        this.variant = 11;
        this.owner = appListHolder;
        this.item = dataX;
    }
}
