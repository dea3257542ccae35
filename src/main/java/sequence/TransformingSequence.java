/*
 * Lazily maps each element of a wrapped sequence through a function. Nothing is transformed until
 * an iterator's next call, and each iterator takes a fresh iterator from the source.
 */
package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transform;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        this.sequence = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            public final Iterator<T> iterator;

            TransformingIterator() {
                this.iterator = TransformingSequence.this.sequence.iterator();
            }

            @Override
            public boolean hasNext() {
                // hasNext does not invoke transform.
                return this.iterator.hasNext();
            }

            @Override
            public R next() {
                // transform runs on every next call without caching, so iterating twice runs it
                // twice per element.
                return TransformingSequence.this.transform.invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
