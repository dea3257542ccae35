/*
 * Wraps a Kotlin Sequence as a Java Iterable, so it can be used in for-each loops.
 */
package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class IterableSequence implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public IterableSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call asks the sequence for a new iterator.
        return this.sequence.iterator();
    }
}
