/*
 * Makes a field that accepts at most six digits, shows them masked, and pushes the whole current
 * text to a single listener after every edit. The listener sees partial entries as well, so
 * callers compare the length with getTextLength to know when entry is complete.
 */
package cn.callazo.jucat.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A hidden 6-digit payment password field that reports its text on every change.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Shared by the length filter and getTextLength, so both always agree.
     */
    private static final int TEXT_LENGTH = 6;
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number class with the password variation gives a digit keyboard and masked
        // characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters from XML. The length filter cuts typed or pasted text
        // beyond six characters, so the listener never sees more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may be set after construction or never; edits made before it is set
                // are not reported again.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops the
     * reports.
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }
}
