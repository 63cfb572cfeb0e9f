/*
 * Gaps of 400 and 499 ms from the previous tap count on, while a gap of exactly 500 ms starts
 * again at 1.
 */
package com.renlano.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TapDetectorTest {

    @Test
    public void tapsWithinHalfASecondCountOnAndALaterOneStartsAgain() {
        List<Integer> counts = new ArrayList<>();
        TapDetector detector = new TapDetector(counts::add);
        for (long time : new long[] {1000, 1400, 1899, 2399}) {
            detector.registerTap(time);
        }
        assertEquals(Arrays.asList(1, 2, 3, 1), counts);
    }
}
