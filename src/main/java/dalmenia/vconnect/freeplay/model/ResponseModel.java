package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * Top-level response; the graph is null if the "graphql" key is absent.
 */
public class ResponseModel implements Serializable {
    @JsonKey("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
