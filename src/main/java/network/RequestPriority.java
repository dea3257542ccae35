package network;

/** Priority of a network.ApiRequest. */
public enum RequestPriority {
    MEDIUM
}
