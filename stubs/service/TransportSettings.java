/* Stand-in for the VPN SDK's transport settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package service;

public class TransportSettings {
}
