package funds.cashin;

/**
 * The cash-in service: deposits go through {@link #api}, and the funds screen reads the limits
 * through {@link #service}, the same API.
 */
public final class CashInService {
    public final CashInAPI api;
    public final CashInAPI service;

    public CashInService(CashInAPI api) {
        this.api = api;
        this.service = api;
    }
}
