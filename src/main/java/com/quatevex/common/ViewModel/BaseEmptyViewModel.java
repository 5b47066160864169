/*
 * Holds resource ids for an empty-list placeholder, defaulting title and image; type, subtitle and
 * button title start at 0.
 */
package com.quatevex.common.ViewModel;

import com.quatevex.common.ResourceIds;

public class BaseEmptyViewModel {
    public int type;
    public int title;
    public int subtitle;
    public int image;
    public int buttonTitle;

    public BaseEmptyViewModel() {
        title = ResourceIds.StringRes.emptyList;
        image = ResourceIds.DrawableRes.bg_empty_list;
    }
}
