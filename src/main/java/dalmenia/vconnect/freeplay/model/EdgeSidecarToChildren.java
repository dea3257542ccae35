package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * Child items of a multi-item post, read from the "edges" key.
 */
public class EdgeSidecarToChildren implements Serializable {
    @JsonKey("edges")
    private java.util.List<Edge> edges;

    public java.util.List<Edge> getEdges() {
        return edges;
    }
}
