/*
 * Binds each string in PAGES to an inflated intro row's text. The page count comes from
 * PAGES.length, which AppIntroActivity also reads to stop auto-advancing at the last page.
 */
package apps.lwnm.loveworld_appstore.appintro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;

/** The intro's pages: one line of text each, over the store's logo. */
public final class IntroPagesAdapter extends RecyclerView.Adapter<IntroPagesAdapter.PageHolder> {
    /**
     * Array order is page order. Adding an entry adds a page and one more timed advance.
     */
    public static final int[] PAGES = {R.string.intro_page_1, R.string.intro_page_2, R.string.intro_page_3};

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        holder.text.setText(PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public PageHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.intro_text);
        }
    }
}
