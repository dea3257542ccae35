/* Stand-in for the VPN SDK's class factory (also named reflection.Instantiator) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.reflect;

import spec.ClassSpec;

public class ClassFactory {
    public static final ClassFactory INSTANCE = new ClassFactory();

    public Object create(ClassSpec spec) throws Exception {
        return Class.forName(spec.getClassName()).getConstructor().newInstance();
    }
}
