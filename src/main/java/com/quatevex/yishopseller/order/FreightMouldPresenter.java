/*
 * Loads freight templates: loadFreightMould asks the FreightMouldModel for a request and passes it
 * to the view to submit, and the raw response must later be fed to onFreightMouldResponse, which
 * lets the model parse it and then shows the list, the empty view or a message.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Model.FreightMouldModel;
import com.quatevex.yishopseller.ResponseModel.FreightMould.Model;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.callback.FreightMouldCallback;
import com.quatevex.yishopseller.view.ItemListView;

public class FreightMouldPresenter extends BaseLoader {
    private FreightMouldCallback model;
    private ItemListView view;

    public FreightMouldPresenter(ItemListView view) {
        this.view = view;
        model = new FreightMouldModel();
    }

    public void loadFreightMould() {
        sendRequest(model.freightMouldRequest());
    }

    public void sendRequest(HttpRequest request) {
        // An inactive view drops the request silently; loading is hidden before submitting.
        if (view.isActive()) {
            view.hideLoading();
            view.submitRequest(request);
        }
    }

    public void onFreightMouldResponse(int action, String response) {
        model.parseResponse(action, response, new GenericCallback<Model>() {
            @Override
            public void onResult(Model modelFreightMould) {
                // An empty list shows the empty view. data and list must be non-null.
                if (modelFreightMould.data.list.size() > 0) {
                    view.showList(modelFreightMould.data.list);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onMessage(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
