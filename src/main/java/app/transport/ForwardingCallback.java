package app.transport;

/**
 * Passes both callback events on unchanged; the controller argument is not kept.
 */
public class ForwardingCallback implements d3.b_2 {
    public final d3.b_2 delegate;

    public ForwardingCallback(com.anchorfree.vpnsdk.vpnservice.h_2 vpnServiceController, d3.b_2 vpnCallback) {
        this.delegate = vpnCallback;
    }

    @Override
    public void a(f3.m_2 vpnException) {
        this.delegate.a(vpnException);
    }

    @Override
    public void b() {
        this.delegate.b();
    }
}
