/*
 * Shows story media items as thumbnails, with a play icon for videos and a download button on each
 * item. The thumbnail is the first image candidate's URL, loaded by Glide. The download button
 * gets a StoryDownloadClickListener that holds the bound item. A null items list shows nothing.
 */
package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.instastory.ModelItem;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter {
   public Context context;
   public ArrayList<ModelItem> items;

   public StoryAdapter(Context context, ArrayList<ModelItem> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public int getItemCount() {
      ArrayList<ModelItem> list = this.items;
      return list == null ? 0 : list.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) vh;
      ModelItem item = this.items.get(position);

      try {
         // Media type 2 marks a video, the same test StoryDownloadClickListener uses to pick the
         // file.
         if (item.getMediaType() == 2) {
            holder.playIcon.setVisibility(View.VISIBLE);
         } else {
            holder.playIcon.setVisibility(View.GONE);
         }

         // An empty candidates list throws here. The catch prints it, and the download listener is
         // still attached below.
         Glide.with(this.context).load(item.getImageVersions().getCandidates().get(0).getUrl()).into(holder.thumbnail);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The listener holds the item itself rather than an index into items.
      holder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_story, parent, false);
      return new StoryAdapter.StoryViewHolder(view);
   }

   public class StoryViewHolder extends RecyclerView.ViewHolder {
      public TextView downloadButton;
      public ImageView playIcon;
      public ImageView thumbnail;

      public StoryViewHolder(View view) {
         super(view);
         this.playIcon = view.findViewById(R.id.iv_play);
         this.thumbnail = view.findViewById(R.id.pcw);
         this.downloadButton = view.findViewById(R.id.tv_download);
      }
   }
}
