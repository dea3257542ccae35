/*
 * Both helpers throw NullPointerException with a message naming the parameter or expression;
 * throwParameterIsNull always throws, while checkValueNotNull throws only for a null value.
 */
package checks;

/** The null checks the Kotlin-compiled sequence code calls. */
public final class NullChecks {
    public static void throwParameterIsNull(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
