/*
 * Touch handler that lets three views resize or move a frame on the camera screen by vertical
 * drags. onTouch routes each event by view id to a handler for the top strip, the bottom strip or
 * the frame itself. Each handler records the raw Y on ACTION_DOWN. On each ACTION_MOVE it sends
 * the distance since the previous event and a direction flag to the CameraCallback inside a
 * coroutine on Dispatchers.IO.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import listener.CameraCallback;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.CameraActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResizeTouchListener implements View.OnTouchListener {
    /**
     * Shared by all three handlers: the raw screen Y of the last DOWN or MOVE any of them saw. Raw
     * coordinates stay stable while the touched view itself moves.
     */
    public float startRawY;
    public final LinearLayout upsideView;

    public final LinearLayout downsideView;

    public final FrameLayout dragView;
    public final CameraCallback callback;

    public ResizeTouchListener(LinearLayout upsidView, LinearLayout downsidView, FrameLayout dragView, CameraActivity callback) {
        this.upsideView = upsidView;
        this.downsideView = downsidView;
        this.dragView = dragView;
        this.callback = callback;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        Integer num;
        if (view != null)
            num = Integer.valueOf(view.getId());
        else
            num = null;
        // A null view, or an id that matches none of the three views, is ignored. If two of the
        // views shared an id, the upside check would win.
        if (num != null && num.intValue() == upsideView.getId())
            manageUpside(event);
        else if (num != null && num.intValue() == downsideView.getId())
            manageDownside(event);
        else if (num != null && num.intValue() == dragView.getId())
            manageDrag(event);
        // Returns true for every event, including ignored ones. Consuming ACTION_DOWN is what
        // keeps the following MOVE events coming to this listener.
        return true;
    }

    private void manageUpside(MotionEvent event) {
        Integer num1;
        if (event != null)
            num1 = Integer.valueOf(event.getAction());
        else
            num1 = null;

        // A null event leaves num1 null and does nothing. Actions other than DOWN (0) and MOVE
        // (2), such as UP, are ignored.
        if (num1 == null || num1.intValue() != 0) {
            if (num1 != null && num1.intValue() == 2)
            {
                // The move since the last event: upward is "left" and its size the delta, so the
                // camera screen shrinks or grows the strips by it and clamps their heights.
                final float dy = event.getRawY() - startRawY;
                // Re-anchoring on each move makes every dy incremental. For example, DOWN at 500
                // then MOVE to 480 gives dy -20, so true and 20 are sent, and a next MOVE to 470
                // sends true and 10.
                startRawY = event.getRawY();
                // Each move launches a new coroutine in a fresh scope on Dispatchers.IO without
                // waiting for it, so callbacks for quick moves can run concurrently and finish out
                // of order.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> callback.manageOnTop(dy < 0, Math.abs(dy), continuation));
            }
        } else
            startRawY = event.getRawY();
    }

    private void manageDownside(MotionEvent event) {
        Integer num1;
        if (event != null)
            num1 = Integer.valueOf(event.getAction());
        else
            num1 = null;

        if (num1 == null || num1.intValue() != 0) {
            if (num1 != null && num1.intValue() == 2)
            {
                // The move since the last event: downward is "left", so the lower strip shrinks
                // and the frame's bottom edge follows the finger.
                final float dy = event.getRawY() - startRawY;
                startRawY = event.getRawY();
                // The flag here is dy > 0, the reverse of the top and drag handlers. For example,
                // a move from 300 to 320 sends true and 20.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> callback.manageOnBottom(dy > 0, Math.abs(dy), continuation));
            }
        } else
            startRawY = event.getRawY();
    }

    private void manageDrag(MotionEvent event) {
        Integer num1;
        if (event != null)
            num1 = Integer.valueOf(event.getAction());
        else
            num1 = null;

        if (num1 == null || num1.intValue() != 0) {
            if (num1 != null && num1.intValue() == 2)
            {
                // The move since the last event: upward is "left" and its size the delta, so the
                // camera screen shrinks or grows the strips by it and clamps their heights.
                final float dy = event.getRawY() - startRawY;
                startRawY = event.getRawY();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> callback.manageOnDrag(dy < 0, Math.abs(dy), continuation));
            }
        } else
            startRawY = event.getRawY();
    }
}
