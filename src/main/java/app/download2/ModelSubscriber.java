package app.download2;

import o6.r_2;

/**
 * Passes results on to the delegate after casting them; any value that is not an r_2 throws
 * ClassCastException.
 */
public class ModelSubscriber implements c8.f_2 {

    public final q8.a_2 delegate;

    /**
     * The AdsInitializer argument is ignored.
     */
    public ModelSubscriber(AdsInitializer adsInitializer, q8.a_2 delegate) {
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
        r_2 s = (r_2) model;
        delegate.F(s);
    }

    @Override
    public void w(e8.b_2 d) {
    }
}
