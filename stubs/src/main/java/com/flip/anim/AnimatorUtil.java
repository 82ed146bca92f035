// Stand-in for the flip-animation helper AnimatorUtil (not served by any registry): turns a card
// layout that holds a back view and a face view. flip() rotates the layout with an animator
// (direction 2: around its vertical axis, otherwise around its horizontal one) from its current
// angle to the given angle; the back shows while the card is within 90 degrees of 0, the face
// otherwise (turned once more so it does not read mirrored). A duration of 0 or less applies the
// end state at once.
package com.flip.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtil {

    private static final int DIRECTION_Y = 2;

    public static class Builder {
        private final View root;
        private int backId = View.NO_ID;
        private int faceId = View.NO_ID;
        private int direction = DIRECTION_Y;
        private float scale = 1.0f;

        public Builder(View root) {
            this.root = root;
        }

        public Builder setViewIds(int backId, int faceId) {
            this.backId = backId;
            this.faceId = faceId;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        /**
         * The size of the card at the middle of a flip, relative to its normal size.
         */
        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public AnimatorUtil build() {
            return new AnimatorUtil(this);
        }
    }

    private final View root;
    private final View back;
    private final View face;
    private final float scale;
    private int direction;
    private boolean repeat = false;
    private ValueAnimator animator;

    private AnimatorUtil(Builder builder) {
        this.root = builder.root;
        this.back = root.findViewById(builder.backId);
        this.face = root.findViewById(builder.faceId);
        this.direction = builder.direction;
        this.scale = builder.scale;
    }

    /**
     * When true the flip repeats until flip() is called again.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void flip(int direction, float toDegrees, int durationMs) {
        this.direction = direction;
        if (animator != null) {
            animator.cancel();
        }
        float from = direction == DIRECTION_Y ? root.getRotationY() : root.getRotationX();
        float distance = 8000 * root.getResources().getDisplayMetrics().density;
        root.setCameraDistance(distance);
        if (durationMs <= 0) {
            apply(toDegrees, 1f);
            return;
        }
        animator = ValueAnimator.ofFloat(from, toDegrees);
        animator.setDuration(durationMs);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                float size = 1f + (scale - 1f) * (float) Math.sin(Math.PI * fraction);
                apply((Float) animation.getAnimatedValue(), size);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.setScaleX(1f);
                root.setScaleY(1f);
            }
        });
        animator.start();
    }

    private void apply(float degrees, float size) {
        if (direction == DIRECTION_Y) {
            root.setRotationY(degrees);
        } else {
            root.setRotationX(degrees);
        }
        root.setScaleX(size);
        root.setScaleY(size);
        float turned = Math.abs(degrees) % 360f;
        boolean faceUp = turned > 90f && turned < 270f;
        if (back != null) {
            back.setVisibility(faceUp ? View.INVISIBLE : View.VISIBLE);
        }
        if (face != null) {
            face.setVisibility(faceUp ? View.VISIBLE : View.INVISIBLE);
            if (direction == DIRECTION_Y) {
                face.setRotationY(faceUp ? 180f : 0f);
            } else {
                face.setRotationX(faceUp ? 180f : 0f);
            }
        }
    }
}
