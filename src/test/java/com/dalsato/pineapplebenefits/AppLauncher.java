/*
 * Drives the splash-to-home handover by hand and prints HomeActivity's title, each list row's text
 * and any alert dialog left on top. SplashActivity is polled until it finishes, its recorded start
 * intent is replayed into a new HomeActivity, and texts flattens each row's view tree into one
 * line.
 */
package com.dalsato.pineapplebenefits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsato.pineapplebenefits.Acitivity.HomeActivity;
import com.dalsato.pineapplebenefits.Acitivity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher does, under Robolectric: SplashActivity, then the HomeActivity it
 * hands over to, and prints what HomeActivity shows. Not a test: its name keeps it out of the test
 * run; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("SplashActivity shown; waiting for its handover");
        // This wait has no cap, so if the splash never finishes the run hangs here.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
        }
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Building from the splash's own intent gives HomeActivity the flags and extras the splash
        // set; setup() takes it through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        System.out.println("HomeActivity: " + home.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created and bound by hand instead of taken from the laid-out list, so
            // rows beyond the visible area are printed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + (i + 1) + ". " + texts(holder.itemView));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an AlertDialog that is still showing is printed; a null or dismissed latest dialog
        // is skipped.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            System.out.println("Dialog on top: " + texts(alert.findViewById(R.id.alertTitle))
                    + " [" + alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                    + "] [" + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
    }

    /**
     * Walks the tree depth-first: a TextView, Buttons included, gives its own text, a ViewGroup
     * joins its children's non-empty texts with " / ", and any other view or null gives "". A row
     * holding TextViews "A", "" and "B" yields "A / B".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) {
                    joined.append(joined.length() == 0 ? "" : " / ").append(text);
                }
            }
        }
        return joined.toString();
    }
}
