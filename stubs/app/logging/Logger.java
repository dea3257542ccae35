/* Stand-in for the VPN SDK's Logger (part of the VPN SDK stand-in). */
package app.logging;

public class Logger {
}
