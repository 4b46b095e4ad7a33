/*
 * The launch count survives between launches within one test: the first two launches show no rate
 * dialog, and the third does.
 */
package com.sytenia.monstertruck;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Test
    public void thirdLaunchShowsTheRateDialog() {
        Host.launch();
        Host.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Host.launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
