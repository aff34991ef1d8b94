// Stand-in for Firebase Messaging (MessagingClientEventExtension: the delivery report of a push message).
package reports;

import java.util.SortedMap;
import java.util.TreeMap;

/** A push delivery report: its numbered fields (Number or String values), in field order. */
public final class ReportModel {
    public final SortedMap<Integer, Object> fields = new TreeMap<>();
}
