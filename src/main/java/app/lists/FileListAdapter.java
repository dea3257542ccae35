/*
 * Shows local media files as thumbnails loaded by Glide from each file path, and marks files whose
 * name ends in ".mp4" with a play icon. Each item's container gets an ItemClickListener that
 * carries the bound position. That listener hands the click to the host activity through the
 * listener field.
 */
package app.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.download2.ActivityHost;

import dalmenia.vconnect.freeplay.R;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter {
   public Context context;
   public ArrayList<File> files;
   public LayoutInflater inflater;
   /**
    * Passed on to ItemClickListener, which casts it to InstaViewActivity.
    */
   public ActivityHost listener;

   public FileListAdapter(Context context, ArrayList<File> files, ActivityHost listener) {
      this.context = context;
      this.files = files;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      ArrayList<File> list = this.files;
      return list == null ? 0 : list.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {
      FileViewHolder holder = (FileViewHolder)vh;
      File file = this.files.get(position);

      try {
         // The match is case-sensitive, so "clip.MP4" hides the icon. A name with no dot makes
         // lastIndexOf return -1 and substring throw; the empty catch then also skips the
         // thumbnail load, but the click listener below is still attached.
         if (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
         } else {
            holder.playIcon.setVisibility(View.GONE);
         }

         Glide.with(this.context).load(file.getPath()).into(holder.thumbnail);
      } catch (Exception e) {
      }

      // The index from this bind is fixed in the listener.
      ItemClickListener listener = new ItemClickListener(this, position, file);
      holder.container.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (this.inflater == null) {
         this.inflater = LayoutInflater.from(parent.getContext());
      }

      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_file, parent, false);
      return new FileViewHolder(view);
   }

   public class FileViewHolder extends RecyclerView.ViewHolder {
      public ImageView playIcon;
      public ImageView thumbnail;
      /**
       * The click goes to this container, not to the whole item view.
       */
      public RelativeLayout container;

      public FileViewHolder(View view) {
         super(view);
         this.playIcon = view.findViewById(R.id.iv_play);
         this.thumbnail = view.findViewById(R.id.pc);
         this.container = view.findViewById(R.id.rl_main);
      }
   }
}
