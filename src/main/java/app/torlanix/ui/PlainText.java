/*
 * StyledText with no styling: build returns a new builder over the text on each call.
 */
package app.torlanix.ui;

import android.text.SpannableStringBuilder;

public class PlainText extends StyledText {
    private final String text;

    public PlainText(String text) {
        this.text = text;
    }

    @Override
    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(text);
    }
}
