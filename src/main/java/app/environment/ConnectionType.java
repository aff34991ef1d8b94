package app.environment;

/**
 * Which servers the messaging layer uses: production, the fixed alpha host or QA.
 */
public enum ConnectionType {
    PRODUCTION,
    ALPHA,
    QA;

    /**
     * The servers in use.
     */
    public static ConnectionType current = PRODUCTION;
}
