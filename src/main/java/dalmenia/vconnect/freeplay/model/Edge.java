package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * One entry of an edges list, wrapping a single media node.
 */
public class Edge implements Serializable {
    @JsonKey("node")
    private Node node;

    public Node getNode() {
        return node;
    }


}
