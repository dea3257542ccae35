/*
 * Shared static slot holding the category search keyword and the listener that receives the
 * result.
 */
package app.status;

import app.download.CategoryListener;

public class CategoryHolder {

    public static CategoryHolder instance;

    public String searchKeyword;
    public CategoryListener fragment;

}
