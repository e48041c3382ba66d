package app.detail.ui;

import android.widget.RelativeLayout;

import binding.WebViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public final WebViewBinding binding;

    /**
     * The binding root must be a RelativeLayout.
     */
    public ReplyViewHolder(WebViewBinding webViewBinding) {
        super((RelativeLayout) webViewBinding.root);
        this.binding = webViewBinding;
    }
}
