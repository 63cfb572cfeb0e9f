/*
 * Checks that the change-tracking bitmap reports its whole area before the first commit, nothing
 * right after a commit, and afterwards only the bounding box of pixels drawn since, cut out as a
 * bitmap of that size.
 */
package com.renlano.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparingBitmapTest {

    @Test
    public void theFirstFrameIsWholeThenOnlyTheChangedRegionComes() {
        ComparingBitmap bitmap = new ComparingBitmap(16, 12, Bitmap.Config.RGB_565);
        assertEquals(new Rect(0, 0, 15, 11), bitmap.extractChanges().getRegion());
        bitmap.commit();
        assertNull(bitmap.extractChanges());

        Paint black = new Paint();
        black.setARGB(255, 0, 0, 0);
        // Points centred in pixels 3,5 and 9,7 give an inclusive box of columns 3 to 9 and rows 5
        // to 7, so the cut-out is 7 by 3; likewise the first region ends at 15, 11 for 16 by 12.
        bitmap.getWorkCanvas().drawPoint(3.5f, 5.5f, black);
        bitmap.getWorkCanvas().drawPoint(9.5f, 7.5f, black);
        FrameUpdate update = bitmap.extractChanges();
        assertEquals(new Rect(3, 5, 9, 7), update.getRegion());
        assertEquals(7, update.getBitmap().getWidth());
        assertEquals(3, update.getBitmap().getHeight());
    }
}
