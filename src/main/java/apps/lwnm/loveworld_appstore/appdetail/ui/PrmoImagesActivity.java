/*
 * Splits the "images" extra into URLs and lists them in a vertical RecyclerView whose adapter
 * reads the `images` field directly. Each row is one full-width ImageView that Glide fills from
 * that row's URL.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import app.profile.ActionClickListener;
import apps.lwnm.loveworld_appstore.R;
import widgets.ToolbarBinding;

/**
 * The promo images of an app, full width one under another; opened from the details' promo list
 * (ItemClickListener case 3) with extra "images", the URLs joined by ", ".
 */
public final class PrmoImagesActivity extends AppCompatActivity {
    public List<String> images;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_images);
        String joined = getIntent().getStringExtra("images");
        // A null or empty extra gives no rows, whereas "".split(", ") would yield one empty URL.
        // The separator must match exactly, so "a.png, b.png" gives two URLs but "a.png,b.png"
        // gives one.
        images = joined == null || joined.isEmpty() ? java.util.Collections.emptyList() : Arrays.asList(joined.split(", "));
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar));
        toolbar.backButton.setOnClickListener(new ActionClickListener(ActionClickListener.PROMO_BACK, this));
        RecyclerView list = findViewById(R.id.promo_images_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // With full width, wrapped height and adjustViewBounds, each image's height
                // follows its aspect ratio instead of being cropped or letterboxed.
                image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                image.setAdjustViewBounds(true);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each bind starts a fresh load for the position, so a recycled ImageView gets its
                // new URL. A failed load shows the placeholder.
                Glide.with(holder.itemView.getContext()).load(images.get(position)).error(R.drawable.image_placeholder).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }
}
