package app.download;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryModel> {

    /**
     * Shared holder whose callback receives the result.
     */
    public final DownloadHolder ids;


    @Override
    public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {

        try {
            // Any exception from the listener is caught and only logged.
            ids.callback.onCategory(response.body());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public CategoryCallback(DownloadHolder ids){
        this.ids = ids;
    }

    @Override
    public void onFailure(Call<CategoryModel> call, Throwable e) {

        e.printStackTrace();
    }
}
