/*
 * Shows a list of app reviews. Each review row holds its own nested list of replies, and a loading
 * row is added after the last review when more pages are expected. setList stores the reviews and
 * the has-more flag, and getItemCount and getItemViewType turn them into rows. onCreateViewHolder
 * inflates and checks each row's views, and AppViewHolder.bind fills them, builds a reply adapter
 * and routes clicks to the helpful and reply listeners with the review id. The details-screen flag
 * set by dataFromDetailsScreen changes what bind shows but does not refresh rows, so it should be
 * set before setList.
 */
package apps.lwnm.loveworld_appstore.appdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.g1_2;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.model.Reply;
import apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.n_2;

import da.o_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import s2.u_2;

import w3.j_2;
import w3.l_2;
import w3.m_2;

/**
 * Adapter with two row kinds, reviews and one trailing progress row, plus the nested ChildAdapter
 * for replies; click results leave through the two listener interfaces.
 */
public final class ReviewsAdapter extends f0_2 {

    /**
     * Holder for the trailing loading row; onBindViewHolder never binds it, so it shows its
     * inflated layout as is.
     */
    public final class ProgressViewHolder extends g1_2 {

        private final j_2 binding;

        public ProgressViewHolder(j_2 binding) {
            super(binding.a);
            this.binding = binding;
        }

        public final j_2 getBinding() {
            return this.binding;
        }
    }

    /**
     * Holder for one review row; bind re-wires every view and listener each time, so a recycled
     * holder carries nothing over from its previous review.
     */
    public final class AppViewHolder extends g1_2 {

        private final m_2 binding;

        /**
         * Sends the review id as text to the reply listener; with no listener set, the click does
         * nothing.
         */
        private static void onReplyClicked(ReviewsAdapter reviewsAdapter, DataX dataX, View view) {
            u_2.g("this$0", reviewsAdapter);
            u_2.g("$data", dataX);
            OnReplyClickListener onReplyClickListener = reviewsAdapter.onReplyClickListener;
            if (onReplyClickListener != null) {
                onReplyClickListener.onReplyClick(String.valueOf(dataX.getReview_id()));
            }
        }

        /**
         * Calls n() on the clicked view, then refreshes the whole adapter, which rebinds every
         * visible review row and rebuilds its reply list.
         */
        private static void onReviewTextClicked(AppViewHolder appViewHolder, ReviewsAdapter reviewsAdapter, View view) {
            appViewHolder.binding.k.n();
            reviewsAdapter.notifyDataSetChanged();
        }

        public AppViewHolder(m_2 binding) {
            super(binding.a);
            this.binding = binding;
        }

        /**
         * When the review's helpful flag checks against 1, a toast says it was already marked and
         * the listener is not called; any other flag value, null included, passes the review id
         * on.
         */
        private static void onHelpfulClicked(DataX dataX, ReviewsAdapter reviewsAdapter, AppViewHolder appViewHolder, View view) {
            u_2.g("$data", dataX);
            u_2.g("this$0", reviewsAdapter);
            if (u_2.a(dataX.getHelpful_flag(), 1)) {
                Toast.makeText(appViewHolder.binding.a.getContext(), "You have already marked this review as helpful.", 0).show();
                return;
            }
            OnHelpfulClickListener onHelpfulClickListener = reviewsAdapter.onHelpfulClickListener;
            if (onHelpfulClickListener != null) {
                onHelpfulClickListener.onHelpfulClick(String.valueOf(dataX.getReview_id()));
            }
        }

        /**
         * Fills a review row from data and reattaches click handlers that capture this data, so
         * clicks on a reused row always refer to the review now shown.
         */
        public final void bind(final DataX data) {
            u_2.g("data", data);
            Context context = this.binding.a.getContext();
            ((n_2) com.bumptech.glide.b_2.b(context).b(context).m(data.getProfile_picture()).g(R.drawable.ic_user_placeholder)).z(this.binding.f);
            TextView textView = this.binding.m;
            String app_version = data.getApp_version();
            // The version label is blank for a null or empty version; otherwise it is built from
            // "v" and the version, so "2.1" is shown with the v in front.
            boolean isVersionEmpty = true;
            if (app_version != null && app_version.length() != 0) {
                isVersionEmpty = false;
            }
            textView.setText(isVersionEmpty ? "" : h_2.k("v", data.getApp_version()));
            this.binding.l.setText(data.getUser());
            this.binding.k.setText(data.getComments());
            RatingBar ratingBar = this.binding.h;
            Double rating = data.getRating();
            // The bar always has five stars, the highest rating, so a rating of 3.0 draws three
            // filled stars and two empty ones.
            ratingBar.setNumStars(5);
            RatingBar ratingBar2 = this.binding.h;
            Double rating2 = data.getRating();
            // A missing rating draws zero filled stars instead of failing on unboxing.
            ratingBar2.setRating(rating2 != null ? (float) rating2.doubleValue() : 0.0f);
            this.binding.e.setText(data.getHelpful_count());
            this.binding.b.setText(data.getDate());
            String strValueOf = String.valueOf(data.getRating());
            // Falls back to 0 when the rating is missing or cannot be parsed
            float ratingValue = 0.0f;
            try {
                // Locale.US keeps a dot as the decimal separator, so parseFloat can read the
                // formatted text back; a comma locale would produce text parseFloat rejects. A
                // null rating becomes the text "null", parsing throws, and the value stays 0.
                String str = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(strValueOf))}, 1));
                u_2.f("format(format, *args)", str);
                ratingValue = Float.parseFloat(str);
            } catch (Exception unused) {
            }
            // The int cast truncates rather than rounds: a rating of 4.7 is formatted "4.70",
            // parsed to 4.7 and shown as "4".
            this.binding.g.setText(String.valueOf((int) ratingValue));
            final ReviewsAdapter reviewsAdapter = ReviewsAdapter.this;
            // Each listener is created per bind, capturing this holder and the current review, so
            // older captured data is replaced when the row is reused.
            this.binding.k.setOnClickListener(view -> onReviewTextClicked(this, reviewsAdapter, view));
            this.binding.i.setVisibility(0);
            final ReviewsAdapter reviewsAdapter2 = ReviewsAdapter.this;
            List<Reply> replies = data.getReplies();
            // A new ChildAdapter is built on every bind, so recycled rows never keep another
            // review's replies. getItemCount there requires a non-null list, so a review whose
            // getReplies() returns null gets the empty list.
            ChildAdapter childAdapter = reviewsAdapter2.new ChildAdapter(replies != null ? replies : o_2.m);
            RecyclerView recyclerView = this.binding.i;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter(childAdapter);
            childAdapter.notifyDataSetChanged();
            final ReviewsAdapter reviewsAdapter3 = ReviewsAdapter.this;
            this.binding.c.setOnClickListener(view -> onHelpfulClicked(data, reviewsAdapter3, this, view));
            final ReviewsAdapter reviewsAdapter4 = ReviewsAdapter.this;
            this.binding.j.setOnClickListener(view -> onReplyClicked(reviewsAdapter4, data, view));
            // On the details screen the helpful section, helpful count and reply button are hidden
            // (8 is View.GONE); elsewhere all three are made visible (0 is View.VISIBLE) again,
            // which matters for recycled rows.
            if (ReviewsAdapter.this.isDataScreen) {
                LinearLayout linearLayout = this.binding.d;
                u_2.f("helpfulTextView", linearLayout);
                linearLayout.setVisibility(8);
                TextView textView2 = this.binding.e;
                u_2.f("peopleHelpfulTextView", textView2);
                textView2.setVisibility(8);
                TextView textView3 = this.binding.j;
                u_2.f("reply", textView3);
                textView3.setVisibility(8);
            } else {
                TextView textView4 = this.binding.j;
                u_2.f("reply", textView4);
                textView4.setVisibility(0);
                LinearLayout linearLayout2 = this.binding.d;
                u_2.f("helpfulTextView", linearLayout2);
                linearLayout2.setVisibility(0);
                TextView textView5 = this.binding.e;
                u_2.f("peopleHelpfulTextView", textView5);
                textView5.setVisibility(0);
            }
            RecyclerView recyclerView2 = this.binding.i;
            u_2.f("recyclerView", recyclerView2);
            // Replies are hidden on the details screen and shown everywhere else, whatever
            // visibility was set earlier in this method.
            recyclerView2.setVisibility(ReviewsAdapter.this.isDataScreen ? 8 : 0);
        }

        public final m_2 getBinding() {
            return this.binding;
        }
    }

    /**
     * Adapter for the replies of one review; it keeps the list it was given and never changes it.
     */
    public final class ChildAdapter extends f0_2 {
        private final List<Reply> childList;

        public final class ChildViewHolder extends g1_2 {

            private final l_2 binding;

            public ChildViewHolder(l_2 binding) {
                super(binding.a);
                this.binding = binding;
            }

            /**
             * Fills one reply row, or turns it into the "No replies Yet" row when the message
             * matches the placeholder text.
             */
            public final void bind(Reply data) {
                u_2.g("data", data);
                // Placeholder entry for a review without replies
                if (u_2.a(data.getMessage(), "No reviews Yet")) {
                    this.binding.c.setText("No replies Yet");
                    this.binding.d.setText("");
                    CircleImageView circleImageView = this.binding.b;
                    u_2.f("profileImageView", circleImageView);
                    circleImageView.setVisibility(8);
                    return;
                }
                // Visibility is restored here because a recycled row may have had its image hidden
                // by the placeholder branch above.
                this.binding.b.setVisibility(0);
                Context context = this.binding.a.getContext();
                ((n_2) com.bumptech.glide.b_2.b(context).b(context).m(data.getProfile_picture()).g(R.drawable.ic_user_placeholder)).z(this.binding.b);
                this.binding.d.setText(data.getUser());
                this.binding.c.setText(data.getComments());
            }

            public final l_2 getBinding() {
                return this.binding;
            }
        }

        /**
         * The list may be the placeholder-only list; its size is the reply row count.
         */
        public ChildAdapter(List<Reply> list) {
            this.childList = list;
        }

        @Override
        public int getItemCount() {
            List<Reply> list = this.childList;
            u_2.d(list);
            return list.size();
        }

        @Override
        public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            u_2.g("parent", viewGroup);
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_reply, viewGroup, false);
            // i2 always holds the ID being checked, so the exception names the first missing view;
            // date_text_view and separator_view are checked but not passed to the binding.
            int i2 = R.id.date_text_view;
            if (((TextView) d_2.i(viewInflate, R.id.date_text_view)) != null) {
                i2 = R.id.profile_image_view;
                CircleImageView circleImageView = (CircleImageView) d_2.i(viewInflate, R.id.profile_image_view);
                if (circleImageView != null) {
                    i2 = R.id.review_text_view;
                    ViewMoreTextView viewMoreTextView = (ViewMoreTextView) d_2.i(viewInflate, R.id.review_text_view);
                    if (viewMoreTextView != null) {
                        i2 = R.id.separator_view;
                        if (d_2.i(viewInflate, R.id.separator_view) != null) {
                            i2 = R.id.user_name_text_view;
                            TextView textView = (TextView) d_2.i(viewInflate, R.id.user_name_text_view);
                            if (textView != null) {
                                return new ChildViewHolder(new l_2((RelativeLayout) viewInflate, circleImageView, viewMoreTextView, textView));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }

        @Override
        public void onBindViewHolder(g1_2 holder, int i) {
            // Bridges the generic holder type to the typed overload below; a holder of any other
            // type would fail the cast.
            onBindViewHolder((ChildViewHolder) holder, i);
        }

        public void onBindViewHolder(ChildViewHolder childViewHolder, int i) {
            u_2.g("holder", childViewHolder);
            List<Reply> list = this.childList;
            u_2.d(list);
            childViewHolder.bind(list.get(i));
        }
    }

    public interface OnHelpfulClickListener {
        void onHelpfulClick(String reviewId);
    }

    public interface OnReplyClickListener {
        void onReplyClick(String reviewId);
    }
    /**
     * When true, review rows hide their helpful, reply and replies parts; read only in bind, so it
     * affects rows bound after it is set.
     */
    private boolean isDataScreen;
    /**
     * Adds one extra row after the reviews for the loading indicator.
     */
    private boolean mHasMore;
    private OnHelpfulClickListener onHelpfulClickListener;
    private OnReplyClickListener onReplyClickListener;
    /**
     * The caller's list itself, held as given by setList.
     */
    private List<DataX> mList = o_2.m;
    // View types: a review row, or the loading row shown after the last review
    private static final int REVIEW = 0;
    private static final int TASK_PROGRESS = 1;

    @Override
    public int getItemCount() {
        // With 10 reviews and more to load there are 11 rows; without more, 10.
        return this.mHasMore ? this.mList.size() + 1 : this.mList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only the position one past the last review, and only while more can load, is the
        // progress row: with 10 reviews, position 10 is TASK_PROGRESS and 0 to 9 are REVIEW.
        return (!this.mHasMore || i != this.mList.size()) ? REVIEW : TASK_PROGRESS;
    }

    public final void setOnHelpfulClickListener(OnHelpfulClickListener onHelpfulClickListener) {
        u_2.g("listener", onHelpfulClickListener);
        this.onHelpfulClickListener = onHelpfulClickListener;
    }

    public final void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        u_2.g("listener", onReplyClickListener);
        this.onReplyClickListener = onReplyClickListener;
    }

    @Override
    public void onBindViewHolder(g1_2 holder, int i) {
        u_2.g("holder", holder);
        // The type check skips the progress row, whose position equals mList.size() and would be
        // out of range for mList.get.
        if (holder instanceof AppViewHolder) {
            ((AppViewHolder) holder).bind(this.mList.get(i));
        }
    }

    @Override
    public g1_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        u_2.g("parent", viewGroup);
        // Any view type other than TASK_PROGRESS gets a review row; the long chain checks every
        // required view and keeps i2 on the one being looked up, so the exception names the first
        // missing ID.
        if (i != TASK_PROGRESS) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_review, viewGroup, false);
            int i2 = R.id.date_text_view;
            TextView textView = (TextView) d_2.i(viewInflate, R.id.date_text_view);
            if (textView != null) {
                i2 = R.id.helpful;
                TextView textView2 = (TextView) d_2.i(viewInflate, R.id.helpful);
                if (textView2 != null) {
                    i2 = R.id.helpful_textView;
                    LinearLayout linearLayout = (LinearLayout) d_2.i(viewInflate, R.id.helpful_textView);
                    if (linearLayout != null) {
                        i2 = R.id.people_helpful_textView;
                        TextView textView3 = (TextView) d_2.i(viewInflate, R.id.people_helpful_textView);
                        if (textView3 != null) {
                            i2 = R.id.profile_image_view;
                            CircleImageView circleImageView = (CircleImageView) d_2.i(viewInflate, R.id.profile_image_view);
                            if (circleImageView != null) {
                                i2 = R.id.rate_text_view;
                                TextView textView4 = (TextView) d_2.i(viewInflate, R.id.rate_text_view);
                                if (textView4 != null) {
                                    i2 = R.id.rating_bar;
                                    RatingBar ratingBar = (RatingBar) d_2.i(viewInflate, R.id.rating_bar);
                                    if (ratingBar != null) {
                                        i2 = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) d_2.i(viewInflate, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            i2 = R.id.reply;
                                            TextView textView5 = (TextView) d_2.i(viewInflate, R.id.reply);
                                            if (textView5 != null) {
                                                i2 = R.id.review_text_view;
                                                ViewMoreTextView viewMoreTextView = (ViewMoreTextView) d_2.i(viewInflate, R.id.review_text_view);
                                                if (viewMoreTextView != null) {
                                                    i2 = R.id.separator_view;
                                                    if (d_2.i(viewInflate, R.id.separator_view) != null) {
                                                        i2 = R.id.user_name_text_view;
                                                        TextView textView6 = (TextView) d_2.i(viewInflate, R.id.user_name_text_view);
                                                        if (textView6 != null) {
                                                            i2 = R.id.version;
                                                            TextView textView7 = (TextView) d_2.i(viewInflate, R.id.version);
                                                            if (textView7 != null) {
                                                                return new AppViewHolder(new m_2((RelativeLayout) viewInflate, textView, textView2, linearLayout, textView3, circleImageView, textView4, ratingBar, recyclerView, textView5, viewMoreTextView, textView6, textView7));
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
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // The progress row's binding is built from the inflater and parent, with no view checks
        // here.
        j_2 progressBinding = j_2.a(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ProgressViewHolder(progressBinding);
    }

    /**
     * Replaces the rows and refreshes the whole list; later edits to the same list appear only
     * after another refresh.
     */
    public final void setList(List<DataX> list, boolean hasMore) {
        u_2.g("list", list);
        this.mList = list;
        this.mHasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; call it before setList or any other refresh so rows bind with the
     * intended layout.
     */
    public final void dataFromDetailsScreen(boolean isDetailsScreen) {
        this.isDataScreen = isDetailsScreen;
    }
}
