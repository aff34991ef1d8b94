// Stand-in for androidx.collection.ArrayMap under the name the code uses (AndroidX, served by no
// registry here): a plain Map.
package collections;

import java.util.HashMap;

/** A map keyed by group name (ArrayMap's role). */
public class CompactMap<K, V> extends HashMap<K, V> {
}
