/* Stand-in for the VPN SDK's backend answer (also named api/models/requests.ApiResponse) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package responses;

public class ApiResponse {
    public String body = "";
    public int code;
}
