package app.ads;

import app.callbacks.FullAdCallBack;

/**
 * Plain holder of a loaded flag, which starts false, and its callback.
 */
public class AdHolder {
    public boolean loaded=false;
    public FullAdCallBack callback;

}
