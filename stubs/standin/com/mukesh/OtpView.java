// Stand-in for com.mukesh.OtpView (otpview is not served): the code field; the code only reads its text.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Draws as a plain edit text, without the library's digit boxes.
 */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
