package app.status;

import o9.b_2;
import o9.d_2;
import o9.n_2;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

/**
 * Hands the category response to the holder's fragment. Errors are only logged.
 */
public class CategoryCallback implements d_2<CategoryModel> {

    public final CategoryHolder owner;

    public CategoryCallback(CategoryHolder categoryHolder) {
        this.owner = categoryHolder;
    }

    @Override
    public void a(b_2<CategoryModel> call, n_2<CategoryModel> response) {
        try {
            // Any exception from the listener, including a null body, is caught so the response
            // callback cannot crash.
            owner.fragment.onCategory(response.b);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void b(b_2<CategoryModel> call, Throwable t) {
        t.printStackTrace();
    }

}
