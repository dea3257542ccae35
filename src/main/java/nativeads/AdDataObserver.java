package nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Registered on the content adapter by attachAdapter; its onChanged callback refreshes the wrapping
 * ad adapter.
 */
public class AdDataObserver extends RecyclerView.AdapterDataObserver {
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        public AdDataObserver(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, AdConfig positions, AdLoader loader) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(){
            adapter.notifyDataSetChanged();
        }
    }
