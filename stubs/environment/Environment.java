/* Stand-in for the VPN SDK's Environment (part of the VPN SDK stand-in). */
package environment;

public class Environment {
}
