/*
 * Retrofit callback for one DP page request; it reaches the list screen through the callback held
 * in the shared ListRequestState.
 */
package helpers;

import app.modedp.ListRequestState;

import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a page of DPs to the list screen; errors (an empty body too) are only logged. */
public class DpListResponseCallback implements Callback<DpListModel> {
    public final ListRequestState state;

    public DpListResponseCallback(ListRequestState state) {
        this.state = state;
    }

    @Override
    public void onResponse(Call<DpListModel> call, Response<DpListModel> response) {
        // Retrofit gives a null body for a non-success response, and onDpsLoaded receives it as
        // is; any exception from the cast or the handler is printed.
        try {
            ((ListDPActivity) state.callback).onDpsLoaded(response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<DpListModel> call, Throwable t) {
        t.printStackTrace();
    }
}
