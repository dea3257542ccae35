/*
 * Subclassing TypeToken captures ResponseModel as a Gson type, so JSON can be parsed into that
 * model.
 */
package dalmenia.vconnect.freeplay.modinsta;

import dalmenia.vconnect.freeplay.model.ResponseModel;

import com.google.gson.reflect.TypeToken;

public class InstaResponseTypeToken extends TypeToken<ResponseModel> {
    public InstaResponseTypeToken(InstaMainActivity.InstaMainResponseListener listener) {
    }
}
