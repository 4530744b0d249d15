/*
 * Drives a WaveView through three ObjectAnimators played together in a single AnimatorSet: a
 * looping wave shift, a water level animation and a looping amplitude animation. The constructor
 * builds the set once. start turns the wave on and starts the set, stop cancels it, and the same
 * set is reused on every start.
 */
package com.brilanex.yutang.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimationController {
    private AnimatorSet animatorSet;
    private WaveView waveView;

    public WaveAnimationController(WaveView waveView) {
        this.waveView = waveView;
        initAnimators();
    }

    public void start() {
        // 确保波浪可见
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    private void initAnimators() {
        List<Animator> animators = new ArrayList<>();

        // 1. 波浪移动动画（循环）
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView,
                "waveShiftRatio", 1f, 0f);
        // ObjectAnimator writes this value through a setWaveShiftRatio(float) method it looks up
        // on WaveView by name, so renaming that setter breaks the animation. Each 1000 ms loop
        // moves the ratio linearly from 1 down to 0.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // 2. 水位动画（一次性）
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView,
                "waterLevelRatio", 0.7f, 0.7f);
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        // 3. 振幅动画（循环）
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView,
                "amplitudeRatio", 0.5f, 0.5f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        // 组合所有动画
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void stop() {
        if (animatorSet != null) {
            // Cancelling leaves the wave shown, because stop never calls setShowWave(false).
            animatorSet.cancel();
        }
    }
}
