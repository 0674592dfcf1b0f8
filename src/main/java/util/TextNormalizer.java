package util;

/**
 * Tidies label text for display on a single line: surrounding whitespace is dropped and each run
 * of inner whitespace (line breaks, tabs, repeated spaces) becomes one space.
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static CharSequence normalize(CharSequence text) {
        return text.toString().trim().replaceAll("\\s+", " ");
    }
}
