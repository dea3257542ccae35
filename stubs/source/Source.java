/* Stand-in for the VPN SDK's Source (part of the VPN SDK stand-in). */
package source;

public class Source {
}
