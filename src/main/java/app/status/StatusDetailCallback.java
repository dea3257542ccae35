/*
 * Retrofit callback for the status detail request. It reads the listener from the shared
 * StatusDetailHolder and passes the response body to it as an ActivityStatusDetail; failures are
 * only printed.
 */
package app.status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dalmenia.vconnect.freeplay.modedp.model.status_detail.StatusDetailModel;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusDetail;

public class StatusDetailCallback implements Callback<StatusDetailModel> {

    public final StatusDetailHolder holder;

    public StatusDetailCallback(StatusDetailHolder statusDetailHolder) {
        this.holder = statusDetailHolder;
    }

    @Override
    public void onResponse(Call<StatusDetailModel> call, Response<StatusDetailModel> response) {
        // A listener that is not an ActivityStatusDetail throws ClassCastException, which is
        // caught and printed like any exception from onDetailLoaded.
        try {
            ((ActivityStatusDetail) holder.listener).onDetailLoaded(response.body());
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusDetailModel> call, Throwable t) {
        t.printStackTrace();
    }

}
