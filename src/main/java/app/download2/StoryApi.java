package app.download2;

import dalmenia.vconnect.freeplay.model.TwitterResponse;
import dalmenia.vconnect.freeplay.model.instastory.ModelFullDetail;
import dalmenia.vconnect.freeplay.model.instastory.ModelStory;

import o6.r_2;

import r9.c_2;
import r9.f_2;
import r9.i_2;
import r9.o_2;
import r9.x_2;

public interface StoryApi {

    /**
     * Each call takes a full URL plus raw Cookie and User-Agent headers, so the base URL is not
     * used for these requests.
     */
    @f_2
    c8.d_2<r_2> fetchUserInfo(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String ua);

    @f_2
    c8.d_2<ModelStory> fetchStory(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String ua);

    @f_2
    c8.d_2<ModelFullDetail> fetchFullStory(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String ua);

    /**
     * Sends the tweet id as a form field named "id" in a POST to the given URL.
     */
    @r9.e_2
    @o_2
    c8.d_2<TwitterResponse> submitTwitterId(@x_2 String url, @c_2("id") String tweetId);
}
