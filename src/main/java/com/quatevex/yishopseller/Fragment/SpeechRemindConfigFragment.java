/*
 * Shows the seller's alert settings and sends changes back to the server: the alert volume, and
 * the sound files for new and cancelled orders. Each time the view is created it loads the
 * settings, and onRequestSucceed dispatches each reply by HttpAction to a handler that fills the
 * views. Clicks reach onClick, which branches on the view type stored on the clicked view. The
 * new-order and cancellation rows open lazily built cycle dialogs that are constructed with this
 * fragment. selectedIndex is shared state telling the set-alert reply which of the two sounds it
 * updates.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.MusicAuditionActivity;
import com.quatevex.yishopseller.ResponseModel.VoiceRemind.MessageAlertModel;
import com.quatevex.yishopseller.ResponseModel.VoiceRemind.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.PlayFrequencyDialog;
import com.quatevex.yishopseller.dialog.PlayFrequencyDialog2;

public class SpeechRemindConfigFragment extends CommonFragment implements SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.fragment_speech_remind_config_volumeRelativeLayout)
    RelativeLayout volumeLayout;
    @Bind(R.id.fragment_speech_remind_config_toggleButton)
    ToggleButton toggleButton;
    @Bind(R.id.fragment_speech_remind_config_volumeValueSeekBar)
    SeekBar volumeValueSeekBar;
    @Bind(R.id.fragment_speech_remind_config_orderTakingRelativeLayout)
    RelativeLayout orderTakingLayout;
    @Bind(R.id.fragment_speech_remind_config_orderTakingTextView)
    TextView orderTakingTextView;
    @Bind(R.id.fragment_speech_remind_config_chargeBackRelativeLayout)
    RelativeLayout chargeBackLayout;
    @Bind(R.id.fragment_speech_remind_config_chargeBackTextView)
    TextView chargeBackTextView;
    @Bind(R.id.fragment_speech_remind_config_lainRelativeLayout)
    RelativeLayout lainRelativeLayout;

    /**
     * Volume on the 0–15 scale this code uses; it is mapped to seek-bar progress as volume*100/15
     * and sent to the server as new_msg_volume.
     */
    private int volume;
    /**
     * Setting keys sent as code by submitSetting; once assigned, they are always
     * seller_order_create and seller_order_cancel.
     */
    private String orderTakingCode;
    private String chargeBackCode;
    /**
     * Current sound file names. They are changed by the cycle rows and by successful set replies,
     * and are handed to the audition screen.
     */
    private String orderTakingSound;
    private String chargeBackSound;
    private AudioManager audioManager;
    private PlayFrequencyDialog chargeBackPlayer;
    private PlayFrequencyDialog2 orderTakingPlayer;
    /**
     * 0 when the loaded sound is the three-loop file, 1 otherwise. Used only as a cycle dialog's
     * starting selection when the dialog is first built.
     */
    private int orderTakingCycleIndex;
    private int chargeBackCycleIndex;
    /**
     * 0 after the new-order row was clicked, 1 after the cancellation row; tells
     * handleChargeBackResponse which label and sound a set reply belongs to.
     */
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_speech_remind_config;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The audio manager is fetched once and kept, so a recreated view reuses it.
        if (AppUtils.isNull(audioManager))
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Settings are reloaded on every view creation. bindListeners needs the bound views, so it
        // runs after super.onCreateView.
        loadMessageAlert();
        bindListeners();
        return view;

    }

    private void loadMessageAlert(){
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/get-app-msg-alert",
                HttpAction.HTTP_GET_MESSAGE_ALERT.getCode());
        addRequest(request);
        // The progress dialog stays up until handleMessageAlertResponse dismisses it.
        progressDialog.show();
    }

    @Override
    protected void onRequestSucceed(int action, String responseBody) {
        // Both sound settings share HTTP_SET_MESSAGE_ALERT, so their handler tells them apart by
        // selectedIndex; other actions fall through and are ignored.
        switch (HttpAction.fromOrdinal(action)){
            case HTTP_GET_MESSAGE_ALERT:
                handleMessageAlertResponse(responseBody);
                break;
            case HTTP_SET_MESSAGE_ALERT:
                handleChargeBackResponse(responseBody);
                break;
            case HTTP_SET_VOLUME_VALUE:
                handleVolumeResponse(responseBody);
                break;
        }
    }

    private void handleVolumeResponse(String responseBody){
        MessageAlertModel model = JsonParser.fromJson(responseBody,MessageAlertModel.class);
        // On failure the server message is handed to showToast; on success nothing changes locally.
        if (model.code != 0){
            AppUtils.showToast(getContext(),model.message);
        }
    }

    private void handleChargeBackResponse(String responseBody){
        MessageAlertModel model = JsonParser.fromJson(responseBody,MessageAlertModel.class);
        // On success, data holds the file name now stored. It replaces the local sound and sets
        // the label; for example, cancel_six.wav gives the six-loop label.
        if (model.code == 0){
            if (selectedIndex == 0){
                //改变的是接单
                orderTakingSound = model.data;
                orderTakingTextView.setText(cycleLabel(model.data));

            } else {
                //改变的是退单
                chargeBackSound = model.data;
                chargeBackTextView.setText(cycleLabel(model.data));
            }
        } else {
            AppUtils.showToast(getContext(),model.message);
        }
    }

    private void handleMessageAlertResponse(String responseBody){
        // Dismissed first, so the dialog closes on both the success and the error branch.
        progressDialog.dismiss();
        //成功返回数据
        Model model = JsonParser.fromJson(responseBody, Model.class);
        if (model.code == 0){
            //成功获取可用数据
            applyVolume(model);
            applyOrderTakingSetting(model);
            applyChargeBackSetting(model);
        } else {
            AppUtils.showToast(getContext(),model.message);
        }

    }

    private void applyVolume(Model model){
        //音量
        volume = Integer.parseInt(model.data.new_msg_volume);
        if (volume > 0){
            toggleButton.setChecked(true);
            volumeValueSeekBar.setEnabled(true);
            volumeValueSeekBar.setProgress(volume * 100 / 15);
        } else {
            toggleButton.setChecked(false);
            volumeValueSeekBar.setEnabled(false);
            volumeValueSeekBar.setProgress(0);
        }
    }

    private void applyChargeBackSetting(Model model){
        chargeBackSound = model.data.seller_order_cancel;
        chargeBackCode = "seller_order_cancel";
        // Only cancel_three.wav counts as three loops; any other file name shows the six-loop
        // label and index 1.
        if (model.data.seller_order_cancel.equals("cancel_three.wav")){
            //退单循环3次
            chargeBackCycleIndex = 0;
            chargeBackTextView.setText("循环3次");
        } else {
            //退单循环6次
            chargeBackCycleIndex = 1;
            chargeBackTextView.setText("循环6次");
        }
    }

    private void applyOrderTakingSetting(Model model){
        orderTakingSound = model.data.seller_order_create;
        orderTakingCode = "seller_order_create";
        // Same rule as for cancellations, with create_three.wav as the only three-loop file.
        if (model.data.seller_order_create.equals("create_three.wav")){
            //接单循环3次
            orderTakingTextView.setText("循环3次");
            orderTakingCycleIndex = 0;
        } else {
            //接单循环6次
            orderTakingTextView.setText("循环6次");
            orderTakingCycleIndex = 1;
        }
    }

    private String cycleLabel(String wave){
        // Serves both settings: exactly the two three-loop file names give the three-loop label,
        // and any other name gives the six-loop one.
        return !wave.equals("cancel_three.wav") && !wave.equals("create_three.wav")
                ? "循环6次" : "循环3次";
    }

    private void bindListeners(){
        volumeValueSeekBar.setOnSeekBarChangeListener(this);
        volumeLayout.setOnClickListener(this);
        orderTakingLayout.setOnClickListener(this);
        chargeBackLayout.setOnClickListener(this);
        lainRelativeLayout.setOnClickListener(this);
        // The view types stored here are what onClick reads back to choose a branch.
        AppUtils.setViewStatus(volumeLayout, ViewType.VIEW_TYPE_VOLUME);
        AppUtils.setViewStatus(orderTakingLayout, ViewType.VIEW_TYPE_ORDER_TAKING);
        AppUtils.setViewStatus(chargeBackLayout, ViewType.VIEW_TYPE_CHARGE_BACK);
        AppUtils.setViewStatus(lainRelativeLayout, ViewType.VIEW_TYPE_MUSIC_AUDITION);
    }

    @Override
    public void onClick(View v) {
        // position is read for every click, but only the two cycle-index cases use it, as the row
        // picked in a dialog.
        ViewType type = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        // Besides the types set in bindListeners, this also handles the confirm and cycle-index
        // types, which no view tagged here carries. The two dialogs are the objects built with
        // this fragment.
        switch (type){
            case VIEW_TYPE_VOLUME:
                toggleVolume();
                break;
            case VIEW_TYPE_ORDER_TAKING:
                openOrderTakingPlayer();
                selectedIndex = 0;
                break;
            case VIEW_TYPE_CHARGE_BACK:
                selectedIndex = 1;
                openChargeBackPlayer();
                break;
            case VIEW_TYPE_CONFIRM_ORDER_TAKING:
                confirmOrderTaking();
                break;
            case VIEW_TYPE_CONFIRM_CHARGE_BACK:
                confirmChargeBack();
                break;
            case VIEW_TYPE_CYCLE_INDEX_CHARGE_BACK:
                setChargeBackCycle(position);
                break;
            case VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING:
                setOrderTakingCycle(position);
                break;
            case VIEW_TYPE_MUSIC_AUDITION:
                openMusicAudition();
                break;
        }
    }

    /**
     * 改变音量模式
     */
    private void toggleVolume(){
        // The row click flips the toggle itself. On sets the music stream to its maximum, the bar
        // to 100 and volume to 15; off sets all of them to zero. Either way, the new volume is
        // then sent.
        toggleButton.setChecked(!toggleButton.isChecked());
        if (toggleButton.isChecked()){
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),0);
            volumeValueSeekBar.setProgress(100);
            volumeValueSeekBar.setEnabled(true);
            volume = 15;
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,0,0);
            volumeValueSeekBar.setProgress(0);
            volumeValueSeekBar.setEnabled(false);
            volume = 0;
        }
        submitVolume();
    }

    /**
     * 保存退单的设置
     */
    private void confirmChargeBack(){
        // The dialog is dismissed before the current code and sound are sent; these are the loaded
        // values if no cycle row was picked.
        stopChargeBackPlayer();
        submitSetting(chargeBackCode,chargeBackSound);
    }

    /**
     * 保存接单的设置
     */
    private void confirmOrderTaking(){
        stopOrderTakingPlayer();
        submitSetting(orderTakingCode,orderTakingSound);
    }

    /**
     * 提交设置的变化
     * @param code 代码
     * @param value 音频文件的名称
     */
    private void submitSetting(String code,String value){
        // Sent with HTTP_SET_MESSAGE_ALERT, so the reply goes to handleChargeBackResponse.
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/set-app-msg-alert",
                HttpAction.HTTP_SET_MESSAGE_ALERT.getCode());
        request.add("code",code);
        request.add("value",value);
        addRequest(request);
    }

    /**
     * 打开音频的试听
     */
    private void openMusicAudition(){
        // The audition screen receives the current file names, including picks that have not been
        // confirmed yet.
        Intent actionIntent = new Intent(getContext(), MusicAuditionActivity.class);
        actionIntent.putExtra(ExtraKey.KEY_ORDER_TAKING.getKey(),orderTakingSound);
        actionIntent.putExtra(ExtraKey.KEY_CHARGE_BACK.getKey(),chargeBackSound);
        startActivity(actionIntent);
    }

    private void setOrderTakingCycle(int position){
        // Only local state and the dialog's selection change, and nothing is sent until confirm.
        // Position 0 picks the three-loop file; any other position picks the six-loop one.
        orderTakingPlayer.setSelectedIndex(position);
        if (position == 0) {
            orderTakingCode = "seller_order_create";
            orderTakingSound = "create_three.wav";
        } else {
            orderTakingCode = "seller_order_create";
            orderTakingSound = "create_six.wav";
        }
    }

    private void setChargeBackCycle(int position){
        // Same rule as setOrderTakingCycle, applied to the cancellation sound.
        chargeBackPlayer.setSelectedIndex(position);
        if (position == 0) {
            chargeBackCode = "seller_order_cancel";
            chargeBackSound = "cancel_three.wav";
        } else {
            chargeBackCode = "seller_order_cancel";
            chargeBackSound = "cancel_six.wav";
        }
    }


    private void openChargeBackPlayer(){
        // Built once and reused. The loaded index is applied only at creation; after that the
        // dialog keeps its own selection.
        if (AppUtils.isNull(chargeBackPlayer)){
            chargeBackPlayer = new PlayFrequencyDialog(getContext(),this);
            chargeBackPlayer.setSelectedIndex(chargeBackCycleIndex);
        }
        chargeBackPlayer.show();
    }

    private void openOrderTakingPlayer(){
        if (AppUtils.isNull(orderTakingPlayer)){
            orderTakingPlayer = new PlayFrequencyDialog2(getContext(),this);
            orderTakingPlayer.setSelectedIndex(orderTakingCycleIndex);
        }
        orderTakingPlayer.show();
    }

    private void stopOrderTakingPlayer(){
        // The dialog may not have been built yet, hence the null check.
        if (!AppUtils.isNull(orderTakingPlayer))
            orderTakingPlayer.dismiss();
    }

    private void stopChargeBackPlayer(){
        if (!AppUtils.isNull(chargeBackPlayer))
            chargeBackPlayer.dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for drags and also for setProgress calls from code, since fromUser is not checked.
        // Progress up to 100 maps onto 0–15 with integer division, so 50 gives 7, and the music
        // stream follows at once.
        volume = progress * 15 / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,volume,0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The server gets the volume once per drag, when the touch ends, not on every change.
        submitVolume();
    }

    /**
     * 提交音量变化
     */
    private void submitVolume(){
        // Same address as submitSetting but with HTTP_SET_VOLUME_VALUE, so the reply goes to
        // handleVolumeResponse; the key is fixed to new_msg_volume.
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/set-app-msg-alert",
                HttpAction.HTTP_SET_VOLUME_VALUE.getCode());
        request.add("code","new_msg_volume");
        request.add("value",volume);
        addRequest(request);
    }

}
