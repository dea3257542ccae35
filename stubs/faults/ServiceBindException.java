/* Stand-in for the VPN SDK's ServiceBindException (part of the VPN SDK stand-in). */
package faults;

public class ServiceBindException {
}
