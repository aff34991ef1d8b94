package contract;

/** Loads what a funds screen shows: the user's balance, handed to the screen's updateBalance. */
public interface FundsLoader {
    void load();
}
