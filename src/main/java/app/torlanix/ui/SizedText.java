/*
 * Wraps another StyledText and gives all its text one absolute size.
 */
package app.torlanix.ui;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

public class SizedText extends StyledText {
    private final StyledText inner;
    private final int size;

    public SizedText(StyledText inner, int size) {
        this.inner = inner;
        this.size = size;
    }

    @Override
    public SpannableStringBuilder build() {
        // true makes the size count in density-independent pixels, so 14 means 14dp.
        return styled(inner, new AbsoluteSizeSpan(size, true));
    }
}
