/*
 * Lists promoted apps from RadioModel entries as cards, each with a name and a logo loaded by
 * Glide. The cards cycle through four backgrounds by position. The list must be non-null, since
 * the item count reads its size directly. No click handling is attached here.
 */
package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter {
   public Context context;
   /**
    * Read on every bind, so changes appear only after the adapter is notified.
    */
   public List<RadioModel> apps;

   public MoreAppsAdapter(Context context, List<RadioModel> apps) {
      this.apps = apps;
      this.context = context;
   }

   @Override
   public int getItemCount() {
      return this.apps.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      MoreAppsAdapter.MoreAppViewHolder holder = (MoreAppsAdapter.MoreAppViewHolder)vh;
      holder.title.setText(this.apps.get(position).app_name);
      // Selecting the title would let a single-line title marquee; the grid item wraps its title instead.
      holder.title.setSelected(true);
      Glide.with(this.context).load(this.apps.get(position).logo).into(holder.icon);
      // Cycle through four backgrounds
      switch (position % 4) {
         // position % 4 picks the background: position 5 gives 1 and moreapp2, and position 8
         // gives 0 and moreapp1.
         case 0:
            holder.background.setBackgroundResource(R.drawable.moreapp1);
            break;
         case 1:
            holder.background.setBackgroundResource(R.drawable.moreapp2);
            break;
         case 2:
            holder.background.setBackgroundResource(R.drawable.moreapp3);
            break;
         case 3:
            holder.background.setBackgroundResource(R.drawable.moreapp4);
            break;
         // Reachable only for a negative position, since position % 4 is 0 to 3 otherwise.
         default:
            holder.background.setBackgroundResource(R.drawable.moreapp1);
      }

      System.gc();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Items use the custom_more_app layout; the second adapter differs only in using
      // custom_more_app2.
      View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_more_app, parent, false);
      return new MoreAppsAdapter.MoreAppViewHolder(view);
   }

   /**
    * As an inner class, each holder keeps a reference to the adapter instance that created it.
    */
   public class MoreAppViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout background;
      public ImageView icon;
      public TextView title;

      public MoreAppViewHolder(View view) {
         super(view);
         // imgmore receives the logo, relmore the background, and adstitle the app name.
         this.icon = view.findViewById(R.id.imgmore);
         this.background = view.findViewById(R.id.relmore);
         this.title = view.findViewById(R.id.adstitle);
      }
   }
}
