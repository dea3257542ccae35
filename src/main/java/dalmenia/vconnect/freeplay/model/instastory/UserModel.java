/*
 * Gson fills the three fields from the keys pk, full_name and profile_pic_url. getId returns pk as
 * a long, and the other getters return the strings as read, which are null when a key is absent.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A user of a story tray or a user detail.
 */
public class UserModel implements Serializable {
    @SerializedName("pk")
    private long pk;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public long getId() {
        return pk;
    }

    public String getFullName() {
        return full_name;
    }

    public String getProfilePicUrl() {
        return profile_pic_url;
    }
}
