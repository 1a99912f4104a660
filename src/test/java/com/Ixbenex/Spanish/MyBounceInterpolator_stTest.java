/*
 * Samples MyBounceInterpolator_st(0.2, 20) across 0 to 1 and expects it to start at 0, peak above
 * 1.2 and end within 0.01 of 1.
 */
package com.Ixbenex.Spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyBounceInterpolator_stTest {

    @Test
    public void bounceInterpolatorOvershootsThenSettlesAtOne() {
        MyBounceInterpolator_st bounce = new MyBounceInterpolator_st(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 0f);
        float highest = 0;
        // Adding 0.01f repeatedly drifts, so t may never equal 1 exactly; for that reason the end
        // value is asserted separately.
        for (float t = 0; t <= 1; t += 0.01f) {
            highest = Math.max(highest, bounce.getInterpolation(t));
        }
        assertTrue(highest > 1.2f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }
}
