/*
 * Three modes, OPEN, CLOSE and ALL, with ordinals in declaration order.
 */
package infra;

public enum StateMode {
    OPEN,
    CLOSE,
    ALL;

}
