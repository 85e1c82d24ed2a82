/*
 * Holds the app's fixed links and two shared typefaces, and gives every screen the same helpers
 * for sharing, the more-apps list, the privacy flag, HTML and the clipboard. All state is static.
 * The typefaces are set by initialize, and the privacy flag lives in the private "settings"
 * preferences file, so it survives restarts. Store links are built by appending a package name to
 * one details URL, which both appStoreUrl and openMoreApps use.
 */
package com.dalsato.pineapplebenefits.database;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;

import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.model.MoreApp;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * The app's settings and the helpers that every screen shares.
 */
public class AppConfig {
    public static final String feedbackEmail = "support@mail.example";
    public static final String facebookPageUrl = "https://www.facebook.com/dalsato";
    public static final String facebookPageId = "dalsato";
    private static final String storeDetailsUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * This is storeDetailsUrl followed by this app's package name; the tests compare the rate and
     * update intents against it.
     */
    public static final String appStoreUrl = storeDetailsUrl + "com.dalsato.pineapplebenefits";
    /** The store's list of all of the maker's apps. */
    private static final String makerAppsUrl = "https://play.google.com/store/apps/developer?id=Dalsato";
    /** The page that LikeActivity shows. */
    public static final String likePageUrl = facebookPageUrl;

    /**
     * File and key of the privacy flag. The getter and the setter must use the same pair, or the
     * flag written after the user agrees is never read back.
     */
    private static final String PREFERENCES = "settings";
    private static final String KEY_SHOW_PRIVACY_POLICY = "show_privacy_policy";

    public static Typeface titleTypeface;
    public static Typeface contentTypeface;

    /**
     * No font files ship with the app, so titles and content use the platform's own typefaces.
     */
    public static void initialize(Context context) {
        titleTypeface = Typeface.DEFAULT_BOLD;
        contentTypeface = Typeface.DEFAULT;
    }

    /**
     * Each call returns a new request with nothing set on it.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest();
    }

    public static void shareApp(Context context) {
        // Sends plain text whose body is the app name and the app_url string on two lines, joined
        // by a newline; HomeActivityTest checks that body exactly. The chooser lets the user pick
        // which app receives it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n" + context.getString(R.string.app_url));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_to)));
    }

    /**
     * Lists the maker's other apps by title. A choice opens the store page of its package; the
     * entry with an empty link opens the store's list of all of the maker's apps.
     */
    public static void openMoreApps(final Context context) {
        // The list is read from the database on each call. It is final so that the click listener
        // can index it with the same position the titles array was built from.
        final List<MoreApp> apps = new DatabaseHelper(context).getMoreApps();
        String[] titles = new String[apps.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = apps.get(i).title;
        }
        new AlertDialog.Builder(context)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String link = apps.get(which).link;
                        // For example, link "com.dalsato.bananabenefits" gives the details URL
                        // with that id appended, while an empty link gives the developer list URL
                        // instead.
                        String url = link.isEmpty() ? makerAppsUrl : storeDetailsUrl + link;
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    public static boolean shouldShowPrivacyPolicy(Context context) {
        // Defaults to true, so on a fresh install the policy keeps showing until false has been
        // stored through setShowPrivacyPolicy.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
    }

    public static void setShowPrivacyPolicy(boolean show, Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW_PRIVACY_POLICY, show).apply();
    }

    /**
     * The one-argument Html.fromHtml is deprecated on newer platform levels, hence the
     * suppression. It turns tags such as <b> into styled spans, and the plain text of the result
     * has the tags removed.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name becomes the clip's label; pasting returns only the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }
}
