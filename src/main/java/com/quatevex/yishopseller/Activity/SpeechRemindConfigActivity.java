/*
 * Hosts the speech-reminder settings page: the common activity base shows whatever page
 * createFragment returns, here a new SpeechRemindConfigFragment.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.SpeechRemindConfigFragment;

/**
 * 语音提醒设置
 */
public class SpeechRemindConfigActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new SpeechRemindConfigFragment();
    }
}
