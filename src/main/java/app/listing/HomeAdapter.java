/*
 * Drives a RecyclerView in one of three modes set by the constructor's viewType. Mode 0 takes Data
 * sections and, by each section's type, shows a banner carousel, an auto-scrolling carousel, an
 * app row, a category row or an empty placeholder. Mode 1 and every other mode take DataX apps and
 * show them as list rows or grid cells. App rows build nested HomeAdapters in modes 1 and 2, so
 * the same class serves both the outer page and the inner lists. Callers replace the public items
 * list and then notify, as AppRowHolder does. Carousel holders post a ScrollTask on their Handler,
 * and onViewRecycled cancels it.
 */
package app.listing;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.api.model.home.Data;
import apps.lwnm.loveworld_appstore.api.model.home.DataX;

import java.util.List;
import java.util.Locale;

import util.ImageUtils;

import app.ui.listeners.ItemClickListener;

import sections.HomeSectionBinding;

import app.detail.ui.DetailListAdapter;

import bindings.AppItemBinding;

import carousel.AutoScrollBinding;

import carousel.BannerBinding;

import ordering.SequenceComparator;

import tasks.ScrollTask;

import decoration.ListDecoration;

import actions.TaggedClickListener;

import placeholders.EmptyHolder;

public final class HomeAdapter extends RecyclerView.Adapter {
    /**
     * A mode, not a row type: it picks the branch that every override takes. Per-row types come
     * from getItemViewType.
     */
    public final int viewType;
    public final Context context;
    /**
     * A raw List that holds Data in mode 0 and DataX in other modes. A wrong element kind makes
     * the casts in onBindViewHolder throw ClassCastException. It starts empty, so the count stays
     * 0 until a caller assigns a list.
     */
    public List items;

    public HomeAdapter(Context context, int viewType) {
        super();
        this.viewType = viewType;
        // The branches differ only in the null check: modes 1 and 2 throw at once on a null
        // context, while any other mode stores it as given.
        switch (viewType) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.items = kotlin.collections.CollectionsKt.emptyList();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.items = kotlin.collections.CollectionsKt.emptyList();
                return;
            default:
                this.context = context;
                this.items = kotlin.collections.CollectionsKt.emptyList();
        }
    }

    /** Redraws every row after items was replaced. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Every mode counts rows the same way, one row per element of items.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // 0 banner, 1 download, 2 vertical apps, 3 horizontal apps, 4 other, 5 category
    @Override
    public int getItemViewType(int position) {
        // Only mode 0 takes row types from the section data. Other modes use super, which gives 0
        // for every position, and their create and bind code switch on the mode alone.
        switch (this.viewType) {
            case 0:
                // Types are upper-cased with the default locale and formats with Locale.ROOT, so
                // "banner" and "Banner" both match. A null type throws NullPointerException here.
                String type = ((Data) this.items.get(position)).getType();
                Locale locale = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String upperType = type.toUpperCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperType, "toUpperCase(...)");
                if (upperType.equals("BANNER")) {
                    return 0;
                }
                // Checks run in the order BANNER, DOWNLOAD, APPS, CATEGORY, and the first match
                // wins. Each check fetches and upper-cases the type again.
                String type2 = ((Data) this.items.get(position)).getType();
                Locale locale2 = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String upperType2 = type2.toUpperCase(locale2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperType2, "toUpperCase(...)");
                if (upperType2.equals("DOWNLOAD")) {
                    return 1;
                }
                String type3 = ((Data) this.items.get(position)).getType();
                Locale locale3 = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                String upperType3 = type3.toUpperCase(locale3);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperType3, "toUpperCase(...)");
                if (upperType3.equals("APPS")) {
                    String format = ((Data) this.items.get(position)).getFormat();
                    // The format is upper-cased with Locale.ROOT. A null format compares unequal,
                    // so it matches neither layout.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(format != null ? format.toUpperCase(Locale.ROOT) : null, "VERTICLE")) {
                        return 2;
                    }
                    // Example: type "apps" with format "Horizontal" fails the VERTICLE test,
                    // passes here and returns 3. With format null or "grid" it leaves the APPS
                    // block and, not being CATEGORY, returns 4.
                    String type4 = ((Data) this.items.get(position)).getType();
                    Locale locale4 = Locale.getDefault();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                    String upperType4 = type4.toUpperCase(locale4);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperType4, "toUpperCase(...)");
                    if (upperType4.equals("APPS")) {
                        String format2 = ((Data) this.items.get(position)).getFormat();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(format2 != null ? format2.toUpperCase(Locale.ROOT) : null, "HORIZONTAL")) {
                            return 3;
                        }
                    }
                }
                String type5 = ((Data) this.items.get(position)).getType();
                Locale locale5 = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale5, "getDefault(...)");
                String upperType5 = type5.toUpperCase(locale5);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperType5, "toUpperCase(...)");
                // Anything left unmatched, including an unknown type, becomes 4, which
                // onCreateViewHolder turns into an empty placeholder.
                return upperType5.equals("CATEGORY") ? 5 : 4;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Switches on the adapter mode first and, in mode 0, on the row type. Each bind builds new
     * listeners and child adapters, so a reused holder gets fresh ones instead of those of its
     * previous item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.viewType) {
            case 0: {
                // In mode 0 each item is a Data section. The holder casts below must match what
                // onCreateViewHolder built for the same getItemViewType result, or they throw
                // ClassCastException.
                Data item = (Data) this.items.get(position);
                int viewType = getItemViewType(position);
                // Empty list that each new DetailListAdapter below holds until its real list is
                // assigned.
                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                if (viewType == 0) {
                    BannerHolder bannerHolder = (BannerHolder) recyclerHolder;
                    ScrollTask scrollTask = bannerHolder.scrollTask;
                    Handler handler = bannerHolder.handler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "data");
                    // A new DetailListAdapter on every bind, stored on the holder in place of any
                    // adapter from an earlier bind.
                    DetailListAdapter adapter = new DetailListAdapter(2);
                    adapter.items = emptyList;
                    bannerHolder.adapter = adapter;
                    List<DataX> items = item.getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
                    // sortedWith returns a new sorted list, so the section's own list keeps its
                    // order; SequenceComparator(4) sets the ordering.
                    adapter.items = kotlin.collections.CollectionsKt.sortedWith(items, new SequenceComparator(4));
                    RecyclerView recyclerView = (RecyclerView) bannerHolder.binding.recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                    DetailListAdapter detailListAdapter = bannerHolder.adapter;
                    if (detailListAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(detailListAdapter);
                    // Item decorations stay on a reused RecyclerView across binds, so one is added
                    // only when none exists; otherwise every rebind would add one more
                    // ListDecoration.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new ListDecoration());
                    }
                    // restart the automatic scrolling
                    handler.removeCallbacks(scrollTask);
                    // The delay is in milliseconds, so the first ScrollTask run comes 5 s after
                    // binding. The removal just above stops a rebind from leaving an earlier post
                    // queued.
                    handler.postDelayed(scrollTask, 5000L);
                    return;
                }
                if (viewType == 1) {
                    AutoScrollHolder autoScrollHolder = (AutoScrollHolder) recyclerHolder;
                    ScrollTask scrollTask2 = autoScrollHolder.scrollTask;
                    Handler handler2 = autoScrollHolder.handler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "data");
                    // Same steps as the banner row, but with DetailListAdapter mode 4 and
                    // SequenceComparator(5).
                    DetailListAdapter detailListAdapter2 = new DetailListAdapter(4);
                    detailListAdapter2.items = emptyList;
                    autoScrollHolder.adapter = detailListAdapter2;
                    List<DataX> items2 = item.getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items2, "list");
                    detailListAdapter2.items = kotlin.collections.CollectionsKt.sortedWith(items2, new SequenceComparator(5));
                    RecyclerView recyclerView2 = (RecyclerView) autoScrollHolder.binding.recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), RecyclerView.HORIZONTAL, false));
                    DetailListAdapter detailListAdapter3 = autoScrollHolder.adapter;
                    if (detailListAdapter3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView2.setAdapter(detailListAdapter3);
                    if (recyclerView2.getItemDecorationCount() == 0) {
                        recyclerView2.addItemDecoration(new ListDecoration());
                    }
                    handler2.removeCallbacks(scrollTask2);
                    handler2.postDelayed(scrollTask2, 5000L);
                    return;
                }
                // Both app-row layouts share AppRowHolder, which reads grid or row from the type
                // stored when the holder was created.
                if (viewType == 2 || viewType == 3) {
                    ((AppRowHolder) recyclerHolder).bind(item);
                    return;
                }
                // Category rows show their apps unsorted, in the order given, through a
                // DetailListAdapter in mode 3.
                if (viewType == 5) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "category");
                    CategoryHolder categoryHolder = (CategoryHolder) recyclerHolder;
                    HomeSectionBinding binding3 = categoryHolder.binding;
                    TextView title = binding3.titleView;
                    RecyclerView catRecycler = binding3.listView;
                    title.setText(item.getTitle());
                    DetailListAdapter catAdapter = new DetailListAdapter(3);
                    catAdapter.items = emptyList;
                    HomeAdapter catHomeAdapter = categoryHolder.adapter;
                    catRecycler.setLayoutManager(new LinearLayoutManager(catRecycler.getContext(), RecyclerView.HORIZONTAL, false));
                    catRecycler.setAdapter(catAdapter);
                    List<DataX> items3 = item.getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items3, "list");
                    catAdapter.items = items3;
                    // Unlike in AppRowHolder, this adapter is attached before its list is set, so
                    // this notify is what makes the RecyclerView show the category's apps.
                    catAdapter.notifyDataSetChanged();
                    TextView seeMore = binding3.moreView;
                    // catHomeAdapter is the adapter onCreateViewHolder gave the holder, which is
                    // this outer adapter.
                    seeMore.setOnClickListener(new TaggedClickListener(10, catHomeAdapter));
                }
                // Type 4, and any type not handled above, binds nothing, since its placeholder
                // view has no content.
                return;
            }
            case 1:
                // Mode 1: list rows of DataX apps, paired with the AppListHolder that
                // onCreateViewHolder makes in mode 1.
                AppListHolder appListHolder = (AppListHolder) recyclerHolder;
                DataX app = (DataX) this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
                AppItemBinding binding = appListHolder.binding;
                View root = binding.root;
                TextView sizeView = binding.sizeView;
                Context contexts = root.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contexts, "getContext(...)");
                // The Context comes from the row's own view, not from the adapter's stored
                // context.
                ImageUtils.loadImageRounded(contexts, app.getLogo(), binding.logoView);
                binding.nameView.setText(app.getName());
                binding.categoryView.setText(app.getCategory_name());
                binding.ratingView.setText(String.valueOf(ImageUtils.parseTwoDecimals(app.getRating())));
                String size = app.getSize();
                // A null or empty size clears the text explicitly, so a recycled row never keeps
                // the previous app's size; otherwise, for example, "12.5 mb" shows as "12.5 MB".
                if (size != null && size.length() != 0) {
                    String upperCase = app.getSize().toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    sizeView.setText(upperCase);
                } else {
                    sizeView.setText("");
                }
                View click = binding.root;
                HomeAdapter listAdapter = appListHolder.adapter;
                // The whole row is clickable; the listener receives this row's app and the
                // holder's adapter.
                click.setOnClickListener(new ItemClickListener(listAdapter, 13, app));
                return;
            default:
                // Every mode other than 0 and 1, including the mode 2 grids that AppRowHolder
                // builds. It fills the same fields as a list row, in a slightly different order,
                // with its own listener code.
                AppGridHolder appGridHolder = (AppGridHolder) recyclerHolder;
                DataX app2 = (DataX) this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app2, "app");
                AppItemBinding binding2 = appGridHolder.binding;
                View gridRoot = binding2.root;
                TextView gridSizeView = binding2.sizeView;
                Context gridContexts = gridRoot.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gridContexts, "getContext(...)");
                ImageUtils.loadImageRounded(gridContexts, app2.getLogo(), binding2.logoView);
                binding2.nameView.setText(app2.getName());
                binding2.categoryView.setText(app2.getCategory_name());
                String size2 = app2.getSize();
                if (size2 != null && size2.length() != 0) {
                    String upperCase2 = app2.getSize().toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    gridSizeView.setText(upperCase2);
                } else {
                    gridSizeView.setText("");
                }
                binding2.ratingView.setText(String.valueOf(ImageUtils.parseTwoDecimals(app2.getRating())));
                View gridClick = binding2.root;
                HomeAdapter gridAdapter = appGridHolder.adapter;
                gridClick.setOnClickListener(new ItemClickListener(gridAdapter, 14, app2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                switch (type) {
                    case 0:
                        // Inflated against the parent for its layout params but not attached
                        // (false), because RecyclerView attaches holders itself.
                        View bannerRootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_banner, viewGroup, false);
                        // The banner layout needs a recycler_view child and a LinearLayout root. A
                        // missing child throws NullPointerException, and a root of another type
                        // throws ClassCastException.
                        RecyclerView bannerRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(bannerRootView, R.id.recycler_view);
                        if (bannerRecycler != null) {
                            BannerBinding bannerBinding = new BannerBinding((LinearLayout) bannerRootView, bannerRecycler);
                            return new BannerHolder(this, bannerBinding);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(bannerRootView.getResources().getResourceName(R.id.recyclerView2)));
                    case 1:
                        View autoScrollRootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_carousel, viewGroup, false);
                        if (autoScrollRootView != null) {
                            // Here the inflated root is itself the RecyclerView, so it fills both
                            // slots of the binding.
                            RecyclerView autoScrollRecycler = (RecyclerView) autoScrollRootView;
                            AutoScrollBinding autoScrollBinding = new AutoScrollBinding(autoScrollRecycler, autoScrollRecycler);
                            return new AutoScrollHolder(this, autoScrollBinding);
                        }
                        throw new NullPointerException("rootView");
                    case 2:
                    case 3:
                        HomeSectionBinding appRowBinding = HomeSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                        // The view type is passed as sectionIndex, which AppRowHolder.bind uses to
                        // choose a grid (2) or a row (3).
                        return new AppRowHolder(this, appRowBinding, type);
                    case 4:
                    default:
                        // Type 4 and any unknown type get a bare View built from the adapter's
                        // context, so unmatched sections take up a row that shows nothing.
                        Context context = this.context;
                        return new EmptyHolder(new View(context));
                    case 5:
                        HomeSectionBinding categoryBinding = HomeSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                        return new CategoryHolder(this, categoryBinding);
                }
            case 1:
                // Mode 1 ignores type and always makes list rows.
                AppItemBinding appItemRowBinding = AppItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new AppListHolder(this, appItemRowBinding);
            default:
                // Any other mode builds grid cells from item_home_app by looking up each child in
                // turn; the throw that pairs with each lookup fires when that child is absent.
                View rootViews = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_app, viewGroup, false);
                TextView catsView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.app_tag);
                if (catsView != null) {
                    ImageView logoView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.app_icon);
                    if (logoView != null) {
                        TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.app_name);
                        if (nameView != null) {
                            // status_icon, action_button, action_text, age_rating_icon and
                            // rating_bar must all exist for creation to succeed, although the
                            // binding keeps none of them.
                            ImageView priceBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.status_icon);
                            if (priceBadge != null) {
                                RelativeLayout priceLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.action_button);
                                if (priceLayout != null) {
                                    TextView catView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.action_text);
                                    if (catView != null) {
                                        ImageView maxageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.age_rating_icon);
                                        if (maxageIcon != null) {
                                            RatingBar ratingBar1 = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.rating_bar);
                                            if (ratingBar1 != null) {
                                                TextView ratingView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.rating_text);
                                                if (ratingView != null) {
                                                    TextView sizeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootViews, R.id.app_info);
                                                    if (sizeView != null) {
                                                        LinearLayout listRootView = (LinearLayout) rootViews;
                                                        // The binding keeps the root plus the app_tag,
                                                        // app_icon, app_name, rating_text and app_info
                                                        // views, in that order.
                                                        AppItemBinding binding21 = new AppItemBinding(listRootView, catsView, logoView, nameView, ratingView, sizeView);
                                                        return new AppGridHolder(this, binding21);
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.text_app_size)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.text_rating)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.rating_bar)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.imageView_maxage)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.text_category)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.price_layout)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.imageView)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.text_app_name)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.image_logo)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootViews.getResources().getResourceName(R.id.category)));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder recyclerHolder) {
        switch (this.viewType) {
            case 0:
                // Each carousel holder owns its own Handler, so clearing all of its callbacks and
                // messages stops only that holder's scrolling; the next bind posts a new
                // ScrollTask.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerHolder, "holder");
                // stop the automatic scrolling of recycled carousels
                if (recyclerHolder instanceof BannerHolder) {
                    ((BannerHolder) recyclerHolder).handler.removeCallbacksAndMessages(null);
                    return;
                } else if (recyclerHolder instanceof AutoScrollHolder) {
                    ((AutoScrollHolder) recyclerHolder).handler.removeCallbacksAndMessages(null);
                    return;
                } else {
                    return;
                }
            // Only mode 0 creates carousel holders, so other modes have nothing to stop.
            default:
                return;
        }
    }
}
