/*
 * Courier record that can be passed between Android components as a Parcelable. Every field is a
 * String, so flags such as state or is_checked and coordinates such as longitude arrive as text
 * like "2" or "0". writeToParcel writes the fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. That order is the only thing that
 * matches values to fields. choice_state is the one field with an initial value.
 */
package com.quatevex.yishopseller.ResponseModel.Courier;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierInfoModel implements Parcelable {

    public String user_name;
    public String user_id;

    public String mobile;

    public String nick_name;
    /**
     * sex : 0
     */

    public String sex;
    /**
     * address_code :
     */

    public String address_code;
    /**
     * distance : 0
     */

    public String distance;
    /**
     * address_info :
     */

    public String address_info;
    /**
     * image : image/default/201608/57b6af29b87eb.png
     */

    public String image;
    /**
     * longitude : 0
     */

    public String longitude;
    /**
     * latitude : 0
     */

    public String latitude;
    /**
     * state : 2
     */

    public String state;
    /**
     * allow_rush : 1
     */

    public String allow_rush;
    /**
     * credit_level :
     */

    public String credit_level;
    /**
     * is_checked : 1
     */

    public String is_checked;
    /**
     * is_used : 1
     */

    public String is_used;
    /**
     * is_validated : 0
     */

    public String is_validated;
    /**
     * is_allowed : 1
     */

    public String is_allowed;
    /**
     * if_busy : 0
     */

    public String if_busy;
    /**
     * real_id : 1
     */

    public String real_id;

    public String real_name;
    /**
     * real_address_code :
     */

    public String real_address_code;
    /**
     * real_address_info :
     */

    public String real_address_info;

    public String id_code;
    /**
     * card_pic1 : image/201610/5800208708e94.jpg
     */

    public String card_pic1;
    /**
     * card_pic2 : image/201610/5800208716336.jpg
     */

    public String card_pic2;
    /**
     * card_pic3 : image/201610/580020871d1b0.jpg
     */

    public String card_pic3;
    /**
     * check_state : 1
     */

    public String check_state;
    /**
     * real_type : 1
     */

    public String real_type;
    /**
     * real_type_str : 第三方配送员
     */

    public String real_type_str;

    /**
     * has_car : 1
     */

    public String has_car;

    //默认为0
    public String choice_state = "0";

    /**
     * No-arg constructor leaves every field null except choice_state, which keeps its "0"
     * initializer.
     */
    public CourierInfoModel() {
    }


    /**
     * Reads the 32 strings in exactly the order writeToParcel wrote them. Parcel values carry no
     * field names, so adding, removing or reordering a read here without the same change in
     * writeToParcel shifts every later value into the wrong field.
     */
    protected CourierInfoModel(Parcel in) {
        this.user_name = in.readString();
        this.user_id = in.readString();
        this.mobile = in.readString();
        this.nick_name = in.readString();
        this.sex = in.readString();
        this.address_code = in.readString();
        this.distance = in.readString();
        this.address_info = in.readString();
        this.image = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.state = in.readString();
        this.allow_rush = in.readString();
        this.credit_level = in.readString();
        this.is_checked = in.readString();
        this.is_used = in.readString();
        this.is_validated = in.readString();
        this.is_allowed = in.readString();
        this.if_busy = in.readString();
        this.real_id = in.readString();
        this.real_name = in.readString();
        this.real_address_code = in.readString();
        this.real_address_info = in.readString();
        this.id_code = in.readString();
        this.card_pic1 = in.readString();
        this.card_pic2 = in.readString();
        this.card_pic3 = in.readString();
        this.check_state = in.readString();
        this.real_type = in.readString();
        this.real_type_str = in.readString();
        this.has_car = in.readString();
        // choice_state is overwritten here, so its "0" default is not applied; if the writer sent
        // null, the field arrives as null.
        this.choice_state = in.readString();
    }

    /**
     * Static factory, named CREATOR as Android requires, that the framework uses to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<CourierInfoModel> CREATOR = new Creator<CourierInfoModel>() {
        @Override
        public CourierInfoModel createFromParcel(Parcel in) {
            return new CourierInfoModel(in);
        }

        @Override
        public CourierInfoModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CourierInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeString(this.user_id);
        dest.writeString(this.mobile);
        dest.writeString(this.nick_name);
        dest.writeString(this.sex);
        dest.writeString(this.address_code);
        dest.writeString(this.distance);
        dest.writeString(this.address_info);
        dest.writeString(this.image);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.state);
        dest.writeString(this.allow_rush);
        dest.writeString(this.credit_level);
        dest.writeString(this.is_checked);
        dest.writeString(this.is_used);
        dest.writeString(this.is_validated);
        dest.writeString(this.is_allowed);
        dest.writeString(this.if_busy);
        dest.writeString(this.real_id);
        dest.writeString(this.real_name);
        dest.writeString(this.real_address_code);
        dest.writeString(this.real_address_info);
        dest.writeString(this.id_code);
        dest.writeString(this.card_pic1);
        dest.writeString(this.card_pic2);
        dest.writeString(this.card_pic3);
        dest.writeString(this.check_state);
        dest.writeString(this.real_type);
        dest.writeString(this.real_type_str);
        dest.writeString(this.has_car);
        // choice_state goes last, matching its last read in the Parcel constructor.
        dest.writeString(this.choice_state);
    }
}
