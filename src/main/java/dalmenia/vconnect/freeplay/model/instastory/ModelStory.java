/*
 * Top-level Gson target holding a status string and the tray list. Each ModelTray in that list
 * carries a UserModel, which is reached through getTray().
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ModelStory implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("tray")
    private ArrayList<ModelTray> tray;

    public ArrayList<ModelTray> getTray() {
        return tray;
    }
}
