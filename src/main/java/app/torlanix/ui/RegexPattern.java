/*
 * Holds a regular expression compiled once when the object is built. Bad syntax throws
 * PatternSyntaxException at that point.
 */
package app.torlanix.ui;

import java.util.regex.Pattern;

final class RegexPattern {
    final Pattern pattern;

    RegexPattern(String regex) {
        pattern = Pattern.compile(regex);
    }
}
