package app.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The password field, which keeps its input type where the form's eye button reads it. */
public class PasswordInput extends EditText {
    int inputType;

    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputType = getInputType();
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        inputType = type;
    }

    /** Shows the password: text with the visible-password variation (145). */
    void setTextNoMask() {
        setInputType(145);
    }

    /** Hides the password: text with the password variation (129). */
    void setTextMask() {
        setInputType(129);
    }
}
