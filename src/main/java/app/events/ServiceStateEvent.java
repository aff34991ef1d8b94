/*
 * One event class stands for eleven service and network state changes, told apart by the int kind.
 * The constructor turns the kind into the event's name through nameOf, and accept uses the same
 * kind to pick the matching EventHandler callback. Both the name and the dispatch follow from that
 * one value, fixed at construction.
 */
package app.events;

import app.connection.EventHandler;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;

public final class ServiceStateEvent extends BusEvent {

    /**
     * Codes outside 0 to 10 share BACKGROUND's branch, so kind 11 is named "BackgroundEvent".
     */
    private static String nameOf(int kind) {
        switch (kind) {
            case SEND_STATE: return "SendStateEvent";
            case DISCONNECT: return "DisconnectEvent";
            case SECONDARY_CONNECT: return "SecondaryConnectEvent";
            case SERVICE_ON: return "ServiceOnEvent";
            case SERVICE_OFF: return "ServiceOffEvent";
            case NETWORK_LOST: return "NetworkLostEvent";
            case NETWORK_AVAILABLE: return "NetworkAvailableEvent";
            case SOCKET_PROBLEM: return "SocketProblemEvent";
            case BACKGROUND_TIMEOUT: return "BackgroundTimeoutEvent";
            case FOREGROUND: return "ForegroundEvent";
            case BACKGROUND:
            default:
                return "BackgroundEvent";
        }
    }

    public final int kind;

    public ServiceStateEvent(int kind) {
        super(nameOf(kind));
        this.kind = kind;
    }

    @Override
    public void accept(EventVisitor visitor) {
        // The default label sits beside SOCKET_PROBLEM, so an unknown kind such as 11 goes to
        // onSocketProblem, not onBackground; label order inside a switch does not affect matching,
        // and each case ends in break.
        switch (kind) {
            case SEND_STATE: ((EventHandler) visitor).onSendState(this); break;
            case DISCONNECT: ((EventHandler) visitor).onDisconnect(this); break;
            case SECONDARY_CONNECT: ((EventHandler) visitor).onSecondaryConnect(this); break;
            case SERVICE_ON: ((EventHandler) visitor).onServiceOn(this); break;
            case SERVICE_OFF: ((EventHandler) visitor).onServiceOff(this); break;
            case NETWORK_LOST: ((EventHandler) visitor).onNetworkLost(this); break;
            case NETWORK_AVAILABLE: ((EventHandler) visitor).onNetworkAvailable(this); break;
            case SOCKET_PROBLEM:
            default: ((EventHandler) visitor).onSocketProblem(this); break;
            case BACKGROUND_TIMEOUT: ((EventHandler) visitor).onBackgroundTimeout(this); break;
            case FOREGROUND: ((EventHandler) visitor).onForeground(this); break;
            case BACKGROUND: ((EventHandler) visitor).onBackground(this); break;
        }
    }

    /**
     * Codes 0 to 10 are all distinct; a new kind needs a case in both nameOf and accept.
     */
    public static final int SEND_STATE = 7;
    public static final int DISCONNECT = 2;
    public static final int SECONDARY_CONNECT = 6;
    public static final int SERVICE_ON = 9;
    public static final int SERVICE_OFF = 8;
    public static final int NETWORK_LOST = 5;
    public static final int NETWORK_AVAILABLE = 4;
    public static final int SOCKET_PROBLEM = 10;
    public static final int BACKGROUND_TIMEOUT = 1;
    public static final int FOREGROUND = 3;
    public static final int BACKGROUND = 0;
}
