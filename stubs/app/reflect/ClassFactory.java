/* Stand-in for the VPN SDK's ClassFactory (part of the VPN SDK stand-in). */
package app.reflect;

public class ClassFactory {
}
