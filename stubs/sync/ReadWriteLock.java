// Stand-in for a library's shared read/write lock object.
package sync;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A reentrant read/write lock. */
public final class ReadWriteLock extends ReentrantReadWriteLock {
}
