/* Stand-in for the VPN SDK's StepAction (part of the VPN SDK stand-in). */
package steps;

public class StepAction {
}
