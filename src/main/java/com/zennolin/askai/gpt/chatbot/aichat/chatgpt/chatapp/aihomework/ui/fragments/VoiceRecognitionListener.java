/*
 * Receives speech recognition callbacks for VoiceSearchFragment and mirrors them on screen,
 * reporting status to the hosting VoiceSearchActivity through the fragment's listener cast to that
 * class. Speech start sets a listening status, speech end calls resetListeningState, an error also
 * destroys the recognizer and shows the tap-to-record view again, and a result fills the title,
 * restores the mic icon, stores the text as the activity's question and reveals the done control.
 * The remaining callbacks are left empty. The fragment's binding and speechRecognizer must be set
 * before callbacks arrive, or the Kotlin checks throw.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.VoiceSearchActivity;

import java.util.ArrayList;

import app.ui.binding.CropLayoutBinding;
import databinding.VoiceSearchActivityBinding;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceSearchFragment fragment;

    public VoiceRecognitionListener(VoiceSearchFragment voiceSearchFragment) {
        this.fragment = voiceSearchFragment;
    }

    /**
     * The listener is cast to VoiceSearchActivity; any other host throws ClassCastException.
     */
    @Override
    public final void onBeginningOfSpeech() {
        ((VoiceSearchActivity) this.fragment.listener).updateStatus(this.fragment.getResources().getString(R.string.listening));
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        VoiceSearchFragment.resetListeningState(this.fragment);
    }

    /**
     * error is a SpeechRecognizer error code and is only logged, so every code gets the same
     * handling.
     */
    @Override
    public final void onError(int error) {
        Log.d("TAG", "onError: >> speechRec >> " + error);
        VoiceSearchFragment.resetListeningState(this.fragment);
        SpeechRecognizer speechRecognizer = this.fragment.speechRecognizer;
        if (speechRecognizer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
            throw null;
        }
        // After destroy the recognizer cannot be reused, so the fragment needs a new one before
        // listening again.
        speechRecognizer.destroy();
        CropLayoutBinding binding = this.fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.subtitle;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tapToRecord");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override
    public final void onPartialResults(Bundle results) {
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onResults(Bundle results) {
        // The candidates are read under the results_recognition key; a null bundle or missing list
        // gives null.
        ArrayList<String> recognized = results != null ? results.getStringArrayList("results_recognition") : null;
        StringBuilder sb = new StringBuilder("onResults: ??? ");
        // Only the first candidate is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        sb.append(recognized != null ? recognized.get(0) : null);
        Log.d("TAG", sb.toString());
        CropLayoutBinding binding = this.fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With a null list the title is set to null, which TextView shows as empty text.
        binding.titleText.setText(recognized != null ? recognized.get(0) : null);
        VoiceSearchActivity voiceSearchActivity = (VoiceSearchActivity) this.fragment.listener;
        String string = this.fragment.getResources().getString(R.string.voice);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.voice)");
        voiceSearchActivity.updateStatus(string);
        CropLayoutBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding2.imageView).setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_mic));
        CropLayoutBinding binding3 = this.fragment.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) binding3.animation;
                lottieAnimationView.pauseAnimation();
        // isListening is cleared here directly, alongside the icon and animation reset above.
        this.fragment.isListening = false;
        VoiceSearchFragment voiceSearchFragment = this.fragment;
        CropLayoutBinding binding4 = voiceSearchFragment.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The question is read back from the title view, so a null result becomes an empty string
        // and the done control below is still shown.
        String string2 = binding4.titleText.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "question");
        voiceSearchActivity.question = string2;
        VoiceSearchActivityBinding voiceSearchActivityBinding = voiceSearchActivity.binding;
        if (voiceSearchActivityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // viewDone lives in the activity's own binding, not the fragment's.
        View view = voiceSearchActivityBinding.viewDone;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.viewDone");
        // The done control appears once a question is set, and tap-to-record is then hidden.
        view.setVisibility(View.VISIBLE);
        CropLayoutBinding binding5 = voiceSearchFragment.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = binding5.subtitle;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.tapToRecord");
        view2.setVisibility(View.GONE);
    }

    /**
     * Level changes are ignored, like the buffer, event, partial-result and ready callbacks.
     */
    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
