/*
 * Shows one BenefitItem, fetched from DatabaseHelper by the int "id" extra, with its title and
 * HTML detail rendered through AppConfig.fromHtml. Three buttons act on it: share as plain text,
 * copy it to the clipboard with the app URL, or share a JPEG drawn from the on-screen card and
 * exposed through FileProvider. A banner ad is loaded, and an interstitial is loaded and reloaded
 * each time one is closed. Back and the toolbar's up button both finish with the same slide
 * animation.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.dalsato.pineapplebenefits.database.AppConfig;
import com.dalsato.pineapplebenefits.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ItemsActivity extends AppCompatActivity {

    private TextView shareCardButton;
    BenefitItem item;
    private TextView copyButton;
    private TextView shareOtherButton;
    private TextView titleView;
    private TextView detailView;
    DatabaseHelper repository;
    private RelativeLayout card;
    private AdView bannerAd;
    /**
     * One per ItemsActivity, so a finished screen's ad is not kept alive.
     */
    public InterstitialAd interstitialAd;
    private RelativeLayout appUrlLayout;
    private Context context = this;
    private int sessionCount = 1;

    /**
     * Returns directory/images/fileName, creating the images folder if missing; the file itself is
     * not created here. shareBitmap passes the cache directory, so for item 7 the result is
     * cache/images/7.jpg.
     */
    private File getImageFile(File directory, String fileName) {
        File photoFile = new File(directory, "images");
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        return new File(photoFile, fileName);
    }


    /**
     * Shares the item as text: the title between asterisks, a blank line, the detail with <b> and
     * </b> removed and <br> turned into newlines, then the appsorturl string. Example: detail
     * "<b>Rich</b> in fiber<br>Low fat" becomes "Rich in fiber" and "Low fat" on two lines; other
     * HTML tags stay in the text.
     */
    private void shareText() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, item.title);
        intent.putExtra(Intent.EXTRA_TEXT, "*" + item.title.trim() + "*\n" + "\n" + item.detail.trim().replace("<b>", "").replace("</b>", "").replace("<br>", "\n") + "\n" + "\n" + getString(R.string.appsorturl));


        intent.setType("text/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));
    }

    /**
     * onCreate calls this once item is loaded and both views are found.
     */
    private void bindItem() {
        titleView.setText(AppConfig.fromHtml(item.title));
        detailView.setText(AppConfig.fromHtml(item.detail));

    }

    /**
     * The card gets its frame and its app URL strip is shown only for the capture, then both are
     * restored, so the URL shows on the image only and the item stays on screen. The strip is
     * INVISIBLE rather than GONE, so it keeps its place in the card's laid-out size.
     */
    private void shareCard() {
        appUrlLayout.setVisibility(View.VISIBLE);
        card.setBackgroundColor(Color.WHITE);
        card.setBackgroundResource(R.drawable.background_frame);

        shareBitmap();

        // Restores the on-screen look right after the capture; card.draw in shareBitmap runs
        // synchronously and has already drawn the temporary background and strip.
        card.setBackgroundColor(Color.TRANSPARENT);
        card.setBackgroundResource(0);
        appUrlLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Draws the card at its current size into an ARGB bitmap, writes it as JPEG at quality 90 to a
     * cache file named after item.id, and shares it through a chooser with a FileProvider content
     * URI. The card must be laid out, since Bitmap.createBitmap rejects a zero width or height.
     * Sharing the same item again overwrites the same file; any failure while writing or sharing
     * is logged and no chooser appears.
     */
    private void shareBitmap() {
        // create bitmap screen capture
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(),
                card.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        card.draw(canvas);

        String filename = String.valueOf(item.id);
        File file = getImageFile(context.getCacheDir(), filename + ".jpg");
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();

            // getUriForFile throws unless this authority matches a FileProvider declared for the
            // app and the file's folder is among the paths it exposes.
            Uri uri = FileProvider.getUriForFile(context, "com.dalsato.pineapplebenefits.fileprovider", file);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.appsorturl));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            shareIntent.setType("image/jpeg");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send_to)));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }


    }


    /**
     * Needs the content view set for the banner lookup; the same AdRequest serves the banner and
     * every interstitial load.
     */
    private void setupBannerAd() {
        bannerAd = findViewById(R.id.adView);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));

        final AdRequest adRequest = AppConfig.buildAdRequest();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // load the next ad
                interstitialAd.loadAd(adRequest);
            }

        });
        bannerAd.loadAd(adRequest);
    }

    /**
     * Default back handling, then finish with the same slide animation as the up button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * AppConfig.initialize runs before the AppConfig typefaces are read below. getInt yields 0
     * when the intent has no "id" extra. item must be loaded before the title, bindItem and the
     * click listeners, which all read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfig.initialize(this);

        setContentView(R.layout.activity_item);
        repository = new DatabaseHelper(this);

        Bundle extras = new Bundle(getIntent().getExtras());
        int id = extras.getInt("id");

        item = repository.getItem(id);


        shareCardButton = findViewById(R.id.txtShareCard);
        copyButton = findViewById(R.id.txtCopy);
        shareOtherButton = findViewById(R.id.txtShareOther);
        titleView = findViewById(R.id.txtItemTitle);
        detailView = findViewById(R.id.txtItemDetail);
        card = findViewById(R.id.FacePackLayout);
        appUrlLayout = findViewById(R.id.layAppURL);


        titleView.setTypeface(AppConfig.titleTypeface);
        shareCardButton.setTypeface(AppConfig.titleTypeface);
        copyButton.setTypeface(AppConfig.titleTypeface);
        shareOtherButton.setTypeface(AppConfig.titleTypeface);
        detailView.setTypeface(AppConfig.contentTypeface);

        setupBannerAd();

        Toolbar myToolbar = findViewById(R.id.my_toolbar);

        setSupportActionBar(myToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(AppConfig.fromHtml(item.title));

        bindItem();


        shareOtherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareText();

            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the plain title, the detail rendered from HTML and the app_url string,
                // separated by blank lines.
                AppConfig.copyToClipboard(context, item.title + "\n\n" + AppConfig.fromHtml(item.detail) + "\n\n" + getString(R.string.app_url));
                Toast.makeText(context, getString(R.string.msg_text_copied), Toast.LENGTH_SHORT).show();
            }
        });

        shareCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareCard();


            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add menu items to the action bar
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Help opens more apps directly, with no interstitial; home, the up arrow, finishes with the
     * same animation as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case R.id.action_help:
                AppConfig.openMoreApps(context);
                return true;
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
