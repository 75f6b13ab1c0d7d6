package app.torlanix.ui;

import java.util.regex.Pattern;

/** A compiled pattern for the links of a text. */
final class RegexPattern {
    final Pattern pattern;

    RegexPattern(String regex) {
        pattern = Pattern.compile(regex);
    }
}
