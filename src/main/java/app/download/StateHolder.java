/*
 * Plain mutable holder for a count, a message and a ready flag, with no logic.
 */
package app.download;

public class StateHolder {
    public int count;
    public String message;
    public boolean ready;
}
