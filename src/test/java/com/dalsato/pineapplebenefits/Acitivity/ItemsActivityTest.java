/*
 * Opens ItemsActivity for a seeded item through its "id" extra and checks the screen and its
 * actions: share as text, copy, share as an image card, and up, back and help. The expected
 * strings are item 6's seeded title and its detail after HTML rendering, so the share and copy
 * tests also show that the tags were removed before the text left the screen.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dalsato.pineapplebenefits.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ItemsActivityTest {
    // Item 6 as seeded: one <b> pair in its detail.
    private static final String TITLE = "स्मरणशक्ति विकसित";
    private static final String RENDERED = "अनानास के रस के सेवन से स्मरणशक्ति विकसित होती है।";

    /**
     * buildActivity with this intent runs the whole create, start and resume sequence, so the
     * activity reads the id from this extra just as it does when launched from the list.
     */
    private ItemsActivity open(int id) {
        Intent intent = new Intent().putExtra("id", id);
        return Robolectric.buildActivity(ItemsActivity.class, intent).setup().get();
    }

    private static Intent chosen(ItemsActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unlike the check in HomeActivityTest, this one also requires the chooser title to be the
        // send_to string.
        assertEquals(activity.getString(R.string.send_to), chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheItemWithItsHtmlRendered() {
        ItemsActivity activity = open(6);
        assertEquals(TITLE, activity.getSupportActionBar().getTitle().toString());
        assertEquals(TITLE, ((TextView) activity.findViewById(R.id.txtItemTitle)).getText().toString());
        assertEquals(RENDERED, ((TextView) activity.findViewById(R.id.txtItemDetail)).getText().toString());
    }

    @Test
    public void shareTextSendsTitleDetailAndLinkAsTheCommentSays() {
        ItemsActivity activity = open(6);
        activity.findViewById(R.id.txtShareOther).performClick();
        Intent send = chosen(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text wraps the title in asterisks and joins title, detail and link with blank
        // lines. The copy test below expects the same layout without the asterisks.
        assertEquals("*" + TITLE + "*\n\n" + RENDERED + "\n\n" + activity.getString(R.string.app_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTitleDetailAndLinkOnTheClipboard() {
        ItemsActivity activity = open(6);
        activity.findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TITLE + "\n\n" + RENDERED + "\n\n" + activity.getString(R.string.app_url),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.msg_text_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCardSendsTheCardAsJpegAndKeepsTheItemOnScreen() {
        ItemsActivity activity = open(6);
        activity.findViewById(R.id.txtShareCard).performClick();

        // The card is written to images/<id>.jpg in the cache directory and sent through the app's
        // file provider, so the intent carries a content URI rather than a file path.
        File image = new File(activity.getCacheDir(), "images/6.jpg");
        assertTrue(image.length() > 0);
        Intent send = chosen(activity);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.dalsato.pineapplebenefits.fileprovider", uri.getAuthority());
        assertEquals("6.jpg", uri.getLastPathSegment());

        // Visibility is checked after the share, so whatever the capture did to these views must
        // leave the item layout visible and the link bar invisible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.FacePackLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layAppURL).getVisibility());
    }

    @Test
    public void upAndBackFinishAndHelpListsTheMoreApps() {
        ItemsActivity up = open(1);
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        ItemsActivity back = open(1);
        back.onBackPressed();
        assertTrue(back.isFinishing());

        // Help shows the more-apps dialog on top of the item without finishing it, unlike up and
        // back.
        ItemsActivity help = open(1);
        shadowOf(help).clickMenuItem(R.id.action_help);
        AlertDialog moreApps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(46, moreApps.getListView().getAdapter().getCount());
        assertFalse(help.isFinishing());
    }
}
