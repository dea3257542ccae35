/* Stand-in for the VPN SDK's JsonProvider (part of the VPN SDK stand-in). */
package json;

public class JsonProvider {
}
