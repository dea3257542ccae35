/* Stand-in for the VPN SDK's SerializableConfig (part of the VPN SDK stand-in). */
package app.model;

public class SerializableConfig {
}
