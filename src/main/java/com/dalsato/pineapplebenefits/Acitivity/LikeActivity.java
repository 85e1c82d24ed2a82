/*
 * Shows a banner ad and the page at AppConfig.likePageUrl in a WebView, and keeps all navigation
 * inside that view. onCreate must set the layout before loadAd and must find the WebView before
 * setupWebView, because both use views from the layout. A progress dialog covers each page load,
 * and back steps through the page history first.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;

public class LikeActivity extends FragmentActivity{
    private Context context = this;
    private AdView adView;
    private WebView webView;

    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = AppConfig.buildAdRequest();
        adView.loadAd(adRequest);
    }



    private void setupWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            // Shared across the callbacks: null means no dialog for the current page load, so only
            // one dialog is created per page load however many resources load.
            ProgressDialog dialog;

            @Override
            public void onLoadResource(WebView view, String url) {
                if (dialog==null) {
                    dialog = new ProgressDialog(view.getContext());
                    dialog.setMessage("Loading...");
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true stops the system from
                // handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(AppConfig.likePageUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, and the activity closes only when there is no
        // earlier page.
        if(webView.canGoBack()){
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.initialize(this);
        setContentView(R.layout.activity_like);
        loadAd();
        webView = findViewById(R.id.webview);
        setupWebView();
        context = this;
    }
}
