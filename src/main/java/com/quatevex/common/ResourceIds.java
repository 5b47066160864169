/*
 * Maps the common module's resource names to the app's R constants, grouped by resource kind, so
 * common code reaches layouts, views, styles, animations, images and strings through one holder.
 */
package com.quatevex.common;

import com.lyzb.jbxsj.R;

/**
 * The common module's names for the app's resources.
 */
public final class ResourceIds {
    /**
     * Only constants; the class is never instantiated.
     */
    private ResourceIds() {
    }

    /**
     * Layouts of the common screens, dialogs and region rows.
     */
    public static final class LayoutIds {
        public static final int activity_common = R.layout.activity_common;
        public static final int activity_region = R.layout.activity_region;
        public static final int activity_scan = R.layout.activity_scan;
        public static final int dialog_common_confirm = R.layout.dialog_common_confirm;
        public static final int fragment_region_item = R.layout.fragment_region_item;
        public static final int fragment_region_selected_item = R.layout.fragment_region_selected_item;
        public static final int progressdialog_style1 = R.layout.progressdialog_style1;
    }

    /**
     * View ids inside the common layouts, named after their layout.
     */
    public static final class id {
        public static final int activity_common_fragment_container = R.id.activity_common_fragment_container;
        public static final int activity_common_offline_view = R.id.activity_common_offline_view;
        public static final int activity_common_toolbar = R.id.activity_common_toolbar;
        public static final int activity_scan_scannerView = R.id.activity_scan_scannerView;
        public static final int dialog_common_confirm_cancelButton = R.id.dialog_common_confirm_cancelButton;
        public static final int dialog_common_confirm_confirmButton = R.id.dialog_common_confirm_confirmButton;
        public static final int dialog_common_confirm_textView = R.id.dialog_common_confirm_textView;
        public static final int empty_view_button = R.id.empty_view_button;
        public static final int empty_view_imageView = R.id.empty_view_imageView;
        public static final int toolbar_common_titleTextView = R.id.toolbar_common_titleTextView;
    }

    /**
     * Two more view ids, kept apart from the id group.
     */
    public static final class ViewIds {
        public static final int image_loading_view = R.id.image_loading_view;
        public static final int text_loading_msg = R.id.text_loading_msg;
    }

    public static final class StyleRes {
        public static final int CustomProgressDialog = R.style.CustomProgressDialog;
    }

    public static final class AnimRes {
        public static final int rotate_animation = R.anim.rotate_animation;
    }

    /**
     * These images come from the mipmap folders, though the group is named DrawableRes.
     */
    public static final class DrawableRes {
        public static final int bg_empty_list = R.mipmap.bg_empty_list;
        public static final int bg_offline = R.mipmap.bg_offline;
    }

    public static final class StringRes {
        public static final int emptyList = R.string.emptyList;
        public static final int pleaseCheckYourNetwork = R.string.pleaseCheckYourNetwork;
        public static final int reload = R.string.reload;
        /**
         * Shown by CommonFragment.onRequestError's default toast.
         */
        public static final int requestFailed = R.string.requestFailed;
    }
}
