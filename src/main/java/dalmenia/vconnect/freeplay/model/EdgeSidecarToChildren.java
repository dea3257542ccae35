/*
 * A Gson-mapped holder for the list of edges under the edges key, which stays null if that key is
 * absent from the JSON.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EdgeSidecarToChildren implements Serializable {
    @SerializedName("edges")
    private java.util.List<Edge> edges;

    public java.util.List<Edge> getEdges() {
        return edges;
    }
}
