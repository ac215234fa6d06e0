/*
 * Speech input screen that drives one SpeechRecognizer and shows its state through a Lottie
 * animation, a mic icon and a tap hint. onCreateView binds four views and builds the recognizer
 * through setupRecognizer. It starts listening at once only when the FOR_VOICE_SEARCH argument is
 * true, and it wires taps on the hint and the icon to RecordAudioClickListener types 0 and 1.
 * startListening sets isListening, plays the animation and shows the listening icon.
 * resetListeningState reverses each of these, stops the recognizer and hands the R.string.voice
 * text to the activity. isListening keeps hideTapHint from rebuilding the recognizer mid-session,
 * and recognition events go to a VoiceRecognitionListener bound to this fragment.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.VoiceSearchActivity;

import app.ui.binding.CropLayoutBinding;
import listener.ActivityContract;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class VoiceSearchFragment extends ToastFragment {

    /**
     * The activity contract given at construction. resetListeningState casts it to
     * VoiceSearchActivity, so any other implementation makes that cast throw.
     */
    public final ActivityContract listener;
    /**
     * Starts false. It is true from startListening until resetListeningState or onStop ends the
     * session.
     */
    public boolean isListening;
    /**
     * Null until setupRecognizer runs; every reader throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public SpeechRecognizer speechRecognizer;
    public Intent speechRecognizerIntent;
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    public CropLayoutBinding binding;

    public VoiceSearchFragment(ActivityContract onVoiceDetectListener) {
        super();
        Intrinsics.checkNotNullParameter(onVoiceDetectListener, "onVoiceDetectListener");
        this.listener = onVoiceDetectListener;
    }

    /**
     * Static, so it takes the fragment explicitly. It ends a session and returns the UI to idle,
     * but it only stops the recognizer, which stays alive until setupRecognizer destroys and
     * replaces it on the next start.
     */
    public static final void resetListeningState(VoiceSearchFragment voiceSearchFragment) {

        String text = voiceSearchFragment.getResources().getString(R.string.voice);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.voice)");
        ((VoiceSearchActivity) voiceSearchFragment.listener).onVoiceDetected(text);
        // Cleared early, so a later hideTapHint sees no session and builds a fresh recognizer.
        voiceSearchFragment.isListening = false;
        {
            CropLayoutBinding binding = voiceSearchFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.animation;
            lottieAnimationView.pauseAnimation();
        }
        {
            CropLayoutBinding binding = voiceSearchFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) binding.imageView).setImageDrawable(voiceSearchFragment.getResources().getDrawable(R.drawable.ic_mic));
        }

        SpeechRecognizer speechRecognizer = voiceSearchFragment.speechRecognizer;
        if (speechRecognizer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
            throw null;
        }
        // Uses stopListening, not destroy, so the recognizer object stays in the field until
        // setupRecognizer replaces it.
        speechRecognizer.stopListening();
        {
            CropLayoutBinding binding = voiceSearchFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(view, "binding.tapToRecord");
            // INVISIBLE, so the hint keeps its layout space.
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Always hides the tap hint. It builds a new recognizer and starts it only when no session is
     * running, so repeated calls during one session start nothing.
     */
    public final void hideTapHint() {

        CropLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tapToRecord");
        view.setVisibility(View.INVISIBLE);
        if (!this.isListening) {
            setupRecognizer();
            startListening();
        }
    }

    /**
     * Creates a new recognizer on every call and replaces the field, destroying the old one. getContext() must be
     * non-null, so the fragment has to be attached.
     */
    public final void setupRecognizer() {
        {
            CropLayoutBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Pausing first keeps the animation still after a rebuild until startListening plays
            // it.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.animation;
            lottieAnimationView.pauseAnimation();
        }

        // The recognizer being replaced is released first.
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        SpeechRecognizer createSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        Intrinsics.checkNotNullExpressionValue(createSpeechRecognizer, "createSpeechRecognizer(context)");
        this.speechRecognizer = createSpeechRecognizer;
        // A fresh recognize-speech intent is made on each call, and the three extras below are
        // added to it each time.
        this.speechRecognizerIntent =
                new Intent("android.speech.action.RECOGNIZE_SPEECH");

        Intent intent = this.speechRecognizerIntent;
        if (intent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
            throw null;
        }

        // free_form asks the recognizer for general dictation rather than short search-style
        // phrases.
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");

        Intent intent2 = this.speechRecognizerIntent;
        if (intent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
            throw null;
        }

        // The recognition language follows the device's default locale at the moment this runs.
        intent2.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());

        Intent intent3 = this.speechRecognizerIntent;
        if (intent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
            throw null;
        }

        // Partial results let the recognizer report interim text while the user is still speaking,
        // not only a final result.
        intent3.putExtra("android.speech.extra.PARTIAL_RESULTS", true);

        {
            SpeechRecognizer speechRecognizer = this.speechRecognizer;
            if (speechRecognizer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
                throw null;
            }
            // All recognition events from this recognizer go to a VoiceRecognitionListener that
            // holds this fragment.
            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        }
    }

    /**
     * Requires setupRecognizer to have run, because it uses the recognizer and the intent without
     * creating them. It marks the session before starting, so a hideTapHint call during the
     * session does not rebuild the recognizer.
     */
    public final void startListening() {
        this.isListening = true;

        CropLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding.animation).playAnimation();

        CropLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding2.imageView).setImageDrawable(getResources().getDrawable(R.drawable.ic_listening));

        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
            throw null;
        }
        Intent intent4 = this.speechRecognizerIntent;
        if (intent4 != null) {
            // Passes the intent built in setupRecognizer to the recognizer; results arrive through
            // the listener set there.
            speechRecognizer.startListening(intent4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own layout inflater and does not attach to the container,
        // which only supplies the layout parameters.
        View view = getLayoutInflater().inflate(R.layout.fragment_voice_search, viewGroup, false);

        // id always holds the last view looked up, so when a lookup returns null, the throw at the
        // end names that view. For example, if only detectedText is absent, id is
        // R.id.detectedText and the message ends with its resource name.
        int id = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieAnimationView != null) {
            id = R.id.detectedText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.startListening;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tapToRecord;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        binding = new CropLayoutBinding((ConstraintLayout) view, lottieAnimationView, textView, imageView, textView2);
                        // Keeps the animation paused until listening actually begins.
                        lottieAnimationView.pauseAnimation();

                        // The recognizer must exist before listening can start
                        setupRecognizer();

                        Bundle arguments = getArguments();
                        // Only an explicit true starts listening. With no arguments the left side
                        // is null, and a missing key reads as false, so both cases skip this.
                        if (Intrinsics.areEqual(arguments != null ? Boolean.valueOf(arguments.getBoolean("FOR_VOICE_SEARCH", false)) : null, true)) {
                            startListening();
                        }

                        CropLayoutBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Type 0 goes on the hint and type 1 on the mic icon; both listeners hold
                        // this fragment.
                        RecordAudioClickListener recordAudioClickListener = new RecordAudioClickListener(this, 0);
                        binding.subtitle.setOnClickListener(recordAudioClickListener);

                        CropLayoutBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        RecordAudioClickListener recordAudioClickListener1 = new RecordAudioClickListener(this, 1);
                        ((ImageView) binding2.imageView).setOnClickListener(recordAudioClickListener1);

                        final CropLayoutBinding binding5 = this.binding;
                        if (binding5 != null) {
                            return binding5.root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        // Fails with a NullPointerException, so the fragment never shows with a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The recognizer is stopped and destroyed only while a session is active, which then ends.
     * After destroy it is unusable until setupRecognizer makes a new one.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.isListening) {
            SpeechRecognizer speechRecognizer = this.speechRecognizer;
            if (speechRecognizer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
                throw null;
            }
            // Stops the active session before the recognizer's resources are released.
            speechRecognizer.stopListening();
            SpeechRecognizer speechRecognizer2 = this.speechRecognizer;
            if (speechRecognizer2 != null) {
                speechRecognizer2.destroy();
                // The session is over, so a tap after coming back builds and starts a new one.
                this.isListening = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("speechRecognizer");
                throw null;
            }
        }
    }


}
