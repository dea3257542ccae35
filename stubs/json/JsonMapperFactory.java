/* Stand-in for the VPN SDK's JsonMapperFactory (part of the VPN SDK stand-in). */
package json;

public class JsonMapperFactory {
}
