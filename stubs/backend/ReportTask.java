/* Stand-in for the VPN SDK's ReportTask (part of the VPN SDK stand-in). */
package backend;

public class ReportTask {
}
