/*
 * Holds one image URL, which the row-click promo dialog passes to Glide's load.
 */
package dalmenia.vconnect.freeplay.model;

public class Qrk_model_full {

    private String qrkfull;

    public String getQrkfull() {
        return qrkfull;
    }

    public void setQrkfull(String qrkfull) {
        this.qrkfull = qrkfull;
    }

}
