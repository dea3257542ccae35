package app.download2;

import dalmenia.vconnect.freeplay.model.TwitterResponse;
import dalmenia.vconnect.freeplay.model.instastory.ModelFullDetail;
import dalmenia.vconnect.freeplay.model.instastory.ModelStory;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit endpoints that return RxJava2 Observables. The three GETs take a full address plus
 * Cookie and User-Agent header values and differ only in the type the body is parsed into. The
 * POST sends a form-encoded id field.
 */
public interface StoryApi {

    @GET
    Observable<JsonObject> fetchUserInfo(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String ua);

    @GET
    Observable<ModelStory> fetchStory(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String ua);

    @GET
    Observable<ModelFullDetail> fetchFullStory(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String ua);

    /**
     * The tweetId argument is sent in the request body as the form field named id.
     */
    @FormUrlEncoded
    @POST
    Observable<TwitterResponse> submitTwitterId(@Url String url, @Field("id") String tweetId);
}
