/*
 * Backs several RecyclerView lists with one adapter class whose viewType field, fixed at
 * construction, picks both the row layout and the binding code. Mode 0 shows image URLs, 1 shows
 * replies, 2 banners, 3 categories, and any other value shows app cards. The items list is read by
 * getItemCount and onBindViewHolder and must hold the element type the mode casts to.
 * onCreateViewHolder inflates the row and looks up each required child, throwing with the resource
 * name of the first one missing. Row clicks go to ItemClickListener with a mode code per kind, and
 * refresh redraws every row after items is replaced.
 */
package app.detail.ui;

import apps.lwnm.loveworld_appstore.R;

import binding.ImageCardBinding;
import binding.ReplyItemBinding;

import util.ImageUtils;

import listing.AppViewHolder;
import listing.BannerViewHolder;
import listing.CategoryViewHolder;
import app.ui.listeners.ItemClickListener;

import holders.BannerItemBinding;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import layouts.CategoryItemBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import apps.lwnm.loveworld_appstore.api.model.home.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.Reply;
import apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import views.AppCardBinding;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that renders one of several item kinds, chosen by {@code viewType}:
 * images, replies, banners, categories or app rows.
 */
public final class DetailListAdapter extends RecyclerView.Adapter {

    /**
     * Fixed per adapter. getItemViewType is not overridden, so every row in one list is the same
     * kind, and both create and bind switch on this field.
     */
    public final int viewType;
    /**
     * Element type depends on viewType: String URLs for 0, Reply for 1, and home DataX for the
     * rest. It is public and mutable, so callers may assign it and then call refresh.
     */
    public List items;

    /**
     * The list constructor always selects mode 1, the reply list nested inside each review row.
     */
    public DetailListAdapter(List list) {
        this.viewType = 1;
        this.items = list;
    }

    /**
     * Items stays null until assigned, and modes 0 and 1 count a null list as zero rows.
     */
    public DetailListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Assigning items directly tells the view nothing, so this full redraw is the step to run
     * afterwards.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only modes 0 and 1 check for a null list; modes 2, 3 and the default need items set
        // before the list is shown.
        switch (this.viewType) {
            case 0:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 1:
                List list2 = this.items;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CardViewHolder imageViewHolder = (CardViewHolder) holder;
                List list = this.items;
                // A null list gives a null URL, which falls to the placeholder branch below.
                String imageUrl = list != null ? (String) list.get(position) : null;
                ImageCardBinding binding = imageViewHolder.binding;
                CardView cardView = binding.root;
                ImageView imageView = binding.image;
                Context context = cardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // A missing URL shows the static placeholder, and the same drawable is Glide's
                // error image, so a failed load looks the same as no URL.
                if (imageUrl == null) {
                    imageView.setImageResource(R.drawable.image_placeholder);
                } else {
                    // The spinner is prepared and started before being handed to Glide as the
                    // loading placeholder, so it animates while the image loads.
                    CircularProgressDrawable placeholder = new CircularProgressDrawable(context);
                    placeholder.setStrokeWidth(5.0f);
                    placeholder.setCenterRadius(30.0f);
                    placeholder.start();
                    Glide.with(context).load(imageUrl).placeholder(placeholder).error(R.drawable.image_placeholder).into(imageView);
                }
                // Mode 3 of ItemClickListener gets the holder and the holder's own adapter;
                // setting the listener on every bind replaces one left from the view's previous
                // use.
                imageView.setOnClickListener(new ItemClickListener(imageViewHolder, 3, imageViewHolder.adapter));
                return;
            case 1:
                ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
                List list2 = this.items;
                Reply reply = list2 != null ? (Reply) list2.get(position) : null;
                // If the list is null or holds null at this position nothing is rebound, so the
                // row keeps what it last showed.
                if (reply != null) {
                    ReplyItemBinding binding2 = replyViewHolder.binding;
                    // A message equal to this sentinel text stands for an empty thread: the avatar
                    // is hidden and a fixed text is shown instead.
                    if (Intrinsics.areEqual(reply.getMessage(), "No reviews Yet")) {
                        ((ViewMoreTextView) binding2.message).setText("No replies Yet");
                        // The user name is blanked so a recycled row shows no name from an earlier
                        // reply.
                        binding2.user.setText("");
                        binding2.avatar.setVisibility(View.GONE);
                    } else {
                        // Only this branch loads an avatar, and it shows it again, since a
                        // recycled view may have hidden it.
                        binding2.avatar.setVisibility(View.VISIBLE);
                        RelativeLayout replyRoot = binding2.root;
                        Context context2 = replyRoot.getContext();
                        // If the picture fails to load, the user placeholder is shown in its
                        // place.
                        Glide.with(context2).load(reply.getProfile_picture()).error(R.drawable.ic_user_placeholder).into(binding2.avatar);
                        binding2.user.setText(reply.getUser());
                        ((ViewMoreTextView) binding2.message).setText(reply.getComments());
                    }
                }
                return;
            case 2:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                DataX dataX = (DataX) this.items.get(position);
                // Throws NullPointerException if the list holds null here, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(dataX, "data");
                BannerItemBinding bannerItemBinding = bannerViewHolder.binding;
                CardView cardView2 = bannerItemBinding.root;
                Context context3 = ((CardView) cardView2).getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                String image_url = dataX.getImage_url();
                // The image is looked up by ID on each bind because the banner binding keeps only
                // the root card.
                View viewFindViewById = ((CardView) cardView2).findViewById(R.id.banner_image);
                Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                ImageView imageView2 = (ImageView) viewFindViewById;
                if (image_url == null) {
                    imageView2.setImageResource(R.drawable.image_placeholder);
                } else {
                    // Same started spinner placeholder, stroke width and radius as in mode 0.
                    CircularProgressDrawable placeholder2 = new CircularProgressDrawable(context3);
                    placeholder2.setStrokeWidth(5.0f);
                    placeholder2.setCenterRadius(30.0f);
                    placeholder2.start();
                    Glide.with(context3).load(image_url).placeholder(placeholder2).error(R.drawable.image_placeholder).into(imageView2);
                }
                String target_url = dataX.getTarget_url();
                // Trimming makes blank targets count as missing: "  " becomes "", and the listener
                // is cleared. Clearing matters because a recycled card may still carry the
                // listener from an earlier banner.
                String strV = target_url != null ? StringsKt.trim(target_url).toString() : null;
                if (strV == null || strV.length() == 0) {
                    ((CardView) cardView2).setOnClickListener(null);
                    return;
                } else {
                    ((CardView) cardView2).setOnClickListener(new ItemClickListener(bannerViewHolder, 8, strV));
                    return;
                }
            case 3:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                DataX dataX2 = (DataX) this.items.get(position);
                Intrinsics.checkNotNullParameter(dataX2, "category");
                CategoryItemBinding binding3 = categoryViewHolder.binding;
                Context context4 = binding3.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                ImageUtils.loadCategoryImage(context4, dataX2.getImage(), binding3.image);
                binding3.name.setText(dataX2.getName());
                // The argument order of ItemClickListener varies by mode: here the data comes
                // first and the holder last.
                binding3.root.setOnClickListener(new ItemClickListener(dataX2, 9, categoryViewHolder));
                return;
            default:
                AppViewHolder appViewHolder = (AppViewHolder) holder;
                DataX data = (DataX) this.items.get(position);
                Intrinsics.checkNotNullParameter(data, "data");
                AppCardBinding binding4 = appViewHolder.binding;
                LinearLayout linearLayout = binding4.root;
                TextView textView = binding4.category;
                TextView textView2 = binding4.subtitle;
                TextView textView3 = binding4.rating;
                Context context5 = linearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                ImageUtils.loadImage(context5, data.getImage_url(), binding4.image);
                LinearLayout linearLayout2 = binding4.root;
                Context context6 = linearLayout2.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                ImageUtils.loadImage(context6, data.getLogo(), binding4.logo);
                // An empty or null name hides the subtitle; otherwise the subtitle repeats the
                // same name as the title.
                if (Intrinsics.areEqual(data.getName(), "") || data.getName() == null) {
                    textView2.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(data.getName());
                }
                binding4.title.setText(data.getName());
                textView.setText(data.getCategory_name());
                textView.setText(data.getCategory_name());
                // Only the exact string "0" counts as unrated; "0.0" goes to the numeric branch.
                // An unrated app shows the no-rating text and loses its star icon.
                if (Intrinsics.areEqual(data.getRating(), "0")) {
                    textView3.setText(linearLayout2.getContext().getString(R.string.no_rating));
                    textView3.setCompoundDrawables(null, null, null, null);
                } else {
                    // Ratings show at most one decimal, rounded up away from zero. For example,
                    // 4.21 and 4.25 both become 4.3, and 4.0 becomes 4 because # drops a trailing
                    // zero.
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    decimalFormat.setRoundingMode(RoundingMode.UP);
                    textView3.setText(decimalFormat.format(Double.parseDouble(data.getRating())));
                    // The star sits on the end side, which is right of the number in left-to-right
                    // layouts and left of it in right-to-left ones.
                    textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_star, 0);
                }
                // This three-argument form takes the holder, its adapter and the app data, with no
                // mode code.
                linearLayout2.setOnClickListener(new ItemClickListener(appViewHolder, appViewHolder.adapter, data));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType argument, which is always 0 here because
        // getItemViewType is not overridden.
        switch (this.viewType) {
            case 0:
                // Inflated with attachToRoot false because RecyclerView attaches the row itself;
                // parent still supplies the layout params.
                CardView cardView = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_image, parent, false);
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(cardView, R.id.promo_image);
                // promo_image is the only required child, and the error names it by resource name.
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(R.id.promo_image)));
                }
                ImageCardBinding imageCardBinding = new ImageCardBinding(cardView, imageView);
                return new CardViewHolder(this, imageCardBinding);
            case 1:
                RelativeLayout replyRow = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_reply, parent, false);
                // missingId always holds the ID being checked, so the exception names the first view that
                // is missing.
                int missingId = R.id.date_text_view;
                // Each lookup guards the next, so the first miss ends the chain; the separator
                // must exist but is not kept in the binding.
                if (((TextView) ViewBindings.findChildViewById(replyRow, R.id.date_text_view)) != null) {
                    missingId = R.id.profile_image_view;
                    CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(replyRow, R.id.profile_image_view);
                    if (avatarView != null) {
                        missingId = R.id.review_text_view;
                        ViewMoreTextView reviewText = (ViewMoreTextView) ViewBindings.findChildViewById(replyRow, R.id.review_text_view);
                        if (reviewText != null) {
                            missingId = R.id.separator_view;
                            if (ViewBindings.findChildViewById(replyRow, R.id.separator_view) != null) {
                                missingId = R.id.user_name_text_view;
                                TextView userNameText = (TextView) ViewBindings.findChildViewById(replyRow, R.id.user_name_text_view);
                                if (userNameText != null) {
                                    ReplyItemBinding replyItemBinding = new ReplyItemBinding(replyRow, avatarView, reviewText, userNameText);
                                    return new ReplyViewHolder(replyItemBinding);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(replyRow.getResources().getResourceName(missingId)));
            case 2:
                CardView cardView2 = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
                // Only the banner image is checked, and the binding keeps just the root, which is
                // why binding finds the image again by ID.
                if (((ImageView) ViewBindings.findChildViewById(cardView2, R.id.banner_image)) != null) {
                    BannerItemBinding bannerItemBinding = new BannerItemBinding(cardView2);
                    return new BannerViewHolder(bannerItemBinding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(cardView2.getResources().getResourceName(R.id.banner_image)));
            case 3:
                LinearLayout categoryRow = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                // The arrow icon must exist but is not kept; the binding holds only the row, the
                // icon and the name.
                int missingId2 = R.id.arrow_icon;
                if (((ImageView) ViewBindings.findChildViewById(categoryRow, R.id.arrow_icon)) != null) {
                    missingId2 = R.id.category_icon;
                    ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(categoryRow, R.id.category_icon);
                    if (categoryIcon != null) {
                        missingId2 = R.id.category_name;
                        TextView categoryName = (TextView) ViewBindings.findChildViewById(categoryRow, R.id.category_name);
                        if (categoryName != null) {
                            CategoryItemBinding categoryItemBinding = new CategoryItemBinding(categoryRow, categoryIcon, categoryName);
                            return new CategoryViewHolder(categoryItemBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(categoryRow.getResources().getResourceName(missingId2)));
            default:
                LinearLayout cardRow = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_card, parent, false);
                // Eight children are required; card_view and action_button are checked but not
                // passed to AppCardBinding.
                int missingId3 = R.id.item_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(cardRow, R.id.item_title);
                if (titleText != null) {
                    missingId3 = R.id.app_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(cardRow, R.id.app_name);
                    if (nameText != null) {
                        missingId3 = R.id.app_subtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(cardRow, R.id.app_subtitle);
                        if (subtitleText != null) {
                            missingId3 = R.id.card_view;
                            if (((CardView) ViewBindings.findChildViewById(cardRow, R.id.card_view)) != null) {
                                missingId3 = R.id.action_button;
                                if (((ImageView) ViewBindings.findChildViewById(cardRow, R.id.action_button)) != null) {
                                    missingId3 = R.id.app_image;
                                    ImageView appImage = (ImageView) ViewBindings.findChildViewById(cardRow, R.id.app_image);
                                    if (appImage != null) {
                                        missingId3 = R.id.rating_value;
                                        TextView ratingText = (TextView) ViewBindings.findChildViewById(cardRow, R.id.rating_value);
                                        if (ratingText != null) {
                                            missingId3 = R.id.app_logo;
                                            ImageView logoView = (ImageView) ViewBindings.findChildViewById(cardRow, R.id.app_logo);
                                            if (logoView != null) {
                                                AppCardBinding appCardBinding = new AppCardBinding(cardRow, titleText, nameText, subtitleText, appImage, ratingText, logoView);
                                                // The holder keeps this adapter, which its click
                                                // listener later receives.
                                                return new AppViewHolder(this, appCardBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on any miss. missingId3 then names the first ID not found; for example,
                // app_name if the title exists but the name does not.
                throw new NullPointerException("Missing required view with ID: ".concat(cardRow.getResources().getResourceName(missingId3)));
        }
    }
}
