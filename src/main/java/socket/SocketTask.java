/*
 * Runnable for the three closing steps of a SocketHandler: starting a disconnect, enforcing the
 * closing timeout and finalizing the close, chosen by action.
 */
package socket;

import logging.Logger;

import java.util.Objects;

public final class SocketTask implements Runnable
{
    // 0 = disconnect, 1 = closing timeout, otherwise finalize closing
    public final int action;
    public final SocketHandler handler;
    
    public SocketTask(final SocketHandler handler, final int action) {
        this.action = action;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        SocketState closing = SocketState.CLOSING;
        switch (this.action) {
            case 0: {
                SocketWrapper wrapper = this.handler.wrapper;
                Objects.requireNonNull(wrapper);
                Logger.instance.debug("SocketWrapperOK", "Socket disconnect was called");
                // Without a WebSocket there is nothing to close, and the state stays unchanged.
                if (wrapper.webSocket != null) {
                    ((SocketHandler) wrapper.handler).onStateChanged(closing);
                    // 1000 is the WebSocket normal-closure code.
                    wrapper.webSocket.close(1000, "Disconnected by device");
                }
                return;
            }
            case 1: {
                SocketHandler socketHandler = this.handler;
                // Forces the close only if CLOSED has not arrived meanwhile; otherwise
                // finalizeClosing already ran.
                if (socketHandler.stateHolder.j() == closing) {
                    Logger.instance.debug("SocketHandler",
                            "onStateChanged timeout expired on state CLOSING. force closing socket. ");
                    socketHandler.finalizeClosing();
                }
                return;
            }
            default:
                // Reached from onStateChanged(CLOSED) with action 2.
                this.handler.finalizeClosing();
                return;
        }
    }
}
