/*
 * Gives DpAdapter a link to its ListDPActivity. The base class reaches it through a cast to read
 * and advance paging state when the last row binds.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

import android.content.Context;

import app.download.VideoDbHelper;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.ArrayList;

public class ListDpAdapter extends DpAdapter {
    public final ListDPActivity activity;

    public ListDpAdapter(ListDPActivity listActivity, ArrayList<DpItem> feedItems, Context context, DpAdapterHost host, VideoDbHelper dpRepository) {
        super(feedItems, context, host, dpRepository);
        activity = listActivity;
    }
}
