/*
 * Speaks text aloud through a single shared TextToSpeech engine. init must be called first: it
 * creates the engine, and onInit switches it to Chinese once the engine reports success. Until
 * init runs, speak does nothing, and it also ignores text that AppUtils.isEmptyText rejects.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads messages aloud (the "voice_msg" texts of the chat), with Android's TextToSpeech.
 */
public class TtsManager implements TextToSpeech.OnInitListener {
    private static TtsManager instance;
    private TextToSpeech textToSpeech;

    private TtsManager() {
    }

    public static TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The engine is created with the application context, so it is not tied to the calling
        // screen.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    public void speak(String text) {
        if (textToSpeech != null && !AppUtils.isEmptyText(text)) {
            // QUEUE_ADD appends to whatever is already being spoken instead of cutting it off.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }
}
