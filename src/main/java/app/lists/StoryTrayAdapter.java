/*
 * Lists users who have stories as rows with a full name and a profile picture, and starts loading
 * a user's stories on tap. A null trays list counts as zero items. Each row's container gets a
 * StoryTrayClickListener with the bound position, which reads trays and the host back from this
 * adapter when tapped.
 */
package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.download2.MainActivityHost;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.instastory.ModelTray;

import java.util.ArrayList;

public class StoryTrayAdapter extends RecyclerView.Adapter {
   public Context context;
   public ArrayList<ModelTray> trays;
   /**
    * StoryTrayClickListener casts this to InstaMainActivity.
    */
   public MainActivityHost listener;

   public StoryTrayAdapter(Context context, ArrayList<ModelTray> trays, MainActivityHost activityHost) {
      this.context = context;
      this.trays = trays;
      this.listener = activityHost;
   }

   @Override
   public int getItemCount() {
      ArrayList<ModelTray> list = this.trays;
      return list == null ? 0 : list.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      StoryTrayAdapter.StoryTrayViewHolder holder = (StoryTrayAdapter.StoryTrayViewHolder) vh;
      holder.name.setText(this.trays.get(position).getUser().getFullName());
      // thumbnail(0.2F) makes Glide load a copy at 20% of the target size first and show it until
      // the full picture arrives.
      Glide.with(this.context).load(this.trays.get(position).getUser().getProfilePicUrl()).thumbnail(0.2F).into(holder.icon);
      // The index from this bind is fixed in the listener.
      StoryTrayClickListener listener = new StoryTrayClickListener(this, position);
      holder.container.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_intauser_list, parent, false);
      return new StoryTrayAdapter.StoryTrayViewHolder(view);
   }

   public class StoryTrayViewHolder extends RecyclerView.ViewHolder {
      public ImageView icon;
      public TextView name;
      /**
       * The tap goes to this container, not to the whole item view.
       */
      public RelativeLayout container;

      public StoryTrayViewHolder(View view) {
         super(view);
         this.name = view.findViewById(R.id.real_name);
         this.container = view.findViewById(R.id.RLStoryLayout);
         this.icon = view.findViewById(R.id.story_icon);
      }
   }
}
