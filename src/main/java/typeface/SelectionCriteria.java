package typeface;

/**
 * How ChatDispatcher's font selection reads its candidate fonts (EngagementDetailsParser's type).
 */
public interface SelectionCriteria {
}
