/* Stand-in for the VPN SDK's ServiceLocator (part of the VPN SDK stand-in). */
package app.di;

public class ServiceLocator {
}
