/*
 * Downloads the tapped story item. Videos use the first video version and other items the first
 * image candidate, and the file is named after the item id. DownloadUtils.downloadFile saves it to
 * "/My_Video/" using the adapter's context.
 */
package app.lists;

import android.content.Context;
import android.view.View;

import app.download2.DownloadUtils;

import dalmenia.vconnect.freeplay.model.instastory.ModelItem;

public class StoryDownloadClickListener implements View.OnClickListener {
   public final StoryAdapter adapter;

   public final ModelItem item;

   public StoryDownloadClickListener(StoryAdapter adapter, ModelItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      String url;
      Context context;
      StringBuilder fileName;
      String extension;
      // Media type 2 is a video, anything else is saved as an image
      if (this.item.getMediaType() == 2) {
         url = this.item.getVideoVersions().get(0).getUrl();
         context = this.adapter.context;
         fileName = new StringBuilder("story_");
         fileName.append(this.item.getId());
         extension = ".mp4";
      } else {
         url = this.item.getImageVersions().getCandidates().get(0).getUrl();
         context = this.adapter.context;
         fileName = new StringBuilder("story_");
         fileName.append(this.item.getId());
         extension = ".png";
      }
      // The name is "story_" + id + extension, e.g. id 123 as a video gives "story_123.mp4". An
      // empty version list throws out of onClick, since nothing here catches it.
      DownloadUtils.downloadFile(url, "/My_Video/", context, fileName.append(extension).toString());
   }
}
