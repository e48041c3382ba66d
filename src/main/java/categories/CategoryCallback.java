/*
 * Links CategoryFragment's categories state and grid to the screen. invoke takes each
 * CategoryModel and updates the progress bar, the adapter or the login redirect, while
 * onCategoryItemClicked turns a tapped category into an app-list screen. Both work through the
 * fragment's binding and categoryAdapter, so the fragment must have set them up.
 */
package categories;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.detail.ui.UpdatesAdapter;
import app.model.Category2;
import app.model.CategoryModel;
import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.category.CategoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * CategoryFragment's lambdas: kind 0 observes the categories state, kind 1 is the grid's host,
 * which opens a tapped category's apps.
 */
public final class CategoryCallback extends Lambda implements Function1, CategoryHost {
    public final CategoryFragment fragment;
    public final int kind;

    public CategoryCallback(CategoryFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CategoryModel model = (CategoryModel) value;
        CategoryFragment fragment = this.fragment;
        // With no binding there are no views to update, so the state is ignored and Unit returned.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        View progress = fragment.binding.progressBar;
        UpdatesAdapter adapter = fragment.categoryAdapter;
        switch (model.status.ordinal()) {
            case 2:
                // Loading shows the progress bar only while nothing is listed.
                progress.setVisibility(model.categories.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            // Status ordinal 3 sends the user to login; CLEAR_TOP removes activities above an
            // existing login screen, and finishing the host activity stops back from returning
            // here.
            case 3:
                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                break;
            default:
                // Success and error both list what is held (an error keeps the stored categories).
                progress.setVisibility(View.GONE);
                adapter.items = model.categories;
                adapter.notifyDataSetChanged();
                // Only ordinal 1 with nothing listed shows a toast, and a null or empty message
                // falls back to something_went_wrong. An error that still has stored categories
                // shows just the list.
                if (model.status.ordinal() == 1 && model.categories.isEmpty()) {
                    String message = model.message;
                    Toast.makeText(fragment.requireContext(), message == null || message.isEmpty() ? fragment.getString(R.string.something_went_wrong) : message, Toast.LENGTH_LONG).show();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCategoryItemClicked(Category2 category) {
        Intent intent = new Intent(this.fragment.requireContext(), AppListActivity.class);
        // AppListActivity receives type CATEGORY, the category's uniqueId as category_id and its
        // name as title.
        intent.putExtra("type", "CATEGORY");
        intent.putExtra("category_id", category.uniqueId);
        intent.putExtra("title", category.name);
        this.fragment.startActivity(intent);
    }
}
