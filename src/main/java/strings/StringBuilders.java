/*
 * Starts a StringBuilder with the given text; a null start appends "null".
 */
package strings;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder().append(start);
    }
}
