/* Stand-in for the VPN SDK's RetrySettings (part of the VPN SDK stand-in). */
package setup;

public class RetrySettings {
}
