/*
 * Appends strings to a StringBuilder in the order given and returns that same builder, so calls
 * can be chained; appendAll takes any number of pieces.
 */
package sql;

/**
 * Appends pieces of SQL text to a builder.
 */
public final class SqlBuilder {
    public static StringBuilder appendParts(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
