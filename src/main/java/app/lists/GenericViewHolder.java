/*
 * Wraps a single view of any View type as a RecyclerView holder, with no view lookups.
 */
package app.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GenericViewHolder<V extends View> extends RecyclerView.ViewHolder {
   public GenericViewHolder(V view) {
      super(view);
   }
}
