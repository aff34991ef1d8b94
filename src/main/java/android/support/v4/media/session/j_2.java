package android.support.v4.media.session;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Small bindings under one class (the app's own merged class, obfuscated name kept). l(View)
 * binds the toolbar include of the edit screens: l is its Toolbar (the include's root) and k the
 * save icon (img_save) on it. j_2(String, StateMachine) is a state machine's handler: k is the
 * machine, l the Handler of a thread of its own on which execute runs the machine's events.
 * reportEncoder() is the protobuf encoder of push delivery reports (X). welcomeCallback(...) hears
 * whether a conversation's list showed the welcome message (S).
 */
public final class j_2 implements Executor {
    public Object k;
    public Object l;

    private j_2(Object k, Object l) {
        this.k = k;
        this.l = l;
    }

    /** As ViewModelProvider: the owner's view model store and the factory that fills it. */
    public ViewModelStore store;
    public s0_2 factory;

    /** ViewModelProvider(owner, factory). */
    public j_2(ViewModelStoreOwner owner, s0_2 factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    /** ViewModelProvider.get: the owner's view model of this class, made by the factory the first time. */
    @SuppressWarnings("unchecked")
    public <T extends q0_2> T q(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        q0_2 existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            return (T) existing;
        }
        q0_2 created = factory.c(modelClass);
        store.put(key, created);
        return (T) created;
    }

    public static j_2 l(View toolbar) {
        return new j_2(toolbar.findViewById(R.id.img_save), toolbar);
    }

    /** A state machine's handler: starts the thread named name that the machine's events run on. */
    public j_2(String name, statemachine.StateMachine machine) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.k = machine;
        this.l = new Handler(thread.getLooper());
    }

    /** Runs the work on the state machine's thread. */
    @Override
    public void execute(Runnable work) {
        ((Handler) l).post(work);
    }

    /**
     * The answer to a welcome message offered to a conversation's list: l is the messages
     * repository (ams.core.ConversationRepository), k the welcome row's message.
     */
    public static j_2 welcomeCallback(Object repository, Object welcomeMessage) {
        return new j_2(welcomeMessage, repository);
    }

    /** The list showed the welcome row (shown) or not: a shown row is stored with the dialog's messages. */
    public void S(boolean shown) {
        if (shown) {
            ((ams.core.ConversationRepository) l).insertMessage((ams.core.ChatMessage) k, true).execute();
        }
    }

    /** The encoder of push delivery reports: X writes a report in protobuf form. */
    public static j_2 reportEncoder() {
        return new j_2((Object) null, (Object) null);
    }

    /**
     * Writes a reports.ReportModel's fields in protobuf wire form: a number as a varint (wire type
     * 0), anything else as its UTF-8 text (wire type 2, length first).
     */
    public void X(Object value, OutputStream out) throws IOException {
        for (Map.Entry<Integer, Object> field : ((reports.ReportModel) value).fields.entrySet()) {
            Object fieldValue = field.getValue();
            if (fieldValue instanceof Number) {
                writeVarint(out, (long) field.getKey() << 3);
                writeVarint(out, ((Number) fieldValue).longValue());
            } else {
                byte[] bytes = String.valueOf(fieldValue).getBytes(StandardCharsets.UTF_8);
                writeVarint(out, ((long) field.getKey() << 3) | 2);
                writeVarint(out, bytes.length);
                out.write(bytes);
            }
        }
    }

    private static void writeVarint(OutputStream out, long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
