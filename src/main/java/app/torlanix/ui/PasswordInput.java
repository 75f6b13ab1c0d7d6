/*
 * EditText that remembers its last input type, including the one from its layout. It switches
 * between masked and visible password text.
 */
package app.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordInput extends EditText {
    /**
     * Updated in setInputType, so it also follows types set from outside this class.
     */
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

    // Text with the visible-password variation.
    void setTextNoMask() {
        setInputType(145);
    }

    // Text with the password variation.
    void setTextMask() {
        setInputType(129);
    }
}
