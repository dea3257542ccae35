/*
 * Gson wrapper that holds a single UserModel under the "user" key and offers no accessor.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelUserDetail implements Serializable {

        @SerializedName("user")
        private UserModel user;

}
