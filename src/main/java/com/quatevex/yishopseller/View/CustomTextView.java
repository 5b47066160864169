package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A category tab: setCheck(true) marks it as the chosen one (white with red text), false as a
 * plain tab (grey with dark text).
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheck(boolean check) {
        setSelected(check);
        setBackgroundColor(check ? Color.WHITE : Color.parseColor("#f2f2f2"));
        setTextColor(check ? Color.parseColor("#f23030") : Color.parseColor("#333333"));
    }
}
