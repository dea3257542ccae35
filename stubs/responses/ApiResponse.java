/* Stand-in for the VPN SDK's ApiResponse (part of the VPN SDK stand-in). */
package responses;

public class ApiResponse {
}
