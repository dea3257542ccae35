package app.download2;

import dalmenia.vconnect.freeplay.model.TwitterResponse;

/**
 * Forwards errors and completion to the delegate unchanged, and casts each item to TwitterResponse
 * before passing it on.
 */
public class TwitterResponseSubscriber implements io.reactivex.Observer<Object> {

    public final io.reactivex.observers.DisposableObserver delegate;

    /**
     * The InstagramLoader argument is ignored.
     */
    public TwitterResponseSubscriber(InstagramLoader loader, io.reactivex.observers.DisposableObserver delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void onNext(Object model) {
        // Any item that is not a TwitterResponse throws ClassCastException here.
        TwitterResponse response = (TwitterResponse) model;
        delegate.onNext(response);
    }

    /**
     * The Disposable is neither kept nor passed to the delegate.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
