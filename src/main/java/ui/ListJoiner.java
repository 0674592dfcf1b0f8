package ui;

/**
 * Joins items into one separated string and splits such a string back into its parts.
 */
public final class ListJoiner {

    private ListJoiner() {
    }

    /**
     * Each item as String.valueOf gives it, e.g. [A, B] with "," gives "A,B"; no items give "".
     */
    public static String join(Iterable<?> items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }

    /**
     * The comma-separated parts of the string; an empty or null string has none.
     */
    public static String[] split(String joined) {
        if (joined == null || joined.isEmpty()) {
            return new String[0];
        }
        return joined.split(",");
    }
}
