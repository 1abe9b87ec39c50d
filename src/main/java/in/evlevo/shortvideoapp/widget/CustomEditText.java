/*
 * All three standard View constructors pass straight to AppCompatEditText. The view can therefore
 * be created in code or inflated from XML, with or without a default style attribute.
 */
package in.evlevo.shortvideoapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search screen's keyword field; it behaves as a plain AppCompat EditText.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
