/*
 * Holds the state of one socket connection: two ChatSession executors, the SocketWrapper, a state
 * holder with its listeners, the ResponseMap and a queue of unsent messages. It reacts to
 * lifecycle events from SocketListener. initResources must run before disconnect or onStateChanged
 * can do their work, since those use the sessions and stateHolder. Entering CLOSING schedules a
 * 5000 ms timeout on scheduler that forces finalizeClosing if the socket is still CLOSING.
 * Reaching CLOSED cancels that timeout and runs finalizeClosing on sender, which sets CLOSED,
 * calls onHandled on every waiting response handler and empties the map.
 */
package socket;

import app.callback.ResultCallback2;

import logging.Logger;

import com.google.android.material.internal.c0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import executors.ExecutorFactory;
import executors.SocketPoolFactory;

import session.ChatSession;

import responses.ResponseMap;

public final class SocketHandler implements SocketEventHandler
{
    /**
     * sender runs incoming frames and closing finalization; scheduler runs outgoing sends,
     * disconnect and the closing timeout.
     */
    public ChatSession sender;
    public ChatSession scheduler;
    public SocketWrapper wrapper;
    public c0_2 stateHolder;
    public ResponseMap responseMap;
    public LinkedList<String> pendingMessages;
    public ExecutorFactory clientConfig;
    public SocketPoolFactory socketFactory;
    public ExecutorFactory executorFactory;
    /**
     * Non-null only between entering CLOSING and reaching CLOSED.
     */
    public SocketTask timeoutTask;
    
    /**
     * Every other field stays null until initResources runs; executorFactory, socketFactory and
     * clientConfig must be assigned before it.
     */
    public SocketHandler(final ResponseMap responseMap) {
        this.timeoutTask = null;
        this.responseMap = responseMap;
        this.pendingMessages = new LinkedList<String>();
    }
    
    public final void disconnect() {
        Logger.instance.debug("SocketHandler", "disconnect");
        // Queued on scheduler; SocketTask action 0 sets CLOSING and closes the WebSocket with code
        // 1000.
        this.scheduler.executeNow(new SocketTask(this, 0));
    }
    
    public final void initResources() {
        try {
            this.scheduler = this.executorFactory.createSession();
            this.sender = this.executorFactory.createSession();
            Objects.requireNonNull(this.socketFactory);
            // Created before SocketWrapper because the wrapper's constructor calls
            // onStateChanged(INIT), which returns early while stateHolder is null.
            this.stateHolder = new c0_2(15);
            Objects.requireNonNull(this.clientConfig);
            this.wrapper = new SocketWrapper(this);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including checked exceptions, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }
    
    public final void finalizeClosing() {
        c0_2 holder = this.stateHolder;
        // Null before initResources, in which case nothing is cleared.
        if (holder == null) {
            Logger.instance.debug("SocketHandler", "Can't finalizeClosing. Connection is closed.");
            return;
        }
        holder.o(SocketState.CLOSED);
        ResponseMap map = this.responseMap;
        Objects.requireNonNull(map);
        Logger logger = Logger.instance;
        logger.debug("ResponseMap",
                "onSocketClosed: sending event to all waiting requests. map = "
                + logger.sanitize(Arrays.toString(((ConcurrentHashMap) map.responses).keySet().toArray())));
        // Every handler still waiting gets onHandled before the map is cleared, so no request is
        // left pending after a close.
        for (ResponseHandler responseHandler : (Collection<ResponseHandler>) ((ConcurrentHashMap) map.responses).values()) {
            responseHandler.onHandled();
        }
        ((ConcurrentHashMap) map.responses).clear();
    }
    
    public final void onDisconnected(final String s, final int n) {
        c0_2 holder = this.stateHolder;
        Objects.requireNonNull(holder);
        Logger.instance.debug("SocketStateManager", "onDisconnected, reason " + s + " code " + n);
        // Iterates a copy of the listener list so a listener that unregisters itself inside
        // onProgress does not disturb the loop.
        synchronized (holder) {
            for (Iterator iterator = new ArrayList<>((List) holder.j).iterator(); iterator.hasNext();) {
                ResultCallback2 listener = (ResultCallback2) iterator.next();
                listener.onProgress(s, n);
            }
        }
    }
    
    public final void onStateChanged(final SocketState state) {
        if (this.stateHolder == null) {
            Logger.instance.debug("SocketHandler", "Can't change socket state. Connection is closed.");
            return;
        }
        Logger.instance.debug("SocketHandler", "onStateChanged newState " + state.name());
        // The new state is stored before the side effects below, so tasks they start see it.
        this.stateHolder.o(state);
        switch (state) {
            case CLOSED: {
                if (this.timeoutTask != null) {
                    // Cancels the pending CLOSING timeout so it cannot force a second
                    // finalization.
                    this.scheduler.cancel(this.timeoutTask);
                    this.timeoutTask = null;
                }
                this.sender.executeNow(new SocketTask(this, 2));
                break;
            }
            case CLOSING: {
                this.timeoutTask = new SocketTask(this, 1);
                // For example, if onClosed never arrives, the task runs after 5 seconds and
                // finalizes only if the state is still CLOSING; other states need no action here.
                this.scheduler.executeDeffered(this.timeoutTask, 5000L);
                break;
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
