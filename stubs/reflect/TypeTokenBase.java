/* Stand-in for the VPN SDK's Gson type token base (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeTokenBase<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
