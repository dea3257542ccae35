/* Stand-in for the VPN SDK's DownloadResultContinuation (part of the VPN SDK stand-in). */
package app.async;

public class DownloadResultContinuation {
}
