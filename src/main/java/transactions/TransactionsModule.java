package transactions;

/** The DI module of the transactions repository (TaggedDelegate's default kind provides it). */
public class TransactionsModule {
}
