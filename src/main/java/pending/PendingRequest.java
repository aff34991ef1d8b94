package pending;

/** A file transfer the file sharing manager (manager) waits on: its brand, target and request id. */
public final class PendingRequest {
    public final Object manager;
    public final Object brandId;
    public final Object targetId;
    public final int requestId;

    public PendingRequest(Object manager, Object brandId, Object targetId, int requestId) {
        this.manager = manager;
        this.brandId = brandId;
        this.targetId = targetId;
        this.requestId = requestId;
    }
}
