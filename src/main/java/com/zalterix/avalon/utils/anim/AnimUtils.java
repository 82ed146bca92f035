/*
 * Static helpers that build Android view animations (alpha, scale and translate, mostly grouped in
 * AnimationSets) and start each one on a view through a shared start step. Each public method
 * picks a from/to pair, a pivot or direction, a duration and usually an interpolator; the slide
 * and speak families share private builders that differ only in their arguments. Durations come
 * from three constants: 250 ms for quick exits, 400 ms for most moves and 1500 ms for slow fades
 * and the room effect. Entrances mostly decelerate and exits accelerate, so items arrive softly
 * and leave quickly.
 */
package com.zalterix.avalon.utils.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 游戏界面和大厅的简单视图动画（淡入淡出、缩放、左右滑入滑出、发言图标）。
 * These are view animations, not property animations: callers change the view's visibility
 * right after starting one, and a view with a running animation is still drawn by its parent
 * until the animation ends, so a fade-out plays before the view disappears.
 */
public class AnimUtils {

    /**
     * Used by scaleOut and the speak hides.
     */
    private static final long SHORT = 250;
    /**
     * Used by default fades, scaleIn, every slide and the speak shows.
     */
    private static final long NORMAL = 400;
    /**
     * Used by the "slowly" fades and showEffect.
     */
    private static final long SLOW = 1500;

    private static void start(View view, Animation animation) {
        // A null view is skipped, so callers may pass a view that is not inflated yet.
        if (view == null) return;
        // Drops the previous animation, along with any fill-after state it left, before the new
        // one starts.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * speed "slowly" fades over 1.5 s; any other value over 0.4 s.
     */
    public static void playFadeIn(Context context, View view, String speed) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        // The constant is the receiver of equals, so a null speed also falls to 400 ms.
        fade.setDuration("slowly".equals(speed) ? SLOW : NORMAL);
        fade.setInterpolator(new DecelerateInterpolator());
        start(view, fade);
    }

    public static void playFadeOut(Context context, View view, String speed) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration("slowly".equals(speed) ? SLOW : NORMAL);
        fade.setInterpolator(new AccelerateInterpolator());
        // Kept at the end state, so the view stays transparent even if the caller leaves it visible.
        fade.setFillAfter(true);
        start(view, fade);
    }

    /**
     * 从中心放大出现。
     */
    public static void scaleIn(Context context, View view) {
        AnimationSet set = new AnimationSet(true);
        // Pivots at half the view's own width and height, so it grows from its centre; the set
        // (shareInterpolator true) drives both children with one curve.
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Set on the AnimationSet, this one duration applies to the scale and the fade together.
        set.setDuration(NORMAL);
        set.setInterpolator(new DecelerateInterpolator());
        start(view, set);
    }

    /**
     * 向中心缩小消失。
     */
    public static void scaleOut(Context context, View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        // The exit is shorter than scaleIn: 250 ms against 400 ms.
        set.setDuration(SHORT);
        set.setInterpolator(new AccelerateInterpolator());
        start(view, set);
    }

    public static void slideInLeft(Context context, View view) {
        // fromX -1 starts one full view width to the left of the laid-out place and ends at it,
        // fading 0 to 1.
        start(view, slide(-1f, 0f, 0f, 1f, new DecelerateInterpolator()));
    }

    public static void slideInRight(Context context, View view) {
        start(view, slide(1f, 0f, 0f, 1f, new DecelerateInterpolator()));
    }

    public static void slideOutLeft(Context context, View view) {
        // Ends one view width to the left while fading 1 to 0; slideOutRight mirrors it with +1.
        start(view, slide(0f, -1f, 1f, 0f, new AccelerateInterpolator()));
    }

    public static void slideOutRight(Context context, View view) {
        start(view, slide(0f, 1f, 1f, 0f, new AccelerateInterpolator()));
    }

    /**
     * Moves horizontally by whole view widths (fromX/toX) while fading.
     */
    private static Animation slide(float fromX, float toX, float fromAlpha, float toAlpha,
                                   android.view.animation.Interpolator interpolator) {
        AnimationSet set = new AnimationSet(true);
        // RELATIVE_TO_SELF makes 1f equal the view's own width; both Y values are 0, so the motion
        // is purely horizontal.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(NORMAL);
        set.setInterpolator(interpolator);
        return set;
    }

    /**
     * 左侧座位的发言图标从左边（靠近头像的一侧）展开。
     */
    public static void showLeftSpeak(Context context, View view) {
        // Pivot 0 is the left edge of the icon.
        start(view, speak(0f, true));
    }

    public static void showRightSpeak(Context context, View view) {
        // Pivot 1 is the right edge, so the icon of a right-side seat opens from that side.
        start(view, speak(1f, true));
    }

    public static void hideLeftSpeak(Context context, View view) {
        start(view, speak(0f, false));
    }

    public static void hideRightSpeak(Context context, View view) {
        start(view, speak(1f, false));
    }

    /**
     * pivotX 0 grows from the left edge, 1 from the right edge.
     */
    private static Animation speak(float pivotX, boolean show) {
        AnimationSet set = new AnimationSet(true);
        // show scales and fades 0 to 1; hide runs the same pair backwards, 1 to 0.
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        set.addAnimation(new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(from, to));
        // No interpolator is set here, so the Animation default curve is used.
        set.setDuration(show ? NORMAL : SHORT);
        return set;
    }

    /**
     * 房间背景特效：慢慢淡入并略微放大到原尺寸。
     */
    public static void showEffect(Context context, View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Starts 10 % larger and settles to full size around the centre while fading in over 1.5
        // s.
        set.addAnimation(new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(SLOW);
        set.setInterpolator(new DecelerateInterpolator());
        start(view, set);
    }
}
