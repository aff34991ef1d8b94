// Stand-in for kotlin.sequences.TransformingSequence (obfuscated as hk.p_2): a mapped sequence.
package hk;

import bk.l_2;

import java.util.Iterator;

/** The elements of a source sequence, each passed through a function as it is read. */
public final class p_2 implements Iterable {
    public final Iterable source;
    public final l_2 transformer;

    public p_2(Iterable source, l_2 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        final Iterator inner = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(inner.next());
            }
        };
    }
}
