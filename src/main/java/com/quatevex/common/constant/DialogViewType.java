package com.quatevex.common.constant;

/**
 * Tags of the common module's dialog and region-picker buttons.
 */
public enum DialogViewType {
    VIEW_TYPE_DIALOG_CONFIRM,
    VIEW_TYPE_DIALOG_CANCEL,
    VIEW_TYPE_REGION,
    VIEW_TYPE_PLUS,
    VIEW_TYPE_SELECTED_REGION
}
