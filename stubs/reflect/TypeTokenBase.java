/* Stand-in for the VPN SDK's TypeTokenBase (part of the VPN SDK stand-in). */
package reflect;

public class TypeTokenBase {
}
