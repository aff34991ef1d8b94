// Stand-in for the Kotlin standard library's sequence { } builder (a sequence made by a generator block).
package builders;

import java.util.Iterator;
import java.util.function.Supplier;

import sequences.ActionSequence;

/** A sequence whose values a generator yields; each iteration starts a new generator. */
public final class BlockSequence implements ActionSequence {
    public final Supplier<Iterator> block;
    public final int arity;

    public BlockSequence(Supplier<Iterator> block, int arity) {
        this.block = block;
        this.arity = arity;
    }

    @Override
    public Iterator iterator() {
        return block.get();
    }
}
