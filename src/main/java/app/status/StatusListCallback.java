package app.status;

import o9.b_2;
import o9.d_2;
import o9.n_2;

import dalmenia.vconnect.freeplay.modedp.model.status_list.StatusListlModel;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

/**
 * Passes the loaded status list to the holder's activity, which must be an ActivityStatusList.
 */
public class StatusListCallback implements d_2<StatusListlModel> {

    public final StatusListHolder holder;

    public StatusListCallback(StatusListHolder statusListHolder) {
        this.holder = statusListHolder;
    }

    @Override
    public void a(b_2<StatusListlModel> call, n_2<StatusListlModel> response) {
        // The cast and the call sit inside try, so a wrong listener type or a null body is only
        // logged.
        try {
            ((ActivityStatusList) holder.listActivity).showStatuses(response.b);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void b(b_2<StatusListlModel> call, Throwable t) {
        t.printStackTrace();
    }

}
