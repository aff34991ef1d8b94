/*
 * Abstract supplier whose subclasses return a raw List of entries.
 */
package app.bootstrap;

import java.util.List;

public abstract class EntryProvider {

    public abstract List getEntries();
}
