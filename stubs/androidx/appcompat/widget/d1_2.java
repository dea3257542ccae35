/* Stand-in for the VPN SDK's d1_2 (part of the VPN SDK stand-in). */
package androidx.appcompat.widget;

public class d1_2 {
}
