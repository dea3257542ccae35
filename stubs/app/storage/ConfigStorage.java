/* Stand-in for the VPN SDK's config storage (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.storage;

public class ConfigStorage {
}
