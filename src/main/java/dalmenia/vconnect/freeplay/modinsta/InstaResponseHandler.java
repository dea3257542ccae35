package dalmenia.vconnect.freeplay.modinsta;

import dalmenia.vconnect.freeplay.model.ResponseModel;

import jsontypes.TypeTokenBase;

/**
 * Only carries the generic type ResponseModel for JSON parsing; the listener argument is ignored.
 */
public class InstaResponseHandler extends TypeTokenBase<ResponseModel> {
    public InstaResponseHandler(InstaMainActivity.InstaMainResponseListener listener) {
    }
}
