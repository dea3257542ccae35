package app.download2;

import dalmenia.vconnect.freeplay.model.TwitterResponse;

/**
 * Casts each result to TwitterResponse before passing it to the delegate; any other type throws
 * ClassCastException.
 */
public class TwitterResponseSubscriber implements c8.f_2 {

    public final q8.a_2 delegate;

    /**
     * The AdsInitializer argument is ignored.
     */
    public TwitterResponseSubscriber(AdsInitializer adsInitializer, q8.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void A(Throwable e) {
        delegate.A(e);
    }

    @Override
    public void d() {
        delegate.d();
    }

    @Override
    public void F(Object model) {
        TwitterResponse s = (TwitterResponse) model;
        delegate.F(s);
    }

    /**
     * The subscription handle is discarded, so this subscriber cannot cancel.
     */
    @Override
    public void w(e8.b_2 d) {
    }
}
