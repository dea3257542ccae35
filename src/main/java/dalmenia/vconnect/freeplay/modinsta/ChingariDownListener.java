package dalmenia.vconnect.freeplay.modinsta;

/**
 * Keeps the activity but adds no behaviour of its own.
 */
public class ChingariDownListener implements z3.c_2 {
    public final ChingariDownActivity activity;

    public ChingariDownListener(ChingariDownActivity activity) {
        this.activity = activity;
    }


}
