/*
 * Shows a paged list of reviews with an optional trailing loading row. When showFooter is set, one
 * extra position past the last review gets view type 1 and a footer holder. updateItems replaces
 * the list and the footer flag together and redraws everything. Each review row binds profile,
 * text, rating and date, nests a reply-mode DetailListAdapter, and wires helpful, comment and
 * reply-toggle clicks to ActionClickListener and ItemClickListener. The detailsHidden flag is read
 * on every bind and hides the helpful count, toggle and replies for all rows at once.
 */
package app.detail.ui;

import apps.lwnm.loveworld_appstore.R;

import viewbinding.LoadingRowBinding;

import footer.FooterViewHolder;


import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.Reply;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView;

import app.ui.listeners.ItemClickListener;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import layouts.ReviewItemBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


public final class ReviewsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount works before the first updateItems; it holds review DataX
     * objects.
     */
    public List items = CollectionsKt.emptyList();
    public boolean showFooter;
    /**
     * Read by the kind 0 helpful click; while it stays null that click does nothing.
     */
    public AppReviewsActivity reviewsActivity;
    public AppReviewsActivity parentActivity;
    public boolean detailsHidden;

    @Override
    public int getItemCount() {
        // For example, 10 reviews with the footer shown give 11 rows, the last being the loader.
        return this.showFooter ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only while the footer is shown, and it is the only position
        // given type 1.
        return (this.showFooter && position == this.items.size()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through with nothing to bind.
        if (holder instanceof ReviewViewHolder) {
            ReviewViewHolder reviewHolder = (ReviewViewHolder) holder;
            DataX data = (DataX) this.items.get(position);
            ReviewsAdapter adapter = reviewHolder.adapter;
            Intrinsics.checkNotNullParameter(data, "data");
            ReviewItemBinding binding = reviewHolder.binding;
            RatingBar rating = binding.ratingBar;
            ViewMoreTextView messageTV = binding.comments;
            TextView showHideTV = binding.replyToggle;
            TextView likesTV = binding.helpfulCount;
            RecyclerView repliesRV = binding.repliesList;
            Context context = binding.root.getContext();
            Glide.with(context).load(data.getProfile_picture()).error(R.drawable.ic_user_placeholder).into(binding.profile);
            // A version of 2.1 shows as v2.1; a null or empty version clears the text.
            binding.version.setText((data.getApp_version() != null && data.getApp_version().length() != 0) ? "v" + data.getApp_version() : "");
            binding.userName.setText(data.getUser());
            messageTV.setText(data.getComments());
            // The bar always has five stars, the highest rating, and the rating fills them, for
            // example 3.0 fills three.
            rating.setNumStars(5);
            Double rating3 = data.getRating();
            rating.setRating(rating3 != null ? (float) rating3.doubleValue() : 0.0f);
            likesTV.setText(data.getHelpful_count());
            binding.date.setText(data.getDate());
            // The score goes through text: a rating of 4.5 becomes "4.5", parses to 4.5, is
            // formatted as "4.50" in the US locale so the separator is a dot, and is parsed back.
            String ratingText = String.valueOf(data.getRating());
            float score = 0.0f;
            try {
                score = Float.parseFloat(String.format(Locale.US, "%.2f",
                        Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(ratingText))}, 1)));
            } catch (Exception e) {
                // A missing or non-numeric rating leaves the score at zero
            }
            // The cast drops the fraction, so 4.9 shows as 4, not 5.
            binding.score.setText(String.valueOf((int) score));
            // Tapping the comment calls mode 4 of ItemClickListener with the holder and its
            // adapter.
            messageTV.setOnClickListener(new ItemClickListener(reviewHolder, 4, adapter));
            repliesRV.setVisibility(View.VISIBLE);
            // A new reply adapter is made on every bind. Its list constructor fixes reply mode,
            // and a null replies list gives zero reply rows.
            List<Reply> replies = data.getReplies();
            RecyclerView.Adapter repliesAdapter = new DetailListAdapter(replies);
            repliesRV.getContext();
            repliesRV.setLayoutManager(new LinearLayoutManager(repliesRV.getContext(), RecyclerView.VERTICAL, false));
            repliesRV.setAdapter(repliesAdapter);
            repliesAdapter.notifyDataSetChanged();
            // Kind 0 makes ActionClickListener mark this review helpful, so the review, holder and
            // adapter must come in that order.
            binding.helpfulButton.setOnClickListener(new ActionClickListener(data, reviewHolder, adapter, 0));
            // Mode 5 gets the adapter and this review's data.
            showHideTV.setOnClickListener(new ItemClickListener(adapter, 5, data));
            // Both branches set all four views, since a recycled row may still be in the other
            // state.
            if (adapter.detailsHidden) {
                binding.detailsContainer.setVisibility(View.GONE);
                likesTV.setVisibility(View.GONE);
                showHideTV.setVisibility(View.GONE);
                repliesRV.setVisibility(View.GONE);
            } else {
                showHideTV.setVisibility(View.VISIBLE);
                binding.detailsContainer.setVisibility(View.VISIBLE);
                likesTV.setVisibility(View.VISIBLE);
                repliesRV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 only comes from the footer position in getItemViewType.
        if (viewType == 1) {
            LoadingRowBinding footerBinding = LoadingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new FooterViewHolder(footerBinding.root);
        }
        // Inflated detached because RecyclerView attaches the row itself.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_review, parent, false);
        // missingId tracks the view being checked, so the exception names the first missing ID.
        int missingId = R.id.date_text_view;
        // Thirteen children are required; the separator is checked but not stored in the binding.
        TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date_text_view);
        if (date != null) {
            missingId = R.id.helpful;
            TextView helpfulButton = (TextView) ViewBindings.findChildViewById(root, R.id.helpful);
            if (helpfulButton != null) {
                missingId = R.id.helpful_textView;
                LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.helpful_textView);
                if (detailsContainer != null) {
                    missingId = R.id.people_helpful_textView;
                    TextView helpfulCount = (TextView) ViewBindings.findChildViewById(root, R.id.people_helpful_textView);
                    if (helpfulCount != null) {
                        missingId = R.id.profile_image_view;
                        CircleImageView profile = (CircleImageView) ViewBindings.findChildViewById(root, R.id.profile_image_view);
                        if (profile != null) {
                            missingId = R.id.rate_text_view;
                            TextView score = (TextView) ViewBindings.findChildViewById(root, R.id.rate_text_view);
                            if (score != null) {
                                missingId = R.id.rating_bar;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(root, R.id.rating_bar);
                                if (ratingBar != null) {
                                    missingId = R.id.recycler_view;
                                    RecyclerView repliesList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                                    if (repliesList != null) {
                                        missingId = R.id.reply;
                                        TextView replyToggle = (TextView) ViewBindings.findChildViewById(root, R.id.reply);
                                        if (replyToggle != null) {
                                            missingId = R.id.review_text_view;
                                            ViewMoreTextView comments = (ViewMoreTextView) ViewBindings.findChildViewById(root, R.id.review_text_view);
                                            if (comments != null) {
                                                missingId = R.id.separator_view;
                                                if (ViewBindings.findChildViewById(root, R.id.separator_view) != null) {
                                                    missingId = R.id.user_name_text_view;
                                                    TextView userName = (TextView) ViewBindings.findChildViewById(root, R.id.user_name_text_view);
                                                    if (userName != null) {
                                                        missingId = R.id.version;
                                                        TextView version = (TextView) ViewBindings.findChildViewById(root, R.id.version);
                                                        if (version != null) {
                                                            ReviewItemBinding binding = new ReviewItemBinding(root, date, helpfulButton, detailsContainer, helpfulCount, profile, score, ratingBar, repliesList, replyToggle, comments, userName, version);
                                                            return new ReviewViewHolder(this, binding);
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
            // Reached when any lookup after the date fails; missingId then holds the first ID not
            // found.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when the date view itself is missing.
        String resourceName2 = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * The list is stored by reference, not copied. Both fields are set before the redraw, so the
     * row count and footer type agree with the new state.
     */
    public final void updateItems(List list, boolean showFooter) {
        Intrinsics.checkNotNullParameter(list, "list");
        try {
            this.items = list;
            this.showFooter = showFooter;
            notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            Log.e("Adapter", "Index out of bounds: " + e.getMessage());
        }
    }
}
