/*
 * Wraps another StyledText and builds it with a bold span applied, so wrappers can be stacked.
 */
package app.torlanix.ui;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class BoldText extends StyledText {
    private final StyledText inner;

    public BoldText(StyledText inner) {
        this.inner = inner;
    }

    @Override
    public SpannableStringBuilder build() {
        return styled(inner, new StyleSpan(Typeface.BOLD));
    }
}
