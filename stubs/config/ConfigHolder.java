/* Stand-in for the VPN SDK's config holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package config;

public class ConfigHolder {
    
}
