package listing;

import androidx.recyclerview.widget.RecyclerView;

import layouts.CategoryItemBinding;

/** A category of the home page's category row (DetailListAdapter mode 3). */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryItemBinding binding) {
        // itemView is the binding's root, so binding must not be null.
        super(binding.root);
        this.binding = binding;
    }
}
