/*
 * Pages through local media files full screen in a ViewPager, inflating one page per file and
 * loading its image with Glide. Files ending in ".mp4" show a play icon that opens VPlayActivity
 * with the file path in the "vurl" extra. The pager tracks each page by its view: instantiateItem
 * returns the view, isViewFromObject compares against it and destroyItem removes it. No pager
 * state is saved or restored.
 */
package app.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modinsta.InstaFullViewActivity;
import dalmenia.vconnect.freeplay.modinsta.VPlayActivity;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class FullImagePagerAdapter extends PagerAdapter {
   public Context context;
   public ArrayList<File> files;
   public LayoutInflater inflater;

   public FullImagePagerAdapter(Context context, ArrayList<File> files, InstaFullViewActivity activity) {
      this.context = context;
      this.files = files;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public int getCount() {
      // files must be non-null here, since its size is read directly.
      return this.files.size();
   }

   @Override
   public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so list
      // changes always show.
      return POSITION_NONE;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      View page = this.inflater.inflate(R.layout.slidingimages_layout, container, false);
      ImageView playIcon = page.findViewById(R.id.im_vpPlay);
      Glide.with(this.context).load(this.files.get(position).getPath()).into((ImageView)page.findViewById(R.id.im_fullViewImage));
      container.addView(page, 0);
      File file = this.files.get(position);
      // A name with no dot makes substring throw out of instantiateItem after the page has already
      // been added to the container. ".MP4" is not treated as a video.
      String extension = this.files.get(position).getName().substring(file.getName().lastIndexOf("."));
      if (extension.equals(".mp4")) {
         playIcon.setVisibility(View.VISIBLE);
      } else {
         playIcon.setVisibility(View.GONE);
      }

      playIcon.setOnClickListener(
              new View.OnClickListener() {
                 @Override
                 public final void onClick(View view) {
                    // The path is looked up at tap time, using the position captured for this
                    // page.
                    FullImagePagerAdapter.this.context.startActivity(
                            new Intent(FullImagePagerAdapter.this.context, VPlayActivity.class).putExtra("vurl", FullImagePagerAdapter.this.files.get(position).getPath())
                    );
                 }
              }
      );
      return page;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view.equals(object);
   }

   @Override
   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   @Override
   public Parcelable saveState() {
      // With null here and an empty restoreState, pages are rebuilt from files alone after
      // recreation.
      return null;
   }
}
