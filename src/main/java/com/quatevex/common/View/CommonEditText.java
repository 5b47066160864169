/*
 * An AppCompatEditText that shows a clear icon in its left or right compound-drawable slot while
 * it has focus and holds text, and empties the text when that icon is tapped. The view registers
 * itself as its own focus, touch and text-change listener, so the public setters for those
 * listeners only store the caller's listener, which is called after the view's own handling.
 * updateClearIcon picks the icon from the chosen slot, or a default drawable, and sizes it.
 * setClearIconVisible swaps the icon in or out of that slot.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quatevex.common.R;
import com.quatevex.common.adapter.TextWatcherAdapter;
import com.quatevex.common.util.ButtonUtils;

public class CommonEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnTouchListener, TextWatcherAdapter.TextChangeListener {
    private View.OnFocusChangeListener focusChangeListener;
    private View.OnTouchListener touchListener;
    private Drawable clearIcon;
    private ClearListener clearListener;
    /**
     * Which compound-drawable slot holds the clear icon; RIGHT unless changed.
     */
    private IconLocation iconLocation = IconLocation.RIGHT;

    protected TextWatcherAdapter.TextChangeListener textChangeListener;

    /**
     * Indexes follow getCompoundDrawables order (left, top, right, bottom), so LEFT is 0 and RIGHT
     * is 2.
     */
    public enum IconLocation {
        LEFT(0),
        RIGHT(2);

        // index into getCompoundDrawables()
        final int index;

        IconLocation(int idx) {
            index = idx;
        }
    }

    public CommonEditText(Context context) {
        super(context);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only when there is text; losing focus always hides it.
            setClearIconVisible(!ButtonUtils.isEmpty(getText().toString()));
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null)
            focusChangeListener.onFocusChange(v, hasFocus);
    }

    @Override
    public void onTextChanged(EditText v, String text) {
        // Visibility follows the text only while focused, so setText on an unfocused field leaves
        // the icon hidden.
        if (isFocused()) {
            setClearIconVisible(!ButtonUtils.isEmpty(text));
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(v, text);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit band runs from the inner edge of the icon to the view edge. For example,
            // width 400, right padding 20 and a 48 px icon give x from 332 to 400.
            int left = iconLocation == IconLocation.LEFT ? 0 : getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
            int right = iconLocation == IconLocation.LEFT ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();
            boolean tapped = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            if (tapped) {
                // Every event inside the band is consumed, but only ACTION_UP clears the text, so
                // down and move events there never reach the caller's touch listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearListener != null)
                        clearListener.onClear();
                }
                return true;
            }
        }

        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        } else {
            return false;
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Any drawable placed in the icon slot this way becomes the new clear icon.
        updateClearIcon();
    }

    public void setIconLocation(IconLocation location) {
        iconLocation = location;
        updateClearIcon();
    }

    public void setListener(ClearListener listener) {
        clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Stores the caller's listener rather than replacing the view's own, which init registered
        // on the superclass; onFocusChange forwards to it.
        focusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    public void setTextWatcherListener(TextWatcherAdapter.TextChangeListener listener) {
        textChangeListener = listener;
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Acts only when the slot's current state differs from the request, and keeps the other
        // three slots. Calling super skips updateClearIcon, so emptying the slot does not make it
        // load the default drawable into clearIcon.
        if (visible != (getDisplayedDrawable() != null)) {
            Drawable displayed = visible ? clearIcon : null;
            super.setCompoundDrawables(iconLocation == IconLocation.LEFT ? displayed : compoundDrawables[0],
                    compoundDrawables[1], iconLocation == IconLocation.RIGHT ? displayed : compoundDrawables[2], compoundDrawables[3]);
        }
    }

    private Drawable getDisplayedDrawable() {
        // A null result means the icon is hidden.
        return iconLocation != null ? getCompoundDrawables()[iconLocation.index] : null;
    }

    private void init() {
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
        // Captures any drawable already in the icon slot, for example from XML, before hiding it,
        // so that drawable is reused when text appears.
        updateClearIcon();
        setClearIconVisible(false);
    }

    private void updateClearIcon() {
        clearIcon = null;
        if (iconLocation != null) {
            clearIcon = getCompoundDrawables()[iconLocation.index];
        }
        if (clearIcon == null) {
            // Default icon, used when the chosen slot is empty.
            clearIcon = getResources().getDrawable(R.drawable.btn_clear_content_circled);
        }
        int width = clearIcon.getIntrinsicWidth();
        int height = clearIcon.getIntrinsicHeight();
        // Drawn at half its intrinsic size, for example 48×48 becomes 24×24, while the onTouch hit
        // area and the minimum height below use the full intrinsic size.
        clearIcon.setBounds(0, 0, width / 2, height / 2);
        int desiredHeight = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        // Raises the minimum height so the view fits the vertical padding plus the icon's full
        // height.
        if (getSuggestedMinimumHeight() < desiredHeight)
            setMinimumHeight(desiredHeight);
    }

    public interface ClearListener {
        void onClear();
    }
}
