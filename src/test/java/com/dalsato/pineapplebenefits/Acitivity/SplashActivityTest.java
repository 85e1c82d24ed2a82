/*
 * Launches SplashActivity under Robolectric, checks that it starts nothing at once, then polls
 * until it finishes and checks that it started HomeActivity with exactly the new-task and
 * clear-top flags.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void handsOverToHomeAfterAboutThreeSeconds() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        // peek leaves any recorded start in place so the later get can still read it; right after
        // setup nothing may be recorded yet.
        assertEquals(null, shadow.peekNextStartedActivity());

        // Polls every 100 ms for at most 100 rounds, about 10 seconds, and stops early once the
        // splash finishes.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(splash.isFinishing());
    }
}
