package categories;

import app.dashboard.category.ListListener;

/** The owner of the categories grid (UpdatesAdapter mode 1): it is told which category was tapped. */
public interface CategoryHost extends ListListener {
}
