package app.status;

import o9.b_2;
import o9.d_2;
import o9.n_2;

import dalmenia.vconnect.freeplay.modedp.model.status_detail.StatusDetailModel;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusDetail;

/**
 * Passes the detail response to the holder's activity, which must be an ActivityStatusDetail.
 */
public class StatusDetailCallback implements d_2<StatusDetailModel> {

    public final StatusDetailHolder holder;

    public StatusDetailCallback(StatusDetailHolder statusDetailHolder) {
        this.holder = statusDetailHolder;
    }

    @Override
    public void a(b_2<StatusDetailModel> call, n_2<StatusDetailModel> response) {
        // A ClassCastException, or an exception from onDetailLoaded, is caught and only printed.
        try {
            ((ActivityStatusDetail) holder.detailActivity).onDetailLoaded(response.b);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void b(b_2<StatusDetailModel> call, Throwable t) {
        t.printStackTrace();
    }

}
