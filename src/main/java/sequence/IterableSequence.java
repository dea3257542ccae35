package sequence;

import markers.ReadOnlyMarker;

import java.util.Iterator;

/**
 * Lets a Sequence be used where an Iterable is needed, such as a for-each loop.
 */
public final class IterableSequence implements Iterable<Object>, ReadOnlyMarker {
    public final Sequence sequence;

    public IterableSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call starts a fresh iteration of the underlying sequence.
        return this.sequence.iterator();
    }
}
