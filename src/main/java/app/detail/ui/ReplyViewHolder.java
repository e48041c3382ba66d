/*
 * Holds a reply row's binding so the reply mode of DetailListAdapter can fill its avatar, name and
 * message.
 */
package app.detail.ui;

import android.widget.RelativeLayout;

import binding.ReplyItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public final ReplyItemBinding binding;

    public ReplyViewHolder(ReplyItemBinding replyItemBinding) {
        super(replyItemBinding.root);
        this.binding = replyItemBinding;
    }
}
