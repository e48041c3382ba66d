/*
 * RecyclerView adapter that runs in one of two modes fixed at construction: kind 0 shows
 * AppDetails2 rows, with an optional loading row appended, and kind 1 shows Message rows.
 * getItemCount and getItemViewType both read isLoading and items, so the extra loading position at
 * index items.size() matches in both. onCreateViewHolder inflates a layout and fails fast if a
 * required child view is missing. onBindViewHolder fills the row and attaches click handlers that
 * depend on app status or message state. Callers change items or isLoading directly and then call
 * refresh.
 */
package app.listing;

import apps.lwnm.loveworld_appstore.R;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.lwnm.loveworld_appstore.db.AppStatus;

import callbacks.AppListCallback;
import bindings.AppListItemBinding;
import databinding.MessageItemBinding;
import inbox.MessageHolder;
import app.ui.listeners.ItemClickListener;
import loading.LoadingHolder;
import message.Message;
import app.model.AppDetails2;
import util.ImageUtils;
import viewbinding.LoadingRowBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * When true, one extra position is reported after the last item and typed 1. A change becomes
     * visible only after refresh.
     */
    public boolean isLoading;

    // 0 lists apps, 1 lists messages
    public final int kind;

    /**
     * Set only by the AppListCallback constructor; the no-argument constructor leaves it null.
     */
    public Object callback;

    /** The screen a notifications list (kind 1) belongs to. */
    public Object listener;

    /**
     * Holds AppDetails2 elements in kind 0 and Message elements in kind 1; onBindViewHolder casts
     * each element to the type its kind expects.
     */
    public List items;

    /**
     * Leaves items null, so a caller must assign items before RecyclerView asks for getItemCount,
     * which dereferences it.
     */
    public AppListAdapter() {
        kind = 1;
    }

    /**
     * Starts with an empty list, so the count is 0, or 1 while isLoading is set.
     */
    public AppListAdapter(AppListCallback callback) {
        kind = 0;
        this.callback = callback;
        items = CollectionsKt.emptyList();
    }

    /**
     * Rebinds every visible row with no per-item diff, which is why one call covers both a new
     * items list and a toggled isLoading.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        boolean loading = this.isLoading;
        // With 10 items and isLoading true this returns 11, and the extra position 10 becomes the
        // loading row.
        return loading ? list.size() + 1 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                // View type 1 is the loading row from getItemViewType, so it gets the spinner layout and not
                // an app row.
                if (viewType == 1) {
                    RelativeLayout relativeLayout = (RelativeLayout) LoadingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent).root;
                    return new LoadingHolder(relativeLayout);
                }
                // attachToRoot is false because RecyclerView attaches the row itself; inflating
                // with true would add it to parent twice.
                View appRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
                // missingId always holds the ID being looked up, so the exception below can name the
                // first view the layout lacks.
                int missingId = R.id.app_description;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(appRow, R.id.app_description);
                if (descriptionText != null) {
                    missingId = R.id.app_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(appRow, R.id.app_icon);
                    if (iconView != null) {
                        missingId = R.id.app_name;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(appRow, R.id.app_name);
                        if (nameText != null) {
                            missingId = R.id.action_button;
                            Button actionButton = (Button) ViewBindings.findChildViewById(appRow, R.id.action_button);
                            if (actionButton != null) {
                                missingId = R.id.age_rating_icon;
                                // The age-rating icon and separator are required to exist but are
                                // not stored in the binding.
                                if (((ImageView) ViewBindings.findChildViewById(appRow, R.id.age_rating_icon)) != null) {
                                    missingId = R.id.rating_bar;
                                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(appRow, R.id.rating_bar);
                                    if (ratingBar != null) {
                                        missingId = R.id.rating_text;
                                        TextView ratingText = (TextView) ViewBindings.findChildViewById(appRow, R.id.rating_text);
                                        if (ratingText != null) {
                                            missingId = R.id.separator_view;
                                            if (ViewBindings.findChildViewById(appRow, R.id.separator_view) != null) {
                                                missingId = R.id.app_info;
                                                TextView infoText = (TextView) ViewBindings.findChildViewById(appRow, R.id.app_info);
                                                if (infoText != null) {
                                                    // The root is cast to LinearLayout, so item_app's
                                                    // top-level view must be a LinearLayout or this
                                                    // throws ClassCastException.
                                                    return new AppHolder(this, new AppListItemBinding((LinearLayout) appRow, descriptionText, iconView, nameText, actionButton, ratingBar, ratingText, infoText));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the lookups above returns null, and missingId then
                // names that view.
                throw new NullPointerException("Missing required view with ID: ".concat(appRow.getResources().getResourceName(missingId)));
            default:
                // This branch ignores viewType, so every kind-1 position gets a message row.
                View messageRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
                // missingId2 does the same job as missingId, naming the missing view in the exception below.
                int missingId2 = R.id.item_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(messageRow, R.id.item_title);
                if (titleText != null) {
                    missingId2 = R.id.app_name;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(messageRow, R.id.app_name);
                    if (bodyText != null) {
                        missingId2 = R.id.app_info;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(messageRow, R.id.app_info);
                        if (timeText != null) {
                            LinearLayout linearLayout = (LinearLayout) messageRow;
                            return new MessageHolder(this, new MessageItemBinding(linearLayout, titleText, bodyText, timeText));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(messageRow.getResources().getResourceName(missingId2)));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // With 10 items and isLoading true, position 10 gives 1 and positions 0 to 9 give 0; with
        // isLoading false every position gives 0.
        return this.isLoading && position == this.items.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // The instanceof test skips the loading holder, whose position equals items.size()
                // and would be out of range for items.get.
                if (holder instanceof AppHolder) {
                    AppHolder appHolder = (AppHolder) holder;
                    AppDetails2 appDetails2 = (AppDetails2) this.items.get(position);
                    Intrinsics.checkNotNullParameter(appDetails2, "app");
                    Context context = ((LinearLayout) appHolder.binding.root).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Rows are recycled, so every field below is set on each bind; otherwise
                    // values from the previous app would show through.
                    ImageUtils.loadImage(context, appDetails2.logo, (ImageView) appHolder.binding.app_icon);
                    ((TextView) appHolder.binding.app_name).setText(appDetails2.name);
                    ((RatingBar) appHolder.binding.app_rating_bar).setRating(ImageUtils.parseRating(appDetails2.rating));
                    ((TextView) appHolder.binding.app_description).setText(appDetails2.description);
                    ((TextView) appHolder.binding.app_rating_text).setText(String.valueOf(ImageUtils.parseRating(appDetails2.rating)));
                    TextView textView = (TextView) appHolder.binding.app_info;
                    String size = appDetails2.size;
                    // A null or empty size clears the text, so a recycled row cannot keep the
                    // previous app's size.
                    if (size == null || size.length() == 0) {
                        textView.setText("");
                    } else {
                        // Locale.ROOT keeps the upper-casing the same on every device, because
                        // some locales, such as Turkish, map letters like i differently.
                        String upperCase = size.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        textView.setText(upperCase);
                    }
                    ((LinearLayout) appHolder.binding.root).setOnClickListener(new AppListClickListener(appHolder, appDetails2, 0));
                    Button button = (Button) appHolder.binding.app_install_button;
                    // Clears any icon first, because only the downloading and saving branches set
                    // one and a recycled button could otherwise keep it.
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    AppStatus status = appDetails2.status;
                    // A null status maps to -1, and an ordinal the table leaves unset reads 0;
                    // both fall to the default Install branch. The case labels are the numbers
                    // that table stores.
                    switch (status == null ? -1 : AppStatusSwitchMap.$SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus[status.ordinal()]) {
                        case 1: // PENDING
                            button.setText(((LinearLayout) appHolder.binding.root).getContext().getString(R.string.label_pending));
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 1));
                            break;
                        case 2: // READY_TO_INSTALL
                            button.setText(((LinearLayout) appHolder.binding.root).getContext().getString(R.string.label_ready_to_install));
                            // Unlike the other states, the ready-to-install button hands the app
                            // to appHolder.host through ItemClickListener with code 15.
                            button.setOnClickListener(new ItemClickListener(appHolder.host, 15, appDetails2));
                            break;
                        case 3: // UPDATE_AVAILABLE
                            button.setText(((LinearLayout) appHolder.binding.root).getContext().getString(R.string.label_update));
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 2));
                            break;
                        case 4: // INSTALLED
                            button.setText(((LinearLayout) appHolder.binding.root).getContext().getString(R.string.label_open));
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 3));
                            break;
                        case 5: // DOWNLOADING
                            // Downloading and saving show the model's statusLabel text rather than
                            // a fixed string resource.
                            button.setText(appDetails2.statusLabel);
                            button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_downloading, 0, 0, 0);
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 4));
                            break;
                        case 6: // SAVING
                            button.setText(appDetails2.statusLabel);
                            button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_saving, 0, 0, 0);
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 5));
                            break;
                        default:
                            button.setText(((LinearLayout) appHolder.binding.root).getContext().getString(R.string.label_install));
                            button.setOnClickListener(new AppListClickListener(appHolder, appDetails2, 6));
                            break;
                    }
                }
                return;
            default:
                if (holder instanceof MessageHolder) {
                    MessageHolder messageHolder = (MessageHolder) holder;
                    // In kind 1 every element is cast to Message, so a list holding anything else
                    // throws ClassCastException here.
                    Message message = (Message) this.items.get(position);
                    Intrinsics.checkNotNullParameter(message, "data");
                    ((TextView) messageHolder.binding.app_title).setText(message.title);
                    ((TextView) messageHolder.binding.description).setText(message.body);
                    TextView textView2 = (TextView) messageHolder.binding.app_info;
                    String timestamp = message.timestamp;
                    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
                    // The pattern treats Z as a literal character, so the zone is not read from
                    // the text; setting UTC on the next line is what makes the parsed time
                    // correct.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date parse;
                    try {
                        // The text must match the pattern exactly, including milliseconds. A
                        // ParseException is rethrown unchecked and fails the bind, and a null
                        // timestamp already fails the check above.
                        parse = simpleDateFormat.parse(timestamp);
                    } catch (ParseException e) {
                        throw rethrow(e);
                    }
                    String age = "";
                    if (parse != null) {
                        long elapsed = System.currentTimeMillis() - parse.getTime();
                        // Integer division truncates each unit. For example, 150000 ms is neither
                        // under 60000 nor under 120000 but is under 3600000, so 150000/60000 gives
                        // 2 mins ago. 90000000 ms falls between 86400000 and 172800000, giving
                        // yesterday. A future timestamp gives a negative elapsed time and shows
                        // just now.
                        age = elapsed < 60000 ? "just now" : elapsed < 120000 ? "1 min ago" : elapsed < 3600000 ? (elapsed / 60000) + " mins ago" : elapsed < 7200000 ? "1 hour ago" : elapsed < 86400000 ? (elapsed / 3600000) + " hours ago" : elapsed < 172800000 ? "yesterday" : (elapsed / 86400000) + " days ago";
                    }
                    textView2.setText(age);
                    ((LinearLayout) messageHolder.binding.root).setBackground(ContextCompat.getDrawable(((LinearLayout) messageHolder.binding.root).getContext(), message.unread ? R.drawable.bg_notification_unread : R.drawable.bg_notification_read));
                    ((LinearLayout) messageHolder.binding.root).setOnClickListener(new ItemClickListener(messageHolder.adapter, 18, message));
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure turns the cast into no check at runtime, so a checked exception
        // escapes undeclared. The RuntimeException return type lets callers write throw rethrow(e)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
