package sequence;

/**
 * Adds no members.
 */
public class SequenceBase {
}
