/*
 * Lets the user preview the notification sounds for order taking and charge back. The chosen sound
 * names come from the host activity's intent extras. Each of the two layouts is tagged with a
 * ViewType, and onClick maps the tag to the matching play method. That method picks a raw resource
 * from the stored file name and plays it through one MediaPlayer field, which is replaced on every
 * play and released in onDestroy.
 */
package com.quatevex.yishopseller.Fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;

public class MusicAuditionFragment extends CommonFragment {
    private MediaPlayer mediaPlayer;
    private String orderTakingValue;
    private String chargeBackValue;


    @Bind(R.id.fragment_music_audition_orderTakingLayout)
    RelativeLayout orderTakingLayout;
    @Bind(R.id.fragment_music_audition_chargeBackLayout)
    RelativeLayout chargeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_music_audition;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Created here so mediaPlayer is non-null before any click, because playSound and
        // onDestroy call release on it without a null check.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.create_three);
        loadIntentExtras();
        bindClickListeners();
        return view;
    }

    private void loadIntentExtras() {
        Bundle bundle = getActivity().getIntent().getExtras();
        // When the bundle is empty, both values stay null and neither click plays anything.
        if (!AppUtils.isEmptyBundle(bundle)) {
            orderTakingValue = bundle.getString(ExtraKey.KEY_ORDER_TAKING.getKey());
            chargeBackValue = bundle.getString(ExtraKey.KEY_CHARGE_BACK.getKey());
        }
    }

    /**
     * Only an exact match counts: "create_three.wav" gives create_three, and any other name, such
     * as "create_six.wav" or a differently cased name, falls back to create_six. The caller only
     * passes values that passed the AppUtils.isEmptyText check.
     */
    private int getOrderTakingSoundRes(String value) {
        if (value.equals("create_three.wav")) {
            return R.raw.create_three;
        }

        return R.raw.create_six;
    }

    /**
     * Same rule as the order-taking lookup: only "cancel_three.wav" gives cancel_three, and every
     * other name gives cancel_six.
     */
    private int getChargeBackSoundRes(String value) {
        if (value.equals("cancel_three.wav")) {
            return R.raw.cancel_three;
        }

        return R.raw.cancel_six;
    }

    private void bindClickListeners() {
        orderTakingLayout.setOnClickListener(this);
        chargeBackLayout.setOnClickListener(this);

        // onClick reads these tags back with AppUtils.getViewStatus to tell the two layouts apart.
        AppUtils.setViewStatus(orderTakingLayout, ViewType.VIEW_TYPE_ORDER_TAKING);
        AppUtils.setViewStatus(chargeBackLayout, ViewType.VIEW_TYPE_CHARGE_BACK);
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewStatus(v);

        switch (viewType) {
            case VIEW_TYPE_ORDER_TAKING:
                playOrderTakingSound();
                break;
            case VIEW_TYPE_CHARGE_BACK:
                playChargeBackSound();
                break;
            default:
                break;
        }
    }

    private void playChargeBackSound() {
        if (!AppUtils.isEmptyText(chargeBackValue)) {
            playSound(getChargeBackSoundRes(chargeBackValue));
        }
    }

    private void playOrderTakingSound() {
        if (!AppUtils.isEmptyText(orderTakingValue)) {
            playSound(getOrderTakingSoundRes(orderTakingValue));
        }
    }

    /**
     * Releasing first ends any sound still playing, so a second click restarts playback instead of
     * overlapping it. A new player is then built for the chosen resource.
     */
    private void playSound(int soundRes) {
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getContext(), soundRes);
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }
}
