package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import org.json.JSONArray;

/**
 * The generator of a JSON array's sequence: each run yields the array's values in order (the
 * second constructor argument is the compiled coroutine's continuation, unused here).
 */
public final class ActionIterator implements Supplier<Iterator> {
    public final JSONArray array;

    public ActionIterator(JSONArray array, Object continuation) {
        this.array = array;
    }

    @Override
    public Iterator get() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < array.length();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return array.opt(index++);
            }
        };
    }
}
