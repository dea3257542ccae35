/* Stand-in for the VPN SDK's RepositoryItem (part of the VPN SDK stand-in). */
package app.vpn;

public class RepositoryItem {
}
