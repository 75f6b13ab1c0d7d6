/*
 * Base for text that builds itself into a SpannableStringBuilder; wrappers add one span each.
 */
package app.torlanix.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public abstract class StyledText {

    public abstract SpannableStringBuilder build();

    /**
     * Builds the inner text and spans its whole length. EXCLUSIVE_EXCLUSIVE keeps text added later
     * at either end outside the span.
     */
    static SpannableStringBuilder styled(StyledText inner, Object span) {
        SpannableStringBuilder text = inner.build();
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
