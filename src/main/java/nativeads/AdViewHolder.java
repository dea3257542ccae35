/*
 * Minimal ViewHolder for inflated native ad views; it holds only the item view.
 */
package nativeads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(ViewGroup itemView) {
        super(itemView);
    }
}
