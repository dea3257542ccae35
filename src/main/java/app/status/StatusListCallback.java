/*
 * Retrofit callback for the status list request. The response body goes to the listener stored in
 * the shared StatusListHolder, cast to ActivityStatusList, and failures are only printed.
 */
package app.status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dalmenia.vconnect.freeplay.modedp.model.status_list.StatusListlModel;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListCallback implements Callback<StatusListlModel> {

    public final StatusListHolder holder;

    public StatusListCallback(StatusListHolder statusListHolder) {
        this.holder = statusListHolder;
    }

    @Override
    public void onResponse(Call<StatusListlModel> call, Response<StatusListlModel> response) {
        // A listener of another type throws ClassCastException, which is caught and printed like
        // any exception from showStatuses.
        try {
            ((ActivityStatusList) holder.listener).showStatuses(response.body());
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListlModel> call, Throwable t) {
        t.printStackTrace();
    }

}
