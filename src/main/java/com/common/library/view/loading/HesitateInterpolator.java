/*
 * Maps animation progress along two mirrored square-root curves: fast at both ends and slow near
 * the middle, e.g. 0.125→0.25, 0.5→0.5, 0.875→0.75.
 */
package com.common.library.view.loading;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

    private static double POW = 0.5;

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5) {
            return 0.5f * (float) Math.pow(2.0f * input, POW);
        } else {
            return -0.5f * (float) Math.pow(2.0f * (1.0f - input), POW) + 1.0f;
        }
    }
}
