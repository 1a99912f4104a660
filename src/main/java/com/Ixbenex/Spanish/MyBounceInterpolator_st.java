/*
 * Animation interpolator that overshoots and oscillates around 1 before settling, computing 1 -
 * e^(-t/amplitude)·cos(frequency·t).
 */
package com.Ixbenex.Spanish;

import android.view.animation.Interpolator;

public class MyBounceInterpolator_st implements Interpolator {
    /**
     * These defaults are always replaced by the only constructor.
     */
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator_st(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * At t=0 it returns 0. With amplitude 0.2 and frequency 20, t=1 gives about 1 - 0.0067·0.408 ≈
     * 0.997, so the animation ends near 1 but not exactly on it.
     */
    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
