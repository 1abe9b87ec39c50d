/*
 * Capitalizes the character after every whitespace character and leaves the case of all others
 * alone, so "mIXED case" gives "MIXED Case", and leading spaces still capitalize the first letter.
 */
package unnamed;

/**
 * Text shown for titles and user names.
 */
public final class TextUtils2 {

    /** Upper-cases the first letter of each word, e.g. "funny cats" gives "Funny Cats"; null gives "". */
    public static String capitalizeWords(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
