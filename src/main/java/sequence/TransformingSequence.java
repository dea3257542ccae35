package sequence;

import functions.UnaryFunction;

import markers.ReadOnlyMarker;

import java.util.Iterator;

/**
 * Maps elements lazily. transform runs once per next() call, and its results are never cached.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final UnaryFunction<T, R> transform;

    public TransformingSequence(Sequence<? extends T> sequence, UnaryFunction<? super T, ? extends R> transform) {
        // The casts match the declared variance. The source only produces T, and transform only
        // takes T and yields R.
        this.sequence = (Sequence<T>) sequence;
        this.transform = (UnaryFunction<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, ReadOnlyMarker {
            public final Iterator<T> iterator;

            TransformingIterator() {
                this.iterator = TransformingSequence.this.sequence.iterator();
            }

            @Override
            public boolean hasNext() {
                // Only checks the source; transform is not invoked here.
                return this.iterator.hasNext();
            }

            @Override
            public R next() {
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
