package client;

/** A connection to a service that calls are made on. */
public interface Client {
    boolean isConnected();

    void disconnect();
}
