/*
 * Extends the shared list binder for order lists. bind first lets the parent bind the three list
 * views, then looks up the search text field and the search button by id and casts them into the
 * fragment's fields. unbind clears the parent's fields first and then these two, mirroring bind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class BaseOrderListFragment$$ViewBinder<T extends BaseOrderListFragment> extends BaseDataListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both search views are required, so the layout must contain these ids as well as the list
    // ids.
    view = finder.findRequiredView(source, R.id.layout_search_orderEditText, "field 'searchKeyEditText'");
    target.searchKeyEditText = (EditText) finder.castView(view, R.id.layout_search_orderEditText, "field 'searchKeyEditText'");
    view = finder.findRequiredView(source, R.id.layout_search_searchImageButton, "field 'searchImageButton'");
    target.searchImageButton = (ImageButton) finder.castView(view, R.id.layout_search_searchImageButton, "field 'searchImageButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchKeyEditText = null;
    target.searchImageButton = null;
  }
}
