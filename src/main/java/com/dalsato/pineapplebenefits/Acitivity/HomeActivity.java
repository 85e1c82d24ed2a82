/*
 * Runs the home screen: a RecyclerView of category-1 BenefitItems from DatabaseHelper followed by
 * one share/rate card, a navigation drawer of app actions, a banner ad and an interstitial ad.
 * Drawer, menu and list actions all go through the shared pendingAction field and
 * handleDrawerSelection. When an action should follow the interstitial, the code stores its code,
 * shows the ad, and the ad's onAdClosed callback later runs handleDrawerSelection with that stored
 * code. List items are opened through openItemWithAd, which counts opens and shows the
 * interstitial once the count passes three. When AppConfig reports the privacy policy is due,
 * onCreate ends by showing it in a dialog.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.adapter.BenefitAdapter;
import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.dalsato.pineapplebenefits.model.ShareMenuItem;
import com.dalsato.pineapplebenefits.database.AppConfig;
import com.dalsato.pineapplebenefits.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private CharSequence title;
    private CharSequence originalTitle;
    /**
     * Alias for this activity, used inside anonymous listeners and runnables where this would mean
     * the listener.
     */
    Context context = this;
    // action run by handleDrawerSelection, also after the interstitial closes
    int pendingAction = 0;
    /**
     * Item id sent as the "id" extra to ItemsActivity; openItemWithAd sets it before openItems
     * runs, either at once or after the interstitial closes.
     */
    private int selectedId;
    public String placeholder = "";
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    Toolbar toolbar;
    /**
     * Counts list opens since the last interstitial; starts at 1 and openItemWithAd compares it
     * with 3.
     */
    private int adShowCount = 1;

    List<BenefitItem> items;
    DatabaseHelper repository;
    /**
     * Mixed adapter list: every BenefitItem from items in order, then one ShareMenuItem at the
     * end.
     */
    private List<Object> adapterItems = new ArrayList<>();

    /**
     * Fills adapterItems and attaches a new BenefitAdapter; items must already be loaded, as
     * onCreate does just before calling it.
     */
    private void setupList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        addItems();

        addShareItems();


        BenefitAdapter adapter = new BenefitAdapter(this, adapterItems);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies each BenefitItem into the Object list so the adapter can hold both item rows and the
     * share row.
     */
    private void addItems() {
        for (int i = 0; i < items.size(); i++) {
            adapterItems.add(items.get(i));
        }

    }

    private void addShareItems() {
        ShareMenuItem shareItem = new ShareMenuItem(getString(R.string.menu_share_caption), getString(R.string.menu_share_text), getString(R.string.menu_rate_caption), getString(R.string.menu_rate_text));
        // Right after addItems the list length equals items.size(), so this index appends the
        // share card after the last item; with no items it becomes the only row.
        adapterItems.add(items.size(), shareItem);

    }

    /**
     * Opens ItemsActivity for selectedId with the app's slide animations; reached directly or
     * through handleDrawerSelection with code -1 once the interstitial closes.
     */
    private void openItems() {
        Intent intent = new Intent(this, ItemsActivity.class);
        intent.putExtra("id", selectedId);
        startActivity(intent);

        // Called right after startActivity so these animations replace the default transition for
        // this launch.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void openAim() {
        Intent intent = new Intent(this, OurAimActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Must run after setContentView, since it looks up the banner view. One AdRequest from
     * AppConfig serves the banner, the first interstitial load and each reload after an
     * interstitial is closed.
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
                // run the pending action, then load the next ad
                handleDrawerSelection();
                interstitialAd.loadAd(adRequest);
            }
        });

        bannerAd.loadAd(adRequest);
    }

    /**
     * Runs the action stored in pendingAction: -1 opens the selected item, 0 to 8 are the drawer
     * entries set in onNavigationItemSelected, and 4 is also set by the help menu. It runs both
     * directly and from onAdClosed, so the field must hold the wanted code before the ad is shown
     * or this is called. A code with no case only closes the drawer.
     */
    private void handleDrawerSelection() {

        switch (pendingAction) {
            case -1:
                openItems();
                break;
            case 0:
                AppConfig.shareApp(context);
                break;
            // The update and rate entries both open the store URL through openWebsite.
            case 1:
                openWebsite();
                break;
            case 2:
                openWebsite();
                break;
            case 3:
                // Opens the Facebook page link from getFacebookUrl; if startActivity throws, for
                // example when nothing can handle the link, LikeActivity is shown instead.
                try {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW);
                    appIntent.setData(Uri.parse(getFacebookUrl(context)));
                    startActivity(appIntent);
                } catch (Exception e) {
                    Intent intent = new Intent(this, LikeActivity.class);
                    startActivity(intent);
                }
                break;
            case 4:
                AppConfig.openMoreApps(context);
                break;
            case 5:
                openAim();
                break;
            case 6:

                // Builds a feedback email to AppConfig.feedbackEmail whose body lists the OS
                // release, app versionName, brand, model and manufacturer; the message/rfc822 type
                // and the chooser leave the choice of mail client to the user.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConfig.feedbackEmail});
                intent.putExtra(Intent.EXTRA_CC, "");
                try {
                    // getPackageInfo can throw NameNotFoundException; any exception in this block
                    // is logged and no chooser opens.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;

                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " ऍप के लिए आपका सुझाव");
                    intent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------" + "\n Device OS: Android " + "\n Device OS version: " +
                            Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND +
                            "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));

                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }

                break;

            case 7:
                showDisclaimer();
                break;

            case 8:
                showPrivacyPolicy();
                break;
        }
        // Runs after every case, including codes that match none.
        drawerLayout.closeDrawers();
    }

    /**
     * Shows the disclaimer text in a dialog that back and outside taps cannot dismiss; its single
     * button has an empty listener, so tapping it just closes the dialog.
     */
    private void showDisclaimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage(getResources().getString(R.string.disclaimer))
                .setTitle(getResources().getString(R.string.disclaimer_title))
                .setCancelable(false)
                .setPositiveButton("मैं सहमत हूँ आगे ब\u095dे", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //method to get the right URL to use in the intent
    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + AppConfig.facebookPageUrl;
            } else { //older versions of fb app
                return "fb://page/" + AppConfig.facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return AppConfig.facebookPageUrl; //normal web url
        }
    }

    /**
     * Maps each drawer entry to a pendingAction code. Feedback and disclaimer go through the
     * interstitial when it is loaded, so their action runs only after the ad closes; the other
     * entries run at once. Returning false leaves no entry marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        getSupportFragmentManager().beginTransaction();

        switch (menuItem.getItemId()) {
            case R.id.nav_share:
                pendingAction = 0;
                handleDrawerSelection();
                break;
            case R.id.nav_update_app:
                pendingAction = 1;
                handleDrawerSelection();
                break;
            case R.id.nav_rate:
                pendingAction = 2;
                handleDrawerSelection();
                break;
            case R.id.nav_facebook:
                pendingAction = 3;
                handleDrawerSelection();
                break;
            case R.id.nav_other_app:
                pendingAction = 4;
                handleDrawerSelection();
                break;
            case R.id.nav_purpose:
                pendingAction = 5;
                handleDrawerSelection();
                break;
            case R.id.nav_feedback:
                pendingAction = 6;
                // pendingAction is already 6 here, so if the ad is shown, onAdClosed opens the
                // feedback email; otherwise it opens now.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            handleDrawerSelection();
                        }
                    }
                });
                break;
            case R.id.nav_disclaimer:
                pendingAction = 7;
                // Same ad-first path as feedback, with code 7 for the disclaimer.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            handleDrawerSelection();
                        }
                    }
                });
                break;
            case R.id.nav_privacy:
                pendingAction = 8;
                handleDrawerSelection();
                break;
        }

        return false;
    }

    /**
     * Stores the id, then decides on the UI thread whether the interstitial comes first. Trace
     * from adShowCount 1: the first three calls open directly and raise it to 4; the fourth call,
     * if the ad is loaded, shows it, sets pendingAction to -1 and resets the count to 1. If the ad
     * is not loaded, the item opens and the count keeps rising, so the next call tries the ad
     * again.
     */
    public void openItemWithAd(int id) {
        selectedId = id;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adShowCount > 3) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Setting the code just after show() works because onAdClosed fires only
                        // later, when the user dismisses the ad; onAdClosed then opens the item
                        // through handleDrawerSelection.
                        pendingAction = -1;
                       adShowCount = 1;
                    } else {
                        openItems();
                        adShowCount++;
                    }

                } else {
                    adShowCount++;
                    openItems();
                }
            }
        });
    }

    /**
     * Shows the HTML policy in a WebView inside a dialog that back and outside taps cannot
     * dismiss. Declining finishes this activity; agreeing calls
     * AppConfig.setShowPrivacyPolicy(false, context), and onCreate opens this dialog only when
     * AppConfig.shouldShowPrivacyPolicy returns true. The drawer's privacy entry reaches the same
     * dialog, so declining there also closes the screen.
     */
    public void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String summary = "<h2>PRIVACY POLICY</h2>\n" +
                "<p><strong>BrightLeaf Mobile App Privacy Statement: </strong></p>\n" +
                "<p>BrightLeaf published this app as a Free app and the SERVICE is provided by BrightLeaf at no cost and is intended for use as is.</p>\n" +
                "<p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>\n" +
                "<p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>\n" +
                "<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at Inspiring Success Stories in life unless otherwise defined in this Privacy Policy.</p>\n" +
                "<p><strong>Information Collection and Use</strong></p>\n" +
                "<p>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.</p>\n" +
                "<p>The app does use third party services that may collect information used to identify you.</p>\n" +
                "<p>Link to privacy policy of third party service providers used by the app</p>\n" +
                "<ul>\n" +
                "<li><a class=\"dhtgD\" href=\"https://www.google.com/policies/privacy/\" target=\"_blank\"><strong>Google Play Services</strong></a></li>\n" +
                "<li><a class=\"dhtgD\" href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\"><strong>AdMob</strong></a></li>\n" +
                "</ul>\n" +
                "<p><strong><u>CHILDREN</u></strong></p>\n" +
                "<p>We protect the privacy of kids under 13 and don&rsquo;t collect more information than we need.</p>\n" +
                "<p>We collect personal contact info only with parental consent, except as authorized by law, and collect certain info automatically.</p>\n" +
                "<p>Parents can ask us to update or delete their children&rsquo;s information. Apps may contain advertising, but interest-based advertising isn&rsquo;t allowed on sites or apps directed primarily to kids.</p>\n" +
                "<p>We do not use the Application to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes aware that his or her child has provided us with information without their consent, he or she should contact us at support[@]mail.example. We will delete such information from our files within a reasonable time.</p>\n" +
                "<p><strong><u>CONTACT DETAILS.</u></strong></p>\n" +
                "<p>You may need to submit personal contact info (name, address, phone, e-mail, etc.) to register, participate in a promotion, get updates, or make a purchase.</p>\n" +
                "<p>We respect your choices about receiving promotional messages from us.</p>\n" +
                "<p>We don&rsquo;t access your contact list, photos or video files absent consent.</p>\n" +
                "<p><strong><u>LOCATION INFO.</u></strong></p>\n" +
                "<p>We collect general location info (e.g., zip code), but not specific address absent consent.</p>\n" +
                "<p><strong><u>COOKIES AND TECHNOLOGY.</u></strong></p>\n" +
                "<p>We, agents, 3rd party service providers, app providers, analytics companies and ad networks collect some info automatically using technology.</p>\n" +
                "<p>We collect device and network info, like unique identifiers (UDID, mobile or IP address), type of device, browser settings, operating system, referring domain, language preferences, mode of connecting to the Internet, and other information.</p>\n" +
                "<p>Cookies and web beacons may be used with web-delivered content and at app-accessible websites.</p>\n" +
                "<p>Third parties collect device identifiers, like mobile UDID or IP address, and info on your activities to analyze usage, or to deliver targeted ads to those 13+.</p>\n" +
                "<p>Tools are available to help you control some technologies.</p>\n" +
                "<p><strong><u>USE</u></strong><u>.</u></p>\n" +
                "<p>Info collected is used to provide and improve products and services, fulfill requests, understand consumers, optimize functionality, and manage content and advertising.</p>\n" +
                "<p><strong><u>SECURITY</u></strong><u>.</u></p>\n" +
                "<p>We are concerned about safeguarding the confidentiality of your information. We provide physical, electronic, and procedural safeguards to protect information we process and maintain. For example, we limit access to this information to authorized employees and contractors who need to know that information in order to operate, develop or improve our Application. Please be aware that, although we endeavor provide reasonable security for information we process and maintain, no security system can prevent all potential security breaches.</p>\n" +
                "<p><strong><u>LINKS.</u></strong></p>\n" +
                "<p>Apps may link to or use content from the Internet, including content offered by third parties that we do not control and whose privacy and data collection practices may differ from ours, including social media or networking sites.</p>\n" +
                "<p><strong><u>APP CONTROLS.</u></strong></p>\n" +
                "<p>Your device may allow you to block or manage push notifications, location information, in-app purchases, geo-tagging of photos or videos, or ability to access the web.</p>\n" +
                "<p><strong><u>APPS</u></strong></p>\n" +
                "<p>When downloading an App (or using an App that relies on online features made available through your mobile platform), the app store will collect certain device and app-related information. BrightLeaf does not control the data collection or privacy practices of those stores. You should review the privacy policy and terms of use of any mobile application store before downloading or using any app and review and use available controls and settings on your device to reflect your preferences.</p>\n" +
                "<p><strong><u>LOCATION INFORMATION</u></strong></p>\n" +
                "<p>For some Services, we or our third party service and content providers and analytics companies may collect location information, including location information provided either by a mobile device interacting with one of our Apps or associated with your IP address or Wi-Fi network. These features might enable you to engage in activities like find a nearby store or play certain games, for example. You can generally limit or prohibit the collection of location information by using the built-in settings on your mobile device. You will typically be notified if the App or service collects location information and given a chance to agree. We do not permit collection of precise location information (actual address) in mobile Apps without your consent. Child-directed Apps do not collect precise location information.</p>\n";

        WebView web = new WebView(context);
        web.loadData(summary, "text/html", "utf-8");

        builder
                .setView(web)
                .setTitle(getResources().getString(R.string.drawer_privacy))
                .setCancelable(false)
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setPositiveButton("सहमत हूँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //agreement
                        AppConfig.setShowPrivacyPolicy(false, context);

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Keeps the title in the field and sets it on the support action bar, which is in place only
     * after setupToolbar has called setSupportActionBar.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }

    /**
     * Installs the layout's toolbar as the action bar; onCreate calls it before building the
     * drawer toggle, which reads this toolbar field.
     */
    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Opens AppConfig.appStoreUrl with ACTION_VIEW; used by drawer codes 1 and 2.
     */
    public void openWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appStoreUrl));
        startActivity(intent);
    }

    /**
     * When this is the task's root activity, back starts ExitActivity in a new task with CLEAR_TOP
     * and finishes this one; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, ExitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: AppConfig.initialize runs first, setContentView precedes setupBannerAd and
     * every findViewById, setupToolbar precedes the drawer toggle, and items are loaded before
     * setupList reads them. The privacy dialog, when due, opens last over the finished screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfig.initialize(this);

        setContentView(R.layout.home_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        title = originalTitle = getTitle();
        setupBannerAd();

        setupToolbar();

        // setup drag drawer menu
        drawerLayout = findViewById(R.id.drawer_layout);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.app_name,
                R.string.app_name
        );

        drawerLayout.setDrawerListener(drawerToggle);
        // Called after the listener is set so the toolbar's drawer indicator matches the drawer's
        // current open or closed state.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        repository = new DatabaseHelper(this);

        recyclerView = findViewById(R.id.list);
        items = repository.getItemsByCategory(1);
        setupList();


        if (AppConfig.shouldShowPrivacyPolicy(context)) {
            showPrivacyPolicy();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add menu items to the action bar
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * The help action shows the interstitial first when it is loaded, setting pendingAction to 4
     * so onAdClosed opens more apps; otherwise more apps opens at once. Every item still falls
     * through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        if (item.getItemId() == R.id.action_help) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isLoaded()) {
                        pendingAction = 4;
                        interstitialAd.show();
                    } else {
                        AppConfig.openMoreApps(context);
                    }
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
