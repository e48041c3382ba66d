/*
 * Holds one home-page section that lists apps. On bind it sets the section title, wires the
 * see-more view and builds a nested HomeAdapter for the section's apps. sectionIndex is fixed at
 * creation and chooses between a three-row horizontal grid and a single horizontal row.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.api.model.home.Data;
import apps.lwnm.loveworld_appstore.api.model.home.DataX;

import java.util.List;

import app.ui.listeners.ItemClickListener;

import sections.HomeSectionBinding;

public final class AppRowHolder extends RecyclerView.ViewHolder {
    /**
     * The item view type that HomeAdapter.onCreateViewHolder passes in, 2 or 3; only 2 gets the
     * grid.
     */
    public final int sectionIndex;
    public final HomeAdapter adapter;
    public final HomeSectionBinding binding;

    public AppRowHolder(HomeAdapter adapter, HomeSectionBinding binding, int sectionIndex) {
        super(binding.root);
        this.sectionIndex = sectionIndex;
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Builds a new nested adapter on every call, so a reused holder drops the previous section's
     * adapter. Throws if data or its app list is null.
     */
    public final void bind(Data data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        HomeSectionBinding binding = this.binding;
        TextView title = binding.titleView;
        RecyclerView recyclerView = binding.listView;
        title.setText(data.getTitle());
        View moreView = binding.moreView;
        HomeAdapter hostAdapter = this.adapter;
        Context ctx = hostAdapter.context;
        // The see-more listener captures this section's Data and the outer adapter.
        moreView.setOnClickListener(new ItemClickListener(hostAdapter, 12, data));
        // view type 2 shows the apps as a grid, otherwise as a horizontal row
        if (this.sectionIndex == 2) {
            // Mode 2 makes the nested adapter create grid cells; a horizontal GridLayoutManager
            // with 3 spans lays them out three rows high and scrolls sideways.
            HomeAdapter rowAdapter = new HomeAdapter(ctx, 2);
            recyclerView.setLayoutManager(new GridLayoutManager(ctx, 3, RecyclerView.HORIZONTAL, false));
            List<DataX> items = data.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
            rowAdapter.items = items;
            // The adapter has no RecyclerView yet when it is notified; setAdapter on the next line
            // makes the RecyclerView read the new list anyway.
            rowAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(rowAdapter);
        } else {
            // Mode 1 makes the nested adapter create list-row holders, laid out in one horizontal
            // line.
            HomeAdapter rowAdapter = new HomeAdapter(ctx, 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
            List<DataX> items = data.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
            rowAdapter.items = items;
            rowAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(rowAdapter);
        }
    }
}
