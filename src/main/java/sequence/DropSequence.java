/*
 * Lazily skips a leading number of elements from a wrapped sequence. The constructor validates the
 * count, drop folds further drops into one count, and each iterator discards the skipped elements
 * only on its first hasNext or next call.
 */
package sequence;

import checks.NullChecks;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * A sequence that skips the first {@code count} elements of another sequence.
 */
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        if (sequence == null) {
            NullChecks.throwParameterIsNull("sequence");
            throw null;
        }

        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        // The fields are set before validation. A count of -2 throws with the message "count must
        // be non-negative, but was -2.".
        if (count >= 0) {
            return;
        }

        String message = "count must be non-negative, but was " + count + '.';
        throw new IllegalArgumentException(message);
    }

    @Override
    public Sequence<T> drop(int n) {
        int newCount = count + n;
        // Drop 3 then drop 2 gives one DropSequence of 5 over the original. If count + n overflows
        // past Integer.MAX_VALUE the sum turns negative, so this wraps the current sequence and
        // drops n more instead.
        return (newCount < 0) ? new DropSequence<>(this, n) : new DropSequence<>(sequence, newCount);
    }

    @Override
    public Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;

            public DropIterator(DropSequence<T> dropSequence) {
                iterator = dropSequence.sequence.iterator();
                remaining = dropSequence.count;
            }

            public final void skipRemaining() {
                // Once remaining reaches 0, later calls do no work, and a source shorter than
                // count is simply exhausted.
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                skipRemaining();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                skipRemaining();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new DropIterator(this);
    }
}
