package sj;

/**
 * Appends pieces of SQL text to a builder.
 */
public final class SqlBuilder {
    public static StringBuilder appendPairs(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }
}
