package tables;

/**
 * One table of the messaging database: its name and the statement that creates it.
 */
public interface Table {
    String getName();

    String getCreateStatement();
}
