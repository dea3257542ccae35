/* Stand-in for the VPN SDK's CredentialsRequest (part of the VPN SDK stand-in). */
package models;

public class CredentialsRequest {
}
