/*
 * Gson target for an object whose "candidates" key holds a list of ModelCandidates; the getter
 * returns that list itself, or null when the key is absent.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ImageVersionModel implements Serializable {

    @SerializedName("candidates")
    private ArrayList<ModelCandidates> candidates;

    public ArrayList<ModelCandidates> getCandidates() {
        return candidates;
    }
}
