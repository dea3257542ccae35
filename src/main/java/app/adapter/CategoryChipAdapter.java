/*
 * Shows each StateHolder as a text chip whose background marks whether it is selected. Taps are
 * forwarded with the current adapter position to clickListener. The list belongs to the caller,
 * who changes the ready flags and rebinds to move the highlight.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.download.StateHolder;

import dalmenia.vconnect.freeplay.R;

import java.util.ArrayList;

/**
 * The trending-tag chips of the status and DP lists: each shows its message, the selected
 * ("ready") one highlighted; a tap goes to clickListener.
 */
public class CategoryChipAdapter extends RecyclerView.Adapter<CategoryChipAdapter.Holder> {
    /**
     * The caller's list itself; item.ready decides which chip is highlighted.
     */
    public ArrayList<StateHolder> items;
    public Context context;
    public ItemSelectListener clickListener;

    public interface ItemSelectListener {
        void onItemSelected(View view, int position);
    }

    public CategoryChipAdapter(ArrayList<StateHolder> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StateHolder item = items.get(position);
        holder.text.setText(item.message);
        // A ready chip gets appcolor and every other chip gets chip_idle, so each bind resets the
        // color of a recycled chip.
        holder.text.setBackgroundColor(ContextCompat.getColor(context, item.ready ? R.color.appcolor : R.color.chip_idle));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so moved rows report their current place; with
                // no listener assigned, taps are ignored.
                if (clickListener != null) clickListener.onItemSelected(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.txtChip);
        }
    }
}
