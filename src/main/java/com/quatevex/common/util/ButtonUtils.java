package com.quatevex.common.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lyzb.jbxsj.R;
import com.quatevex.common.constant.DialogViewType;

/**
 * View-tag helpers of the common module: a tapped view carries its DialogViewType and position,
 * so one click listener serves a whole dialog or list.
 */
public final class ButtonUtils {
    private ButtonUtils() {
    }

    public static void setViewType(View view, DialogViewType viewType) {
        view.setTag(R.id.tag_view_type, viewType);
    }

    public static DialogViewType getViewType(View view) {
        return (DialogViewType) view.getTag(R.id.tag_view_type);
    }

    public static void setPosition(View view, int position) {
        view.setTag(R.id.tag_view_position, position);
    }

    public static int getPosition(View view) {
        Object position = view.getTag(R.id.tag_view_position);
        return position == null ? -1 : (Integer) position;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * 0 keeps the text the layout gives.
     */
    public static void setTextResource(Button button, int textResId) {
        if (textResId != 0) {
            button.setText(textResId);
        }
    }

    /**
     * 0 keeps the layout's look; any other value is a text appearance style.
     */
    public static void setStyle(Button button, int style) {
        if (style != 0) {
            button.setTextAppearance(button.getContext(), style);
        }
    }

    public static class ToastUtil {
        public static void show(Context context, String text) {
            com.quatevex.common.util.toast.ToastUtil.show(context, text);
        }
    }
}
