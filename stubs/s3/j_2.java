/* Stand-in for the VPN SDK's j_2 (part of the VPN SDK stand-in). */
package s3;

public class j_2 {
}
