/* Stand-in for the VPN SDK's CredentialsLoadException (part of the VPN SDK stand-in). */
package app.exceptions;

public class CredentialsLoadException {
}
