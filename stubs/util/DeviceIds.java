/* Stand-in for the VPN SDK's DeviceIds (part of the VPN SDK stand-in). */
package util;

public class DeviceIds {
}
