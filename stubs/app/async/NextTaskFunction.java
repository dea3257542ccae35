/* Stand-in for the VPN SDK's NextTaskFunction (part of the VPN SDK stand-in). */
package app.async;

public class NextTaskFunction {
}
