/*
 * setLinkText turns every match of the given pattern into a clickable span that carries the
 * matched text, and a click hands that text to the current listener. The listener is read at click
 * time, so it can be set before or after setLinkText.
 */
package app.torlanix.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/** A text view whose matches of a pattern are links reported to its listener. */
public class LinkifyTextView extends TextView {
    private OnTextLinkClickListener listener;

    interface OnTextLinkClickListener {
        void onTextLinkClick(View view, String url);
    }

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
        this.listener = listener;
    }

    void setLinkText(String text, RegexPattern pattern, final boolean underline) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = pattern.pattern.matcher(text);
        while (matcher.find()) {
            // Each span captures its own match, so two matches give two spans that report
            // different urls.
            final String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTextLinkClick(view, url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    // Underlining follows the flag passed to setLinkText, on top of the default
                    // link styling.
                    paint.setUnderlineText(underline);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces any earlier text and spans.
        setText(spannable);
    }

    /** The shared movement method that lets the link spans react to taps. */
    static final class LinkTouchMovement extends LinkMovementMethod {
        /**
         * Created once when the class loads; every getInstance call returns this same object.
         */
        private static final LinkTouchMovement instance = new LinkTouchMovement();

        public static LinkTouchMovement getInstance() {
            return instance;
        }
    }
}
