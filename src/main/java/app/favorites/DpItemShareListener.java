/*
 * Share-button handler for a favorites DP row. It acts only when ShareUtils reports the WhatsApp
 * target installed. It then builds the item's file and, if that file exists, shares through
 * ShareUtils with the MORE target.
 */
package app.favorites;

import android.app.Activity;
import android.view.View;

import app.download.ShareUtils;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.io.File;

public class DpItemShareListener implements View.OnClickListener {
    public final DpListAdapter.DpViewHolder holder;
    public final DpItem item;

    public DpItemShareListener(DpListAdapter.DpViewHolder dpViewHolder, DpItem dpItem) {
        this.holder = dpViewHolder;
        this.item = dpItem;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to Activity, so it must be one.
        if (ShareUtils.checkTargetInstalled((Activity) this.holder.adapter.context, ShareUtils.WHATSAPP)) {
            File file = ShareUtils.createDpFile(item);
            if (file != null && file.exists()) {
                ShareUtils.shareDp((Activity) this.holder.adapter.context, ShareUtils.MORE, item);
            }
        }
    }
}
