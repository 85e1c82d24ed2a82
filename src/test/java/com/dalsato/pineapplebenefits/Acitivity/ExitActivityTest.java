/*
 * Checks each button of the exit screen on a fresh activity, because each click finishes its
 * activity. Exit must finish without starting anything; stay must start HomeActivity and also
 * finish.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalsato.pineapplebenefits.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitLeavesAndStayOpensHomeAgain() {
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.txtExit).performClick();
        assertTrue(exit.isFinishing());
        // getNextStartedActivity returns null when no start was recorded, which shows that exit
        // opens nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());

        ExitActivity stay = Robolectric.setupActivity(ExitActivity.class);
        stay.findViewById(R.id.txtStay).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(stay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stay.isFinishing());
    }
}
