/*
 * Drives HomeActivity under Robolectric and checks what each list row, drawer choice and menu item
 * starts or shows. Most tests begin with startAgreed so that no privacy dialog is on top, then
 * read intents from the shadow's queue of started activities, which getNextStartedActivity takes
 * one at a time. Actions that wait for an interstitial start nothing until the main looper is
 * idled, so those tests first assert null and then idle. The expected counts, 36 rows and 46 apps,
 * come from the seeded database.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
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

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts HomeActivity after the privacy policy has been agreed to, so no dialog is on top. */
    private static HomeActivity startAgreed() {
        // Writes the flag to the same preferences that HomeActivity reads, so it has to run before
        // setupActivity creates the activity.
        AppConfig.setShowPrivacyPolicy(false, RuntimeEnvironment.getApplication());
        return Robolectric.setupActivity(HomeActivity.class);
    }

    /**
     * Creates and binds a fresh holder for one position directly through the adapter. This lets a
     * row be checked without relying on the list having laid out its children.
     */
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

    /**
     * Share actions wrap the real intent in a chooser. This helper checks the wrapper and returns
     * the inner intent stored under EXTRA_INTENT.
     */
    private static Intent chosen(HomeActivity home) {
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void assertSharedTheApp(HomeActivity home) {
        Intent send = chosen(home);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.app_name) + "\n" + home.getString(R.string.app_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertOpenedTheStorePage(HomeActivity home) {
        Intent view = next(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.appStoreUrl, view.getDataString());
    }

    /**
     * Runs every task queued on the main looper, which is how work the activity posted, such as a
     * start held back for the interstitial, gets to run in a test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCategoryItemsThenTheShareRow() {
        HomeActivity home = startAgreed();
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);

        List<BenefitItem> items = new DatabaseHelper(home).getItemsByCategory(1);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        // 36 rows: the 35 items of category 1 plus the share row, which must be last, at position
        // 35.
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
        assertSharedTheApp(home);
        share.itemView.findViewById(R.id.layRate).performClick();
        assertOpenedTheStorePage(home);
    }

    @Test
    public void itemRowsOpenTheItemAndTheFourthOpenWaitsForTheInterstitial() {
        HomeActivity home = startAgreed();
        // Position 1 is the item with id 2, as each opened intent checks.
        RecyclerView.ViewHolder second = row(home, 1);
        // The first three opens start ItemsActivity at once. The fourth start is held back until
        // the looper runs, so this test also depends on how many opens come before the ad.
        for (int i = 0; i < 3; i++) {
            second.itemView.performClick();
            Intent open = next(home);
            assertEquals(ItemsActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(2, open.getIntExtra("id", 0));
        }

        second.itemView.performClick();
        // Null here shows that the fourth open was deferred rather than started immediately.
        assertNull(next(home));
        idle();
        Intent open = next(home);
        assertEquals(ItemsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));
    }

    @Test
    public void privacyDialogShowsOnEachStartUntilAgreed() {
        // Without startAgreed the flag still has its default value, so the dialog appears, and
        // refusing it finishes the activity.
        HomeActivity refused = Robolectric.setupActivity(HomeActivity.class);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(refused.isFinishing());

        HomeActivity agreed = Robolectric.setupActivity(HomeActivity.class);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Refusing stored nothing that would hide the dialog, so the next start shows a new one.
        assertTrue(again != privacy && again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(again.isShowing());
        assertFalse(agreed.isFinishing());

        // After the user agrees, a third start adds no dialog, which shows that the agreement was
        // stored.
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

    /**
     * Fires a drawer item the way the NavigationView would, without opening the drawer first.
     */
    private static void choose(HomeActivity home, int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Runs the drawer's slide to its end, as the frames that Robolectric does not draw would. */
    private static void settle(DrawerLayout drawer) {
        // The one-second idle lets the drawer's timed steps pass, computeScroll moves the drawer
        // to where its slide ends, and the final idle runs whatever the end of the slide posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    @Test
    public void toolbarToggleOpensTheDrawerAndAChoiceClosesIt() {
        HomeActivity home = startAgreed();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The drawer toggle has no id of its own, so every ImageButton in the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        choose(home, R.id.nav_purpose);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(OurAimActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void drawerShareUpdateAndRateOpenTheirIntents() {
        HomeActivity home = startAgreed();
        choose(home, R.id.nav_share);
        assertSharedTheApp(home);
        choose(home, R.id.nav_update_app);
        assertOpenedTheStorePage(home);
        choose(home, R.id.nav_rate);
        assertOpenedTheStorePage(home);
    }

    @Test
    public void drawerFacebookOpensThePageOrLikeActivityWhenNothingTakesIt() {
        HomeActivity home = startAgreed();
        choose(home, R.id.nav_facebook);
        Intent view = next(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.facebookPageUrl, view.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // no registered activity handles. The page URL therefore fails, and HomeActivity's
        // LikeActivity fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(home, R.id.nav_facebook);
        assertEquals(LikeActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void facebookUrlFollowsTheInstalledFacebookAppVersion() {
        HomeActivity home = startAgreed();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Version 3002850 gets the facewebmodal form and 3002849 gets the page-id form, so the two
        // installs mark where getFacebookUrl switches between them.
        facebook.versionCode = 3002850;
        shadowOf(home.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + AppConfig.facebookPageUrl, home.getFacebookUrl(home));

        facebook.versionCode = 3002849;
        shadowOf(home.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/" + AppConfig.facebookPageId, home.getFacebookUrl(home));
    }

    @Test
    public void drawerOtherAppsOpensTheChosenStorePageOrTheMakersList() {
        HomeActivity home = startAgreed();
        String[] expected = {"https://play.google.com/store/apps/details?id=com.dalsato.bananabenefits",
                "https://play.google.com/store/apps/developer?id=Dalsato"};
        // Position 0 is the first seeded app, which has a package link. Position 45, the last of
        // the 46, is the entry with an empty link that opens the maker's list.
        int[] positions = {0, 45};
        for (int i = 0; i < positions.length; i++) {
            // The dialog is opened again on each round because choosing an item from a list dialog
            // dismisses it.
            choose(home, R.id.nav_other_app);
            ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(46, apps.getAdapter().getCount());
            assertEquals(i == 0 ? "केला के फायदे" : "अन्य ऍप्स", apps.getAdapter().getItem(positions[i]));
            apps.performItemClick(null, positions[i], positions[i]);
            Intent view = next(home);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(expected[i], view.getDataString());
        }
    }

    @Test
    public void drawerFeedbackSendsTheEmailAfterTheInterstitial() {
        HomeActivity home = startAgreed();
        choose(home, R.id.nav_feedback);
        // Feedback waits for the interstitial, so nothing starts until the looper is idled.
        assertNull(next(home));
        idle();
        Intent email = chosen(home);
        assertEquals("message/rfc822", email.getType());
        assertEquals(AppConfig.feedbackEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(home.getString(R.string.app_name) + " ऍप के लिए आपका सुझाव",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Of the body, only the presence of the version line is checked.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
    }

    @Test
    public void drawerDisclaimerAndPrivacyShowTheirDialogs() {
        HomeActivity home = startAgreed();
        choose(home, R.id.nav_disclaimer);
        // The idle runs the posted work before the disclaimer dialog is checked; the privacy
        // dialog below is checked without one.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.disclaimer_title), dialogText(R.id.alertTitle));
        assertEquals(home.getString(R.string.disclaimer), dialogText(android.R.id.message));

        choose(home, R.id.nav_privacy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.drawer_privacy), dialogText(R.id.alertTitle));
    }

    @Test
    public void helpMenuListsTheMoreAppsAfterTheInterstitial() {
        HomeActivity home = startAgreed();
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(home).clickMenuItem(R.id.action_help);
        // The help menu first waits for the interstitial, so no dialog is added until the looper
        // is idled; then the more-apps list appears with all 46 entries.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        idle();
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(46, apps.getAdapter().getCount());
    }
}
