/*
 * Walks LikeActivity's WebView through loading the like page, the progress dialog around a load,
 * an inner link and two back presses. Robolectric's WebView records loads without fetching
 * anything, so the test pushes history entries itself and calls the WebViewClient callbacks
 * directly, in the order a real load would.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    @Test
    public void loadsTheLikePageKeepsLinksInsideAndBackWalksItsHistory() {
        LikeActivity like = Robolectric.setupActivity(LikeActivity.class);
        WebView web = (WebView) like.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(AppConfig.likePageUrl, shadow.getLastLoadedUrl());
        // Robolectric's WebView loads nothing: each page that a load reaches enters the history here.
        shadow.pushEntryToHistory(AppConfig.likePageUrl);

        WebViewClient client = shadow.getWebViewClient();
        client.onLoadResource(web, AppConfig.likePageUrl);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onPageFinished(web, AppConfig.likePageUrl);
        assertFalse(progress.isShowing());

        String link = AppConfig.likePageUrl + "/about";
        // Returning true means the client handled the link itself by loading it in the same
        // WebView, as the last loaded URL then shows.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);

        // With two history entries, the first back goes back once in the WebView and keeps the
        // activity open. With one entry left, the second back finishes it.
        like.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(like.isFinishing());
        like.onBackPressed();
        assertTrue(like.isFinishing());
    }
}
