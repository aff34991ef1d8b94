// Stand-in for kotlin.collections.EmptyList (obfuscated as tj.m_2).
package tj;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class m_2 {
    public static final List b = Collections.emptyList();

    private m_2() {
    }
}
