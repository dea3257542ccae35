/* Stand-in for the VPN SDK's ControllerContinuation (part of the VPN SDK stand-in). */
package service;

public class ControllerContinuation {
}
