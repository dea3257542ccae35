/*
 * The two kinds of native ad; AdRecyclerAdapter builds an EnumSet of all of them as its preload
 * set.
 */
package nativeads;

public enum AdKind {
    ADVANCED_INSTALLAPP,
    ADVANCED_CONTENT
}
