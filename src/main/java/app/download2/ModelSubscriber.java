package app.download2;

import com.google.gson.JsonObject;

/**
 * Passes results on to the delegate after casting them; any value that is not a JsonObject throws
 * ClassCastException.
 */
public class ModelSubscriber implements io.reactivex.Observer<Object> {

    public final io.reactivex.observers.DisposableObserver delegate;

    /**
     * The InstagramLoader argument is ignored.
     */
    public ModelSubscriber(InstagramLoader loader, io.reactivex.observers.DisposableObserver delegate) {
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
        JsonObject json = (JsonObject) model;
        delegate.onNext(json);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
