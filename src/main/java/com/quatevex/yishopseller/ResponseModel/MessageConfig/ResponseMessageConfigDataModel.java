/*
 * Pairs one page of message settings with the paging data for that page.
 */
package com.quatevex.yishopseller.ResponseModel.MessageConfig;

import java.util.List;

public class ResponseMessageConfigDataModel {
    public ResponseMessageConfigPageModel page;
    public List<ResponseMessageConfigItemModel> list;
}
