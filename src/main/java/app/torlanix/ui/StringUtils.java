/*
 * isEmpty returns true for null text or text of length zero.
 */
package app.torlanix.ui;

public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
