/*
 * A Gson-mapped wrapper that holds the single node under an edge's node key.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Edge implements Serializable {
    @SerializedName("node")
    private Node node;

    public Node getNode() {
        return node;
    }


}
