package app.download2;

import android.app.Activity;

import com.google.gson.JsonObject;

import dalmenia.vconnect.freeplay.model.instastory.ModelFullDetail;
import dalmenia.vconnect.freeplay.model.instastory.ModelStory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The API facade over ApiClient's StoryApi: requests run on the io scheduler and their answers
 * reach the observer on the main thread.
 */
public class InstagramLoader {
    public static final String USER_AGENT = "Instagram 123.0.0.21.115 Android (28/9; 420dpi; 1080x2131; samsung; SM-G960F; starlte; samsungexynos9810; en_US; 188791674)";
    /**
     * Created by the first getInstance call; later calls ignore their activity argument.
     */
    public static InstagramLoader instance;
    public final StoryApi api;

    public InstagramLoader(Activity activity) {
        // Built only for what its constructor does; the object is not kept.
        new DownloadUtils(activity);
        api = ApiClient.instance.getStoryApi();
    }

    public static InstagramLoader getInstance(Activity activity) {
        if (instance == null) instance = new InstagramLoader(activity);
        return instance;
    }

    public static void init(Activity activity) {
        getInstance(activity);
    }

    /** The post JSON of a post or reel link. */
    public void loadPost(DisposableObserver<JsonObject> observer, String url, String cookie) {
        // Unlike the other loads, this one goes through ModelSubscriber rather than deliver.
        api.fetchUserInfo(url, cookie, USER_AGENT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber(this, observer));
    }

    /** The story tray of the users the session's user follows. */
    public void loadTray(DisposableObserver<ModelStory> observer, String cookie) {
        deliver(api.fetchStory("https://i.instagram.com/api/v1/feed/reels_tray/", cookie, USER_AGENT), observer);
    }

    /** The stories of one user; the observer may be used again for the next user. */
    public void loadStories(DisposableObserver<ModelFullDetail> observer, String userId, String cookie) {
        // userId goes into the path as given, without encoding.
        deliver(api.fetchFullStory("https://i.instagram.com/api/v1/users/" + userId + "/full_detail_info/", cookie, USER_AGENT), observer);
    }

    /** Runs the request on the io scheduler and hands its answer, error and end to the observer on the main thread. */
    private <T> void deliver(Observable<T> request, final DisposableObserver<T> observer) {
        // The observer is only forwarded to and never subscribed itself, which is why one observer
        // can serve the next user's request too.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T model) {
                observer.onNext(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                observer.onError(e);
            }
        }, new Action() {
            @Override
            public void run() {
                observer.onComplete();
            }
        });
    }
}
