/* Stand-in for the VPN SDK's transport environment (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package environment;

public class Environment {
}
