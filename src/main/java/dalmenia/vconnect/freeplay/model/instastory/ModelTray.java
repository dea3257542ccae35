/*
 * One tray entry mapped by Gson: a string id, a media count, the owning UserModel and a list of
 * ModelItem entries. Only the user has a getter, so the items list is not exposed.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ModelTray implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("media_count")
    private int media_count;

    @SerializedName("user")
    private UserModel user;

    @SerializedName("items")
    private ArrayList<ModelItem> items;

    public UserModel getUser() {
        return user;
    }

}
