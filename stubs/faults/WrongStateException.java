/* Stand-in for the VPN SDK's WrongStateException (part of the VPN SDK stand-in). */
package faults;

public class WrongStateException {
}
