/*
 * Extends StatusAdapter only to keep a reference to the owning ActivityStatusList; items,
 * favorites helper and callback go straight to the parent constructor, and showStatuses builds it
 * once.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Context;

import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import app.download.VideoDbHelper;

import java.util.ArrayList;

public class StatusListAdapter extends StatusAdapter {
    /**
     * The list screen that created this adapter, kept next to the callback given to the parent.
     */
    public final ActivityStatusList activity;

    public StatusListAdapter(ActivityStatusList act,
                             ArrayList<Statusitem> items,
                             Context ctx,
                             VideoDbHelper favDb,
                             ActivityCallback callback) {
        super(items, ctx, favDb, callback);
        this.activity = act;
    }
}
