/*
 * Decorator for styled text: build passes the wrapped text and a ForegroundColorSpan of the given
 * colour to the base class's styled.
 */
package app.torlanix.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class ColoredText extends StyledText {
    private final StyledText inner;
    private final int color;

    public ColoredText(StyledText inner, int color) {
        this.inner = inner;
        this.color = color;
    }

    @Override
    public SpannableStringBuilder build() {
        return styled(inner, new ForegroundColorSpan(color));
    }
}
