/*
 * Holds two strings, a regular and a small variant, which can be set through the setters shown.
 */
package dalmenia.vconnect.freeplay.model;

public class Qrk_model_native {



    private String qrkntv;
    private String smallqrkntv;

    public void setQrkntv(String qrkntv) {
        this.qrkntv = qrkntv;
    }

    public void setSmallqrkntv(String smallqrkntv) {
        this.smallqrkntv = smallqrkntv;
    }

}
