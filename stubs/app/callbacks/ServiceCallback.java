/* Stand-in for the VPN SDK's service callback (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.callbacks;

public interface ServiceCallback<T> {
    void accept(T value) throws Exception;
}
