/* Stand-in for the VPN SDK's m_2 (part of the VPN SDK stand-in). */
package j3;

public class m_2 {
}
