/* Stand-in for the VPN SDK's TransportSettings (part of the VPN SDK stand-in). */
package service;

public class TransportSettings {
}
