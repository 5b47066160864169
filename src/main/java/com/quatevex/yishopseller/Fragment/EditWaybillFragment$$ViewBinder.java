/*
 * Connects EditWaybillFragment's company row, chosen-company label, confirm text and
 * tracking-number field to views found by id in a source, and nulls them on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class EditWaybillFragment$$ViewBinder<T extends EditWaybillFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks each view up with findRequiredView and casts it to the target field's type. The quoted
     * field name accompanies each lookup and cast, and the fragment may use the fields only after
     * this returns.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_edit_waybill_logistics_companyRelativeLayout, "field 'mLogisticsCompanyRelativeLayout'");
        target.mLogisticsCompanyRelativeLayout = finder.castView(view, R.id.fragment_edit_waybill_logistics_companyRelativeLayout, "field 'mLogisticsCompanyRelativeLayout'");
        view = finder.findRequiredView(source, R.id.fragment_edit_waybill_logisitcs_company_valueTextView, "field 'mChoiceLogisticsTextView'");
        target.mChoiceLogisticsTextView = finder.castView(view, R.id.fragment_edit_waybill_logisitcs_company_valueTextView, "field 'mChoiceLogisticsTextView'");
        view = finder.findRequiredView(source, R.id.fragment_edit_waybill_confirmTextView, "field 'mConfirmTextView'");
        target.mConfirmTextView = finder.castView(view, R.id.fragment_edit_waybill_confirmTextView, "field 'mConfirmTextView'");
        view = finder.findRequiredView(source, R.id.fragment_edit_waybill_logisitcs_numEditView, "field 'mLogisticsNumEditText'");
        target.mLogisticsNumEditText = finder.castView(view, R.id.fragment_edit_waybill_logisitcs_numEditView, "field 'mLogisticsNumEditText'");
    }

    /**
     * Clears all four fields, so the fragment must not read them afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mLogisticsCompanyRelativeLayout = null;
        target.mChoiceLogisticsTextView = null;
        target.mConfirmTextView = null;
        target.mLogisticsNumEditText = null;
    }
}
