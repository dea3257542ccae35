/* Stand-in for the VPN SDK's DownloadStartCallable (part of the VPN SDK stand-in). */
package app.async;

public class DownloadStartCallable {
}
