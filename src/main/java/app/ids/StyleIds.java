/*
 * Exposes one fixed int array with a single entry as a shared static constant whose elements stay
 * writable.
 */
package app.ids;

public final class StyleIds {
    public static final int[] ids = new int[] {
            2130969005
    };
}
