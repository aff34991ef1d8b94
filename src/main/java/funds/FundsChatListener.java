package funds;

/** The screen that hosts the funds pages and the live chat shown on them. */
public interface FundsChatListener {
}
