/*
 * Shows a shop's settings as one RecyclerView list of mixed rows. getItemViewType maps each model
 * class in items to a number from 0 to 12. onCreateViewHolder turns that number into the matching
 * inflated holder, and onBindViewHolder uses the same number to cast both holder and model and
 * call the matching bind method. Most clickable rows get the shared onItemClickListener and a
 * ViewType mark when created, but the end-time row gets them only when bound as expired. The
 * context saved during creation is what bindEndtime uses to resolve colours.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigAddressViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigBusinessHourViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigDetailAddressViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigEndtimeViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigInsureFeeViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigIntroductionViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigLogoViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigNameViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigPhoneViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigPosterViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigQrCodeViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigSystemFeeViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ShopConfigPlainViewHolder;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigAddressModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigBusinessHourModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigDetailAddressModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigEndtimeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigHeaderModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigInsureFeeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigIntroductionModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigLogoModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigNameModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigPhoneModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigPosterModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigQrCodeModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewShopConfigSystemFeeModel;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopConfigAdapter extends RecyclerView.Adapter {
    /**
     * Row models in display order. Each element must be one of the ViewShopConfig model classes
     * tested in getItemViewType, since the binders cast it to the class that its number stands
     * for.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Except for the end-time row, this is read when a holder is created, not when it is bound. It
     * must be set before the list first lays out, because rows created earlier keep whatever value
     * it had then, null included.
     */
    public View.OnClickListener onItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder. bindEndtime can use it because RecyclerView
     * creates a holder before it ever binds one.
     */
    private Context context;

    public ShopConfigAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These cases must match the numbers from getItemViewType one for one; a number with no
        // case leaves viewHolder null.
        switch (viewType) {
            case 0:
                viewHolder = createHeaderViewHolder(parent, inflater);
                break;
            case 1:
                viewHolder = createLogoViewHolder(parent, inflater);
                break;
            case 2:
                viewHolder = createNameViewHolder(parent, inflater);
                break;
            case 3:
                viewHolder = createIntroductionViewHolder(parent, inflater);
                break;
            case 4:
                viewHolder = createAddressViewHolder(parent, inflater);
                break;
            case 5:
                viewHolder = createDetailAddressViewHolder(parent, inflater);
                break;
            case 6:
                viewHolder = createPhoneViewHolder(parent, inflater);
                break;
            case 7:
                viewHolder = createBusinessHourViewHolder(parent, inflater);
                break;
            case 8:
                viewHolder = createQrCodeViewHolder(parent, inflater);
                break;
            case 9:
                viewHolder = createPosterViewHolder(parent, inflater);
                break;
            case 10:
                viewHolder = createInsureFeeViewHolder(parent, inflater);
                break;
            case 11:
                viewHolder = createSystemFeeViewHolder(parent, inflater);
                break;
            case 12:
                viewHolder = createEndtimeViewHolder(parent, inflater);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * The QR-code row is tappable from creation: it carries the QR-code mark and the shared
     * listener, even though bindQrCode sets nothing on it.
     */
    private RecyclerView.ViewHolder createQrCodeViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_qrcode, parent, false);
        ShopConfigQrCodeViewHolder qrCodeViewHolder = new ShopConfigQrCodeViewHolder(view);
        AppUtils.setViewStatus(qrCodeViewHolder.itemView, ViewType.VIEW_TYPE_QRCODE);
        qrCodeViewHolder.itemView.setOnClickListener(onItemClickListener);
        return qrCodeViewHolder;
    }

    /**
     * Insure-fee rows get no mark and no listener, so this adapter does not make them clickable.
     */
    private RecyclerView.ViewHolder createInsureFeeViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_insurefee, parent, false);
        return new ShopConfigInsureFeeViewHolder(view);
    }

    /**
     * Like the insure-fee row, the system-fee row is created without a mark or a listener.
     */
    private RecyclerView.ViewHolder createSystemFeeViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_systemfee, parent, false);
        return new ShopConfigSystemFeeViewHolder(view);
    }

    /**
     * Inflated bare, because bindEndtime decides on each bind whether this row is marked and
     * clickable.
     */
    private RecyclerView.ViewHolder createEndtimeViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_endtime, parent, false);
        return new ShopConfigEndtimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetched once, then cast in each case to the model class that getItemViewType paired with
        // the same number.
        Object item = items.get(position);

        // The number is worked out again from the item here. RecyclerView hands over a holder
        // created for that same number, which is what lets each holder cast succeed.
        switch (getItemViewType(position)) {
            //头部
            case 0: {
                bindHeader((ShopConfigPlainViewHolder) holder, (ViewShopConfigHeaderModel) item, position);
                break;
            }
            case 1: {
                bindLogo((ShopConfigLogoViewHolder) holder, (ViewShopConfigLogoModel) item, position);
                break;
            }
            case 2: {
                bindName((ShopConfigNameViewHolder) holder, (ViewShopConfigNameModel) item, position);
                break;
            }
            case 3: {
                bindIntroduction((ShopConfigIntroductionViewHolder) holder, (ViewShopConfigIntroductionModel) item, position);
                break;
            }
            case 4: {
                bindAddress((ShopConfigAddressViewHolder) holder, (ViewShopConfigAddressModel) item, position);
                break;
            }
            case 5: {
                bindDetailAddress((ShopConfigDetailAddressViewHolder) holder, (ViewShopConfigDetailAddressModel) item, position);
                break;
            }
            case 6: {
                bindPhone((ShopConfigPhoneViewHolder) holder, (ViewShopConfigPhoneModel) item, position);
                break;
            }
            case 7: {
                bindBusinessHour((ShopConfigBusinessHourViewHolder) holder, (ViewShopConfigBusinessHourModel) item, position);
                break;
            }
            case 8: {
                bindQrCode((ShopConfigQrCodeViewHolder) holder, (ViewShopConfigQrCodeModel) item, position);
                break;
            }
            case 9: {
                bindPoster((ShopConfigPosterViewHolder) holder, (ViewShopConfigPosterModel) item, position);
                break;
            }
            case 10: {
                bindInsureFee((ShopConfigInsureFeeViewHolder) holder, (ViewShopConfigInsureFeeModel) item, position);
                break;
            }
            case 11: {
                bindSystemFee((ShopConfigSystemFeeViewHolder) holder, (ViewShopConfigSystemFeeModel) item, position);
                break;
            }
            case 12: {
                bindEndtime((ShopConfigEndtimeViewHolder) holder, (ViewShopConfigEndtimeModel) item, position);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Binds nothing. The QR-code row keeps the content it was inflated with, and its click setup
     * was done in createQrCodeViewHolder.
     */
    private void bindQrCode(ShopConfigQrCodeViewHolder qrCodeViewHolder, ViewShopConfigQrCodeModel item, int position) {

    }

    /**
     * Tests the model classes in a fixed order and returns the first match, so if one model class
     * extended another, the one listed earlier would win. These numbers must stay in step with
     * both switches above.
     */
    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);

        // Stays -1 when the item is none of the listed model classes.
        int viewType = -1;
        if (item instanceof ViewShopConfigHeaderModel) {
            viewType = 0;
        } else if (item instanceof ViewShopConfigLogoModel) {
            viewType = 1;
        } else if (item instanceof ViewShopConfigNameModel) {
            viewType = 2;
        } else if (item instanceof ViewShopConfigIntroductionModel) {
            viewType = 3;
        } else if (item instanceof ViewShopConfigAddressModel) {
            viewType = 4;
        } else if (item instanceof ViewShopConfigDetailAddressModel) {
            viewType = 5;
        } else if (item instanceof ViewShopConfigPhoneModel) {
            viewType = 6;
        } else if (item instanceof ViewShopConfigBusinessHourModel) {
            viewType = 7;
        } else if (item instanceof ViewShopConfigQrCodeModel) {
            viewType = 8;
        } else if (item instanceof ViewShopConfigPosterModel) {
            viewType = 9;
        } else if (item instanceof ViewShopConfigInsureFeeModel) {
            viewType = 10;
        } else if (item instanceof ViewShopConfigSystemFeeModel) {
            viewType = 11;
        } else if (item instanceof ViewShopConfigEndtimeModel) {
            viewType = 12;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Text rows such as this one copy the model's value straight into the holder's textView, with
     * no formatting or empty-value handling.
     */
    private void bindAddress(ShopConfigAddressViewHolder addressViewHolder, ViewShopConfigAddressModel item, int position) {
        addressViewHolder.textView.setText(item.value);
    }

    /**
     * Same plain copy as the address row.
     */
    private void bindBusinessHour(ShopConfigBusinessHourViewHolder businessHourViewHolder, ViewShopConfigBusinessHourModel item, int position) {
        businessHourViewHolder.textView.setText(item.value);
    }

    private void bindDetailAddress(ShopConfigDetailAddressViewHolder detailAddressViewHolder, ViewShopConfigDetailAddressModel item, int position) {
        detailAddressViewHolder.textView.setText(item.value);
    }

    /**
     * The header row takes nothing from its model, so its look comes entirely from the layout it
     * was inflated with.
     */
    private void bindHeader(ShopConfigPlainViewHolder shopConfigPlainViewHolder, ViewShopConfigHeaderModel item, int position) {

    }

    private void bindIntroduction(ShopConfigIntroductionViewHolder introductionViewHolder, ViewShopConfigIntroductionModel item, int position) {
        introductionViewHolder.textView.setText(item.value);
    }

    /**
     * Fee rows write into itemValue rather than textView, since that is the field their holders
     * expose.
     */
    private void bindInsureFee(ShopConfigInsureFeeViewHolder insureFeeViewHolder, ViewShopConfigInsureFeeModel item, int position) {
        insureFeeViewHolder.itemValue.setText(item.value);
    }

    private void bindSystemFee(ShopConfigSystemFeeViewHolder systemFeeViewHolder, ViewShopConfigSystemFeeModel item, int position) {
        systemFeeViewHolder.itemValue.setText(item.value);
    }

    /**
     * Picks the row's look from item.isExpired. Exactly 1 gives the themePrimary colour, a
     * trailing mipmap.gant icon, the end-time mark and the shared listener; any other value, such
     * as 0 or 2, gives colorThree and no icon. Both branches set the colour and the icon, so a
     * recycled row never keeps the other branch's styling.
     */
    private void bindEndtime(ShopConfigEndtimeViewHolder endtimeViewHolder, ViewShopConfigEndtimeModel item, int position) {
        if (item.isExpired == 1) {
            endtimeViewHolder.itemValue.setText(item.value);
            endtimeViewHolder.itemValue.setTextColor(context.getResources().getColor(R.color.themePrimary));
            endtimeViewHolder.itemValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gant, 0);
            AppUtils.setViewStatus(endtimeViewHolder.itemView, ViewType.VIEW_TYPE_ENDTIME);
            // Attached here rather than at creation, so only rows bound with isExpired equal to 1
            // receive the listener.
            endtimeViewHolder.itemView.setOnClickListener(onItemClickListener);
        } else {
            endtimeViewHolder.itemValue.setText(item.value);
            endtimeViewHolder.itemValue.setTextColor(context.getResources().getColor(R.color.colorThree));
            endtimeViewHolder.itemValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Skips the image load when the view already shows this value. The last loaded value is kept
     * as a tag under tag_adapter_image. Rebinding a row whose tag equals item.value does nothing,
     * a recycled view tagged with another value reloads, and a freshly inflated view with no tag
     * always loads.
     */
    private void bindLogo(ShopConfigLogoViewHolder logoViewHolder, ViewShopConfigLogoModel item, int position) {
        if (logoViewHolder.imageView.getTag(R.id.tag_adapter_image) == null
                || !logoViewHolder.imageView.getTag(R.id.tag_adapter_image).equals(item.value)) {
            // The tag is written before the load starts, so the next bind compares against the
            // value now being loaded even if that load has not finished.
            logoViewHolder.imageView.setTag(R.id.tag_adapter_image, item.value);
            // The tag keeps the raw value while the loader gets the AppUtils.toAbsoluteUrl form,
            // so the skip check always compares raw values.
            ImageLoader.load(AppUtils.toAbsoluteUrl(item.value), logoViewHolder.imageView);
        }
    }

    /**
     * Same tag check as bindLogo. Here the tag is written after the load call, which ends in the
     * same tag state because both steps run in this one call.
     */
    private void bindPoster(ShopConfigPosterViewHolder posterViewHolder, ViewShopConfigPosterModel item, int position) {
        if (posterViewHolder.imageView.getTag(R.id.tag_adapter_image) == null
                || !posterViewHolder.imageView.getTag(R.id.tag_adapter_image).equals(item.value)) {
            ImageLoader.load(AppUtils.toAbsoluteUrl(item.value), posterViewHolder.imageView);
            posterViewHolder.imageView.setTag(R.id.tag_adapter_image, item.value);
        }
    }

    private void bindName(ShopConfigNameViewHolder nameViewHolder, ViewShopConfigNameModel item, int position) {
        nameViewHolder.textView.setText(item.value);
    }

    /**
     * An empty value shows the placeholder 未设置 ("not set") instead of a blank row;
     * AppUtils.isEmptyText decides what counts as empty.
     */
    private void bindPhone(ShopConfigPhoneViewHolder phoneViewHolder, ViewShopConfigPhoneModel item, int position) {
        if (AppUtils.isEmptyText(item.value)) {
            phoneViewHolder.textView.setText("未设置");
        } else {
            phoneViewHolder.textView.setText(item.value);
        }
    }

    /**
     * Address row: marked with the address view type and given the shared listener at creation, so
     * it is tappable whatever it is later bound with.
     */
    private RecyclerView.ViewHolder createAddressViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_address, parent, false);
        ShopConfigAddressViewHolder addressViewHolder = new ShopConfigAddressViewHolder(view);
        AppUtils.setViewStatus(addressViewHolder.itemView, ViewType.VIEW_TYPE_ADDRESS);
        addressViewHolder.itemView.setOnClickListener(onItemClickListener);
        return addressViewHolder;
    }

    /**
     * The mark and listener are set on the inflated view itself. The address holder built here
     * only serves to reach itemView, and the business-hour holder returned wraps that same view,
     * so it carries both.
     */
    private RecyclerView.ViewHolder createBusinessHourViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_business_hour, parent, false);
        ShopConfigAddressViewHolder businessHourValue = new ShopConfigAddressViewHolder(view);

        AppUtils.setViewStatus(businessHourValue.itemView, ViewType.VIEW_TYPE_BUSINESS_HOUR);
        businessHourValue.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigBusinessHourViewHolder(view);
    }

    /**
     * As in the other create methods below, the returned holder is a second one over the same
     * view, which already carries the mark and the listener.
     */
    private RecyclerView.ViewHolder createDetailAddressViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_detail_address, parent, false);
        ShopConfigDetailAddressViewHolder detailAddress = new ShopConfigDetailAddressViewHolder(view);
        AppUtils.setViewStatus(detailAddress.itemView, ViewType.VIEW_TYPE_DETAIL_ADDRESS);
        detailAddress.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigDetailAddressViewHolder(view);
    }

    /**
     * The header uses the plain holder type and gets neither a mark nor a listener, so it is never
     * clickable.
     */
    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_header, parent, false);
        return new ShopConfigPlainViewHolder(view);
    }

    /**
     * Introduction row: introduction mark plus the shared listener.
     */
    private RecyclerView.ViewHolder createIntroductionViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_introduction, parent, false);
        ShopConfigIntroductionViewHolder introduction = new ShopConfigIntroductionViewHolder(view);
        AppUtils.setViewStatus(introduction.itemView, ViewType.VIEW_TYPE_INTRODUCTION);
        introduction.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigIntroductionViewHolder(view);
    }

    /**
     * Logo row: logo mark plus the shared listener; bindLogo later only loads the image.
     */
    private RecyclerView.ViewHolder createLogoViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_logo, parent, false);
        ShopConfigLogoViewHolder logoNotifyViewHolder = new ShopConfigLogoViewHolder(view);
        AppUtils.setViewStatus(logoNotifyViewHolder.itemView, ViewType.VIEW_TYPE_LOGO);
        logoNotifyViewHolder.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigLogoViewHolder(view);
    }

    /**
     * Poster row: poster mark plus the shared listener; bindPoster only loads the image.
     */
    private RecyclerView.ViewHolder createPosterViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_poster, parent, false);
        ShopConfigPosterViewHolder posterViewHolder = new ShopConfigPosterViewHolder(view);
        AppUtils.setViewStatus(posterViewHolder.itemView, ViewType.VIEW_TYPE_POSTER);
        posterViewHolder.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigPosterViewHolder(view);
    }

    /**
     * Name row: name mark plus the shared listener.
     */
    private RecyclerView.ViewHolder createNameViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_name, parent, false);
        ShopConfigNameViewHolder name = new ShopConfigNameViewHolder(view);
        AppUtils.setViewStatus(name.itemView, ViewType.VIEW_TYPE_NAME);
        name.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigNameViewHolder(view);
    }

    /**
     * Phone row: phone mark plus the shared listener, so a row showing the placeholder is still
     * tappable.
     */
    private RecyclerView.ViewHolder createPhoneViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_shop_config_item_phone, parent, false);
        ShopConfigPhoneViewHolder phone = new ShopConfigPhoneViewHolder(view);
        AppUtils.setViewStatus(phone.itemView, ViewType.VIEW_TYPE_PHONE);
        phone.itemView.setOnClickListener(onItemClickListener);
        return new ShopConfigPhoneViewHolder(view);
    }
}
