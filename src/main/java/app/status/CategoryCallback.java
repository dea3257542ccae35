/*
 * Receives the category request result from Retrofit and passes the response body to the listener
 * held in the shared CategoryHolder. Failures, and any exception that listener throws, are only
 * printed.
 */
package app.status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

public class CategoryCallback implements Callback<CategoryModel> {

    public final CategoryHolder owner;

    public CategoryCallback(CategoryHolder categoryHolder) {
        this.owner = categoryHolder;
    }

    @Override
    public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
        try {
            // The listener is read from the holder when the response arrives, so it reaches
            // whichever fragment last called loadCategories.
            owner.fragment.onCategory(response.body());
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<CategoryModel> call, Throwable t) {
        t.printStackTrace();
    }

}
