/* Stand-in for the VPN SDK's LibraryLoader (part of the VPN SDK stand-in). */
package natives;

public class LibraryLoader {
}
