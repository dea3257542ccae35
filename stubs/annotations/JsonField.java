/* Stand-in for the VPN SDK's JSON key annotation (part of the VPN SDK stand-in). */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {
    String value();
}
