package app.drawable;

import androidx.appcompat.app.h_2;

import app.animation.ActionClickListener;

import java.util.Collections;

/**
 * A keyframe animation without keyframes; its value always comes from the value callback at the current progress.
 */
public final class StaticFrameDrawable extends BillingManager {
  public final Object model;

  /**
   * The empty keyframe list means every frame comes from the value callback, which is set to the
   * composition here.
   */
  public StaticFrameDrawable(h_2 composition, Object model) {
    super(Collections.emptyList());
    setValueCallback(composition);
    this.model = model;
  }

  /**
   * With no keyframes, the animation covers the full 0 to 1 progress range.
   */
  @Override public final float getEndProgress() {
    return 1f;
  }

  @Override public final Object buildFrame() {
    return valueCallback.z(0f, 0f, model, model, progress, progress, progress);
  }

  /**
   * The keyframe and fraction are ignored, so the result depends only on the current progress.
   */
  @Override public final Object getFrameAt(ActionClickListener alphaKey, float z) {
    return buildFrame();
  }

  @Override public final void release() {
    // Only runs the base behaviour once a value callback is set.
    if (valueCallback != null) {
      super.release();
    }
  }

  @Override public final void setProgress(float progress) {
    this.progress = progress;
  }
}
