/*
 * Reuses CollectAdapter's grid binding for saved files and replaces each cell's click handling. A
 * tap writes the row index into the hosting MyCreationActivity and then asks it to open the full
 * view.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CollectAdapter;
import dalmenia.vconnect.freeplay.modvideo.MyCreationActivity;

import java.io.File;
import java.util.List;

/** The saved-media grid of My Creations; a tap opens the full view of that file. */
public class MyCreationImageAdapter extends CollectAdapter {
    public final MyCreationActivity activity;

    public MyCreationImageAdapter(MyCreationActivity activity, Context context, List<File> files) {
        super(activity, context, files);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the cell first, so the listener set below replaces any click
        // listener it set.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before openFullShow is called, so anything that method reads
                // from activity.position is the tapped row.
                activity.position = position;
                activity.openFullShow();
            }
        });
    }
}
