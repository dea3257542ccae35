/* Stand-in for the VPN SDK's carrier load report step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package backend;

import bolts.Continuation;
import bolts.Task;
import app.async.ApiClient;
import requests.CarrierRequest;

public class ReportTask implements Continuation {
    public final ApiClient client;
    public final CarrierRequest request;
    public final int kind;

    public ReportTask(ApiClient client, CarrierRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
