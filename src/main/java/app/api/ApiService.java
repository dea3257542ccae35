/*
 * Declares the Retrofit calls for categories, lists and details of statuses and DPs. Each call
 * sends api_key and package_name as query parameters; the relative paths resolve against
 * ApiClient's base URL, which must end in "/".
 */
package app.api;

import dalmenia.vconnect.freeplay.modedp.model.category_model.CategoryModel;
import dalmenia.vconnect.freeplay.modedp.model.dp_detail.DpDetailModel;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpListModel;
import dalmenia.vconnect.freeplay.modedp.model.status_detail.StatusDetailModel;
import dalmenia.vconnect.freeplay.modedp.model.status_list.StatusListlModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The status/DP endpoints under the backend's base URL. */
public interface ApiService {
    /**
     * type picks which kind of category list comes back; search filters it.
     */
    @GET("categories.php")
    Call<CategoryModel> getCategories(@Query("api_key") String key, @Query("package_name") String pkg, @Query("type") String type, @Query("search") String search);

    /**
     * Pages are requested one page number at a time; category_id, search, sort and tag narrow the
     * list.
     */
    @GET("status_list.php")
    Call<StatusListlModel> getStatusList(@Query("api_key") String key, @Query("package_name") String pkg, @Query("category_id") int categoryId, @Query("page") int page, @Query("search") String search, @Query("sort") String sort, @Query("tag") String tag);

    /**
     * Fetches one status by its numeric id.
     */
    @GET("status_detail.php")
    Call<StatusDetailModel> getStatusDetail(@Query("api_key") String key, @Query("package_name") String pkg, @Query("id") int id);

    /**
     * Takes the same parameters as the status list, for DPs.
     */
    @GET("dp_list.php")
    Call<DpListModel> getDpList(@Query("api_key") String key, @Query("package_name") String pkg, @Query("category_id") int categoryId, @Query("page") int page, @Query("search") String search, @Query("sort") String sort, @Query("tag") String tag);

    @GET("dp_detail.php")
    Call<DpDetailModel> getDpDetail(@Query("api_key") String key, @Query("package_name") String pkg, @Query("id") int id);
}
