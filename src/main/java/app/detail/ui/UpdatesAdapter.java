/*
 * Drives a RecyclerView list in one of three modes, fixed by which constructor is used: developer
 * apps, category sections or app updates. The mode field picks the branch in every override, and
 * each mode reads the same items list but casts its entries to a different model type, so the list
 * must hold only the type that mode expects. onCreateViewHolder builds the holder for the mode,
 * and onBindViewHolder fills it from the item at the position and attaches click listeners that
 * carry an action code. In update mode each row's widgets switch on the app's status.
 */
package app.detail.ui;

import apps.lwnm.loveworld_appstore.R;

import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.lwnm.loveworld_appstore.api.model.home.DataX;
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;

import com.bumptech.glide.Glide;

import app.profile.ActionClickListener;
import databinding.AppRowBinding;
import bindings.AppItemBinding;
import bindings.ListItemBinding;
import categories.CategoryHost;
import kotlin.collections.CollectionsKt;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import util.ImageUtils;
import app.ui.listeners.ItemClickListener;
import app.listing.AppActionListener;
import app.listing.AppItemHolder;
import app.listing.AppStatusMap;
import app.listing.SectionHolder;
import loading.LoadingHolder;
import app.model.AppDetails2;
import app.model.Category2;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;
import app.updates.UpdatesStateHandler;
import viewbinding.LoadingRowBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdatesAdapter extends RecyclerView.Adapter {
    // 0: developer apps, 1: categories, 2: app updates
    public final int viewType;
    /**
     * The owner given to the constructor, a CategoryHost, UpdatesStateHandler or
     * DeveloperProfileActivity to match the mode; typed Object so one field can hold any of the
     * three.
     */
    public final Object sectionState;
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned; the adapter sends no
     * change notification when this public field is reassigned.
     */
    public List items = CollectionsKt.emptyList();

    /**
     * Category mode: rows are category sections bound from Category2 items.
     */
    public UpdatesAdapter(CategoryHost categoryHost) {
        this.viewType = 1;
        this.sectionState = categoryHost;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so the result is items.size() whatever the mode.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In update mode every position reports type 0, so onCreateViewHolder receives 0 and
        // builds the update row; the other modes return the base adapter's default type.
        switch (this.viewType) {
            case 2:
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Update mode: rows are AppDetails2 items with status-driven action buttons.
     */
    public UpdatesAdapter(UpdatesStateHandler updatesStateHandler) {
        this.viewType = 2;
        this.sectionState = updatesStateHandler;
    }

    /**
     * Developer mode: rows are DataX apps with a logo and a name.
     */
    public UpdatesAdapter(DeveloperProfileActivity developerProfileActivity) {
        this.viewType = 0;
        this.sectionState = developerProfileActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The mode, not the holder's class, picks the branch, so holders must come from this
        // adapter's onCreateViewHolder; in modes 0 and 1 a holder of another class fails the cast.
        switch (this.viewType) {
            case 0:
                {
                    AppViewHolder appHolder = (AppViewHolder) holder;
                    DataX app = (DataX) this.items.get(position);
                    AppItemBinding binding = appHolder.binding;
                    Context context = binding.root.getContext();
                    String logo = app.getLogo();
                    ImageView iconView = binding.logoView;
                    // A missing logo shows the static placeholder at once; otherwise Glide shows a
                    // spinning progress drawable while loading and the placeholder image if the
                    // load fails.
                    if (logo == null) {
                        iconView.setImageResource(R.drawable.image_placeholder);
                    } else {
                        // A new drawable is made on each bind, and start() runs its animation so
                        // it spins while the load is in progress.
                        CircularProgressDrawable placeholder = new CircularProgressDrawable(context);
                        placeholder.setStrokeWidth(5.0F);
                        placeholder.setCenterRadius(30.0F);
                        placeholder.start();
                        Glide.with(context).load(logo).placeholder(placeholder).error(R.drawable.image_placeholder).into(iconView);
                    }
                    binding.nameView.setText(app.getName());
                    View root = binding.root;
                    UpdatesAdapter adapter = appHolder.adapter;
                    // The click hands this row's DataX to the listener with action code 2, along
                    // with the adapter taken from the holder.
                    root.setOnClickListener(new ItemClickListener(adapter, 2, app));
                    return;
                }
            case 1:
                {
                    SectionHolder sectionHolder = (SectionHolder) holder;
                    Category2 category = (Category2) this.items.get(position);
                    ListItemBinding binding = sectionHolder.binding;
                    Context context = binding.root.getContext();
                    ImageUtils.loadCategoryImage(context, category.image, binding.iconView);
                    binding.titleView.setText(category.name);
                    View root = binding.root;
                    // SectionHolder exposes its adapter under the name sectionState; the listener
                    // gets action code 10 and the bound category.
                    UpdatesAdapter adapter = sectionHolder.sectionState;
                    root.setOnClickListener(new ItemClickListener(adapter, 10, category));
                    return;
                }
            default:
                // Only app rows are bound here; any other holder, such as the loading row, is left
                // as it was inflated.
                if (holder instanceof AppItemHolder) {
                    AppItemHolder itemHolder = (AppItemHolder) holder;
                    AppDetails2 app = (AppDetails2) this.items.get(position);
                    AppRowBinding binding = itemHolder.binding;
                    View root = binding.root;
                    View actionButton = binding.actionButton;
                    ImageView statusIcon = binding.statusIcon;
                    TextView progressText = binding.progressText;
                    ProgressBar progressBar = binding.progressBar;
                    TextView actionText = binding.actionText;
                    Context context = root.getContext();
                    // Unlike developer mode no loading placeholder is set; the placeholder image
                    // is used only when the load fails.
                    Glide.with(context).load(app.logo).error(R.drawable.image_placeholder).into(binding.iconView);
                    binding.nameText.setText(app.name);
                    TextView tagText = binding.tagText;
                    String tag = app.appVersion;
                    List parts = null;
                    String upperTag;
                    if (tag != null) {
                        // Locale.ROOT keeps the uppercase result the same on every device, so
                        // "v1.2" becomes "V1.2" regardless of the user's language.
                        upperTag = tag.toUpperCase(Locale.ROOT);
                    } else {
                        upperTag = null;
                    }
                    tagText.setText(String.valueOf(upperTag));
                    binding.sizeText.setText(app.size);
                    binding.whatsNewText.setText("What\u2019s New:" + app.reasonForUpdate);
                    binding.updateText.setText("Update:" + app.dateUpdated);
                    // The whole row and the expand area get separate listeners: the row uses
                    // AppActionListener code 0 and the expand area uses ActionClickListener code
                    // 11.
                    root.setOnClickListener(new AppActionListener(itemHolder, app, 0));
                    binding.expandLayout.setOnClickListener(new ActionClickListener(11, itemHolder));
                    // AppStatusMap turns the enum ordinal into the case numbers 1 to 6 used below,
                    // so the cases follow that table rather than the enum's declaration order.
                    AppStatus status = app.status;
                    // a missing status falls through to the default branch
                    switch (status == null ? -1 : AppStatusMap.$SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus[status.ordinal()]) {
                        // Every branch sets all four widgets. A recycled
                        // row may still carry the visibility of another status.
                        case 1:
                            statusIcon.setVisibility(View.GONE);
                            actionText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            // Pending shows only the text label; the button reports action code 1.
                            actionText.setText(root.getContext().getString(R.string.label_pending));
                            actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 1));
                            break;
                        case 2:
                            {
                                statusIcon.setVisibility(View.GONE);
                                actionText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                progressText.setVisibility(View.GONE);
                                actionText.setText(root.getContext().getString(R.string.label_ready_to_install));
                                UpdatesAdapter adapter = itemHolder.adapter;
                                // Ready to install uses an ItemClickListener with code 16 on the
                                // adapter instead of an AppActionListener.
                                actionButton.setOnClickListener(new ItemClickListener(adapter, 16, app));
                                break;
                            }
                        case 3:
                            statusIcon.setVisibility(View.GONE);
                            actionText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            // Open label with action code 2.
                            actionText.setText(root.getContext().getString(R.string.label_open));
                            actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 2));
                            break;
                        case 4:
                            statusIcon.setVisibility(View.GONE);
                            actionText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            // Update label with action code 3.
                            actionText.setText(root.getContext().getString(R.string.label_update));
                            actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 3));
                            break;
                        case 5:
                            {
                                statusIcon.setVisibility(View.GONE);
                                actionText.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                progressText.setVisibility(View.VISIBLE);
                                // The raw label is shown as is and also parsed below to set the
                                // bar.
                                progressText.setText(app.statusLabel);
                                String progress = app.statusLabel;
                                if (progress != null) {
                                    // Splitting "45%" on "%" gives ["45", ""] and the first part
                                    // is parsed; a label without "%", such as "45", also gives 45,
                                    // while one that does not start with an integer makes parseInt
                                    // throw NumberFormatException.
                                    parts = StringsKt.split(progress, new String[]{"%"}, false, 0);
                                }
                                // progress text has the form "<percent>%"; none yet shows 0
                                int percent = parts == null ? 0 : Integer.parseInt((String) parts.get(0));
                                // Scaled to the bar's own maximum with integer math, multiplying
                                // before dividing: a max of 100 and 45 percent give 45, a max of
                                // 1000 gives 450.
                                progressBar.setProgress(progressBar.getMax() * percent / 100);
                                actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 4));
                                break;
                            }
                        case 6:
                            {
                                // Same progress display as the case above, but the button reports
                                // action code 5 instead of 4.
                                statusIcon.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                actionText.setVisibility(View.GONE);
                                progressText.setVisibility(View.VISIBLE);
                                progressText.setText(app.statusLabel);
                                String progress = app.statusLabel;
                                if (progress != null) {
                                    parts = StringsKt.split(progress, new String[]{"%"}, false, 0);
                                }
                                int percent = parts == null ? 0 : Integer.parseInt((String) parts.get(0));
                                progressBar.setProgress(progressBar.getMax() * percent / 100);
                                actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 5));
                                break;
                            }
                        default:
                            // A status with no matching case, or none at all, shows the update
                            // label as case 4 does but reports action code 6.
                            statusIcon.setVisibility(View.GONE);
                            actionText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            actionText.setText(root.getContext().getString(R.string.label_update));
                            actionButton.setOnClickListener(new AppActionListener(itemHolder, app, 6));
                            break;
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in binding, the mode picks the branch; the viewType parameter is only looked at in
        // update mode.
        switch (this.viewType) {
            case 0:
                {
                    // Developer mode inflates its row through the generated binding and wraps it
                    // with this adapter.
                    AppItemBinding binding = AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    return new AppViewHolder(this, binding);
                }
            case 1:
                {
                    // attachToRoot is false because RecyclerView adds item views to the parent
                    // itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_section, parent, false);
                    // id of the child view that is checked next, reported if it is missing
                    int missingId = R.id.arrow_icon;
                    // Children are looked up in order, and missingId is moved ahead before each
                    // lookup, so a failure names the first missing child: if arrow_icon exists but
                    // category_icon does not, the message names category_icon. arrow_icon is
                    // checked but not kept in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_icon) != null) {
                        missingId = R.id.category_icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.category_icon);
                        if (iconView != null) {
                            missingId = R.id.category_name;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.category_name);
                            if (titleView != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                ListItemBinding binding = new ListItemBinding((LinearLayout) view, iconView, titleView);
                                return new SectionHolder(this, binding);
                            }
                        }
                    }
                    // getResourceName gives the id's full package:type/name form for the error
                    // message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    // Any type but 1 gets the update row; since getItemViewType gives 0 in update
                    // mode, this path builds every row there.
                    if (viewType != 1) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update, parent, false);
                        // Fifteen children are checked here in the same order-then-report way as
                        // the category row, stopping at the first one that is absent.
                        int missingId = R.id.app_tag;
                        TextView tagText = (TextView) ViewBindings.findChildViewById(view, R.id.app_tag);
                        if (tagText != null) {
                            missingId = R.id.app_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
                            if (iconView != null) {
                                missingId = R.id.app_name;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.app_name);
                                if (nameText != null) {
                                    missingId = R.id.expand_layout;
                                    LinearLayout expandLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.expand_layout);
                                    if (expandLayout != null) {
                                        missingId = R.id.expand_icon;
                                        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.expand_icon);
                                        if (expandIcon != null) {
                                            missingId = R.id.collapse_icon;
                                            ImageView collapseIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.collapse_icon);
                                            if (collapseIcon != null) {
                                                missingId = R.id.status_icon;
                                                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.status_icon);
                                                if (statusIcon != null) {
                                                    missingId = R.id.action_button;
                                                    RelativeLayout actionButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.action_button);
                                                    if (actionButton != null) {
                                                        missingId = R.id.action_text;
                                                        TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.action_text);
                                                        if (actionText != null) {
                                                            missingId = R.id.progress_layout;
                                                            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.progress_layout);
                                                            if (progressLayout != null) {
                                                                missingId = R.id.progress_text;
                                                                TextView progressText = (TextView) ViewBindings.findChildViewById(view, R.id.progress_text);
                                                                if (progressText != null) {
                                                                    missingId = R.id.download_progress;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                            R.id.download_progress);
                                                                    if (progressBar != null) {
                                                                        missingId = R.id.update_size_text;
                                                                        TextView sizeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.update_size_text);
                                                                        if (sizeText != null) {
                                                                            missingId = R.id.update_text;
                                                                            TextView updateText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.update_text);
                                                                            if (updateText != null) {
                                                                                missingId = R.id.version;
                                                                                // The child with id version is kept as whatsNewText,
                                                                                // which onBindViewHolder fills with the What’s New
                                                                                // text.
                                                                                TextView whatsNewText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.version);
                                                                                if (whatsNewText != null) {
                                                                                    // All fifteen children must be present and the root
                                                                                    // must be a LinearLayout for this binding to be
                                                                                    // built.
                                                                                    AppRowBinding binding = new AppRowBinding((LinearLayout) view, tagText,
                                                                                            iconView, nameText, expandLayout, expandIcon, collapseIcon,
                                                                                            statusIcon, actionButton, actionText, progressLayout, progressText,
                                                                                            progressBar, sizeText, updateText, whatsNewText);
                                                                                    return new AppItemHolder(this, binding);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // Loading row built when the parameter is 1.
                    LoadingRowBinding loadingBinding = LoadingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    // The holder wraps only the root view; the update branch of onBindViewHolder
                    // skips it because it is not an AppItemHolder.
                    return new LoadingHolder(loadingBinding.root);
                }
        }
    }
}
