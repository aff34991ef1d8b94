package repository;

/**
 * The dependency module that the balance repository's provider comes from (FundsTooltip's
 * provider kind checks it is there and builds the repository from the other two providers).
 */
public final class RepositoryModule {
}
