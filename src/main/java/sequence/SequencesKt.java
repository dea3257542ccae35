/*
 * Joins a sequence's elements into one string, with defaults chosen through a bit mask in the way
 * Kotlin compiles default arguments.
 */
package sequence;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class SequencesKt extends SequenceBase {
    public static String joinToString(
            Sequence receiver,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1 transform,
            int mask
    ) {
        try {
            // The bits are: 1 for separator ", ", 2 for prefix "", 4 for postfix "", 8 for limit
            // -1 (no limit) and 16 for truncated "...". transform has no bit. Defaults are filled
            // in before the null checks, so omitted arguments pass them.
            if ((mask & 1) != 0) {
                separator = ", ";
            }
            String prefixValue = "";
            if ((mask & 2) != 0) {
                prefix = prefixValue;
            }
            if ((mask & 4) != 0) {
                postfix = prefixValue;
            }
            if ((mask & 8) != 0) {
                limit = -1;
            }
            if ((mask & 0x10) != 0) {
                truncated = "...";
            }
            if (receiver == null) {
                NullChecks.throwParameterIsNull("$this$joinToString");
                throw null;
            }
            if (separator == null) {
                NullChecks.throwParameterIsNull("separator");
                throw null;
            }
            if (prefix == null) {
                NullChecks.throwParameterIsNull("prefix");
                throw null;
            }
            if (postfix == null) {
                NullChecks.throwParameterIsNull("postfix");
                throw null;
            }
            if (truncated == null) {
                NullChecks.throwParameterIsNull("truncated");
                throw null;
            }
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) prefix);
            int count = 0;
            for (Iterator iterator = receiver.iterator(); iterator.hasNext(); ) {
                Object element = iterator.next();
                ++count;
                // The separator goes in before the limit test, so it also comes before the
                // truncation marker.
                if (count > 1) {
                    ((Appendable) builder).append(separator);
                }

                // For a, b, c with limit 2 and defaults: count 1 appends a, count 2 appends ", b",
                // and count 3 appends ", " and breaks. The code below then adds "...", giving "a,
                // b, ...". Limit 0 yields only the marker for a non-empty sequence.
                if (limit >= 0 && count > limit) {
                    break;
                } else {
                    StringsKt.appendElement(builder, element, transform);
                }
            }

            if (limit >= 0 && count > limit) {
                ((Appendable) builder).append((CharSequence) truncated);
            }

            ((Appendable) builder).append((CharSequence) postfix);
            String result = builder.toString();
            NullChecks.checkValueNotNull(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            return result;
        } catch (Throwable ex) {
            // Exceptions from the null checks pass through unchanged; rethrow only avoids
            // declaring checked ones.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it; Appendable.append declares IOException.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
