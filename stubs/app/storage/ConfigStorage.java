/* Stand-in for the VPN SDK's ConfigStorage (part of the VPN SDK stand-in). */
package app.storage;

public class ConfigStorage {
}
