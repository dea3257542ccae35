package sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can drop elements from its start.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    /**
     * Returns a sequence without the first {@code n} elements of this sequence.
     *
     * @param n the number of elements to drop.
     * @return the resulting sequence.
     */
    Sequence<T> drop(int n);
}
