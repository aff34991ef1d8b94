package app.result;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import registry.RegistryEntry;

public abstract class ResultDispatcher {

    /**
     * Shared by all instances. Entries disappear once their elements are garbage collected, and
     * the set is not synchronized.
     */
    public static final Set registry = Collections.newSetFromMap(new WeakHashMap());
    public abstract Looper getLooper();

    //unsupported unless a subclass overrides it
    public boolean register(RegistryEntry result) {
        throw new UnsupportedOperationException();
    }

    //unsupported unless a subclass overrides it
    public void clear(){
        throw new UnsupportedOperationException();
    }
}
