/*
 * Contract through which a loaded category model is handed to whoever asked for it.
 */
package app.download;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;

public interface CategoryListener {

    void onCategory(CategoryModel model);
}
