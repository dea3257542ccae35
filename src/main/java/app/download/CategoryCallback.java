package app.download;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

import o9.b_2;
import o9.d_2;
import o9.n_2;

public class CategoryCallback implements d_2<CategoryModel> {

    /**
     * Shared holder whose callback receives the result.
     */
    public final DownloadHolder ids;


    @Override
    public void a(b_2<CategoryModel> call, n_2<CategoryModel> response) {

        try {
            // Any exception from the listener is caught and only logged.
            ids.callback.onCategory(response.b);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public CategoryCallback(DownloadHolder ids){
        this.ids = ids;
    }

    @Override
    public void b(b_2<CategoryModel> call, Throwable e) {

        e.printStackTrace();
    }
}
