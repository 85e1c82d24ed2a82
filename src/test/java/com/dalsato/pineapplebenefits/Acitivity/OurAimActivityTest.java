/*
 * Checks the aim screen in one pass: its title and up arrow, the description rendered from HTML,
 * the help menu's more-apps dialog, and that up finishes the activity.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dalsato.pineapplebenefits.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OurAimActivityTest {

    @Test
    public void showsTheAimWithUpAndHelp() {
        OurAimActivity aim = Robolectric.setupActivity(OurAimActivity.class);
        ActionBar bar = aim.getSupportActionBar();
        assertEquals(aim.getString(R.string.our_aim_title), bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        String description = ((TextView) aim.findViewById(R.id.txtItemDetail)).getText().toString();
        assertTrue(description.startsWith("भारतीय परम्परा में हमेशा से ही स्वदेशी चिकित्सा का"));
        // Only the opening words are compared. The absence of a literal <b> shows that the text
        // was rendered rather than shown raw.
        assertFalse(description.contains("<b>"));

        shadowOf(aim).clickMenuItem(R.id.action_help);
        assertEquals(46, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

        // Up is clicked last because it finishes the activity.
        shadowOf(aim).clickMenuItem(android.R.id.home);
        assertTrue(aim.isFinishing());
    }
}
