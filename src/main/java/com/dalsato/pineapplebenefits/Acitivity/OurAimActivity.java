/*
 * Shows a fixed description page under a toolbar that has an up button and a help menu, and loads
 * a banner ad and an interstitial ad when the page is created. onCreate inflates the layout before
 * any view lookup, styles the description with AppConfig.contentTypeface, loads the ads, sets the toolbar
 * as the action bar and then fills in the text. Both back and the up button finish the activity
 * with the same slide transition. The interstitial sits in a public static field, so code outside
 * this class can reach the last one created.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;

public class OurAimActivity extends AppCompatActivity {

    private Context context = this;
    private TextView descriptionView;
    private AdView adView;
    private int flag = 1;

    /**
     * Replaced with a new instance each time loadAds runs, so it holds the interstitial of the
     * most recently created OurAimActivity.
     */
    public static InterstitialAd interstitialAd;


    /**
     * One AdRequest from AppConfig serves the banner and the interstitial, and the same request is
     * used again whenever the interstitial reloads.
     */
    private void loadAds() {
        adView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        final AdRequest adRequest = AppConfig.buildAdRequest();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a fresh interstitial with the same request, so another one starts
                // loading each time this callback fires.
                interstitialAd.loadAd(adRequest);
            }
        });
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling already finishes the activity; this finish call and the
        // transition override make the exit slide left to right, the same as the up button.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.initialize(this);
        setContentView(R.layout.activity_our_aim);
        //Initialising views
        descriptionView = findViewById(R.id.txtItemDetail);
        descriptionView.setTypeface(AppConfig.contentTypeface);
        loadAds();
        //Setting up default actionbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(AppConfig.fromHtml(getString(R.string.our_aim_title)));

        //Setting up description text
        descriptionView.setText(AppConfig.fromHtml("भारतीय परम्परा में हमेशा से ही <b>स्वदेशी चिकित्सा</b> का बड़ा योगदान रहा है " +
                "आज भी हमारे बड़े बुजुर्ग खान-पान की सलाह देते नजर आ जाएंगे कयोंकि उन्हें पता था कि किस चीज के खाने से क्या फ़ायदे है और क्या नुकसान है। " +
                "परन्तु आजकल की भागदौड़ भरी जिंदगी में हम सब इन चीजों को भुलते जा रहे है और <b>इंग्लिश दवाइयों</b> और" +
                " <b>सप्लीमेंट्स</b> को ज्यादा महत्व दे रहे है। <br><br>" +
                "अगर हम इन <b>फल/सब्जियों/मसालों/औषधीय पौधे</b> के फायदों से अवगत हो जाएँ तो अवश्य ही हमें <b>स्वस्थ</b> और <b>सुखी</b> जीवन जीने का तरीका मिल जायेगा।" +
                "<br><br>हमारी टीम ने कईं महीनों की मेहनत से इन <b>बेहतरीन ऍप्स</b> को तैयार किया है और काफी टेस्टिंग के बाद हम इन ऍप्स को एक श्रृंखला में रिलीज़ कर रहे है। " +
                "</br></br>हमारा <b>उद्देश्य</b> है कि हमारे घर में उपलब्ध इन सारी चीजों (<b>फल/सब्जियों/मसालों/औषधीय पौधे</b> )" +
                " की पूर्ण जानकारी <b>सहज</b> और <b>सरल</b> भाषा में आप सब तक पहुँचा सकें और ये प्राचीन भारतीय औषधीय ज्ञान पीढ़ी दर पीढ़ी आगे बढ़ता रहे। " +
                "<br><br>हम ये कामना करते है कि ये ऍप्स आपके लिए बहुत <b>उपयोगी</b> और <b>ज्ञानवर्दक</b> रहेगी और आपको स्वस्थ रहने में मदद करेगी।" +
                " <br><br>हमारा आपसे विनम्र निवेदन है की अगर इन ऍप्स के सम्बन्ध में कोई भी <b>सुझाव/शिकायत</b> हो तो हमें अवश्य अवगत कराएं हमारी टीम इसका रिप्लाई " +
                "शीघ्र करेगी। इन ऍप्स को अपने दोस्तों और परिवार के साथ <b>शेयर</b> करना ना भूलें ताकि वे भी इस महत्वपूर्ण जानकारी से लाभान्वित हो सके। " +
                "<br><br>अगर आपका सहयोग रहा तो निसंदेह हम इन ऍप्स को <b>हिंदी</b> के अलावा अन्य भारतीय भाषाओं में भी <b>अनुवाद</b> करने का प्रयत्न करेंगे। " +
                "<br><br><b>जय हिन्द जय भारत!<br>Blue Lotus Team</b>"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_help:
                // Help uses the context field, which holds this activity.
                AppConfig.openMoreApps(context);
                return true;
            // android.R.id.home is the toolbar's up button, and it finishes with the same slide
            // animation as back.
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
