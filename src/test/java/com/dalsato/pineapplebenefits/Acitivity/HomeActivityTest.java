package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;
import com.dalsato.pineapplebenefits.database.DatabaseHelper;
import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts HomeActivity after the privacy policy has been agreed to, so no dialog is on top. */
    private static HomeActivity startAgreed() {
        AppConfig.setShowPrivacyPolicy(false, RuntimeEnvironment.getApplication());
        return Robolectric.setupActivity(HomeActivity.class);
    }

    private static RecyclerView.ViewHolder row(HomeActivity home, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static Intent next(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void listsTheCategoryItemsThenTheShareRow() {
        HomeActivity home = startAgreed();
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);

        List<BenefitItem> items = new DatabaseHelper(home).getItemsByCategory(1);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        assertEquals(36, list.getAdapter().getItemCount());
        for (int i = 0; i < 35; i++) {
            assertEquals(items.get(i).title, text(row(home, i), R.id.txtTitle));
        }
        RecyclerView.ViewHolder share = row(home, 35);
        assertEquals(home.getString(R.string.menu_share_caption), text(share, R.id.txtShareCaption));
        assertEquals(home.getString(R.string.menu_share_text), text(share, R.id.txtShareText));
        assertEquals(home.getString(R.string.menu_rate_caption), text(share, R.id.txtRateCaption));
        assertEquals(home.getString(R.string.menu_rate_text), text(share, R.id.txtRateText));
    }

    @Test
    public void shareRowSharesTheAppAndRateOpensItsStorePage() {
        HomeActivity home = startAgreed();
        RecyclerView.ViewHolder share = row(home, 35);

        share.itemView.findViewById(R.id.layShare).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.app_name) + "\n" + home.getString(R.string.app_url),
                send.getStringExtra(Intent.EXTRA_TEXT));

        share.itemView.findViewById(R.id.layRate).performClick();
        Intent view = next(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.appStoreUrl, view.getDataString());
    }

    @Test
    public void itemRowsOpenTheItemAndTheFourthOpenWaitsForTheInterstitial() {
        HomeActivity home = startAgreed();
        RecyclerView.ViewHolder second = row(home, 1);
        for (int i = 0; i < 3; i++) {
            second.itemView.performClick();
            Intent open = next(home);
            assertEquals(ItemsActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(2, open.getIntExtra("id", 0));
        }

        second.itemView.performClick();
        assertNull(next(home));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = next(home);
        assertEquals(ItemsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyDialogShowsOnEachStartUntilAgreed() {
        HomeActivity refused = Robolectric.setupActivity(HomeActivity.class);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(refused.isFinishing());

        HomeActivity agreed = Robolectric.setupActivity(HomeActivity.class);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != privacy && again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(again.isShowing());
        assertFalse(agreed.isFinishing());

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backAtTheTaskRootOpensExitAndFinishes() {
        HomeActivity home = startAgreed();
        home.onBackPressed();
        Intent exit = next(home);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
