/*
 * Adapts a Retrofit category request to the listener held by a DownloadHolder: the response body,
 * which Retrofit leaves null for an error status, is passed to holder.callback, and failures are
 * only printed.
 */
package app.download;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryModel> {

    public final DownloadHolder holder;


    @Override
    public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {

        // A null holder.callback or an exception from the listener is caught here, so it does not
        // escape onResponse.
        try {
            holder.callback.onCategory(response.body());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public CategoryCallback(DownloadHolder holder){
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<CategoryModel> call, Throwable e) {

        e.printStackTrace();
    }
}
