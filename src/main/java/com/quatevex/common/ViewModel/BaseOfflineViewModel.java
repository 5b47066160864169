/*
 * Reuses the empty-state fields for a failed request, adding a network hint, a reload button and
 * type -1.
 */
package com.quatevex.common.ViewModel;

import com.quatevex.common.ResourceIds;

public class BaseOfflineViewModel extends BaseEmptyViewModel {

    public BaseOfflineViewModel() {
        image = ResourceIds.DrawableRes.bg_offline;
        title = ResourceIds.StringRes.requestFailed;
        subtitle = ResourceIds.StringRes.pleaseCheckYourNetwork;
        buttonTitle = ResourceIds.StringRes.reload;
        type = -1;
    }

}
