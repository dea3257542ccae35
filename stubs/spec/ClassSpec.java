/* Stand-in for the VPN SDK's class reference (ClassSpec; also named factory.ClassSpec). */
package spec;

public class ClassSpec<T> {
    public final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    public static <T> ClassSpec<T> of(Class<T> cls) {
        return new ClassSpec<>(cls.getName());
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return className;
    }
}
