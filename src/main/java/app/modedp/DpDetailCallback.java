package app.modedp;

import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;
import dalmenia.vconnect.freeplay.modedp.model.dp_detail.DpDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the DP detail answer to the screen's related grid; errors (an empty body too) are only logged. */
public class DpDetailCallback implements Callback<DpDetailModel> {
    public final DetailState state;

    public DpDetailCallback(DetailState state) {
        this.state = state;
    }

    @Override
    public void onResponse(Call<DpDetailModel> call, Response<DpDetailModel> response) {
        // The cast expects the host to be a LastDPActivity. A failed cast, or anything showRelated
        // throws, is caught and only logged.
        try {
            ((LastDPActivity) state.activity).showRelated(response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<DpDetailModel> call, Throwable t) {
        // A network failure is only logged, and the related grid stays as it was.
        t.printStackTrace();
    }
}
