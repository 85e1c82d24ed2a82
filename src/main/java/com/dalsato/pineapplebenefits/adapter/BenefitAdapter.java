/*
 * Feeds the home RecyclerView from one mixed list of rows and picks a layout for each row by the
 * row object's class: a ShareMenuItem gets the share layout, and anything else is treated as a
 * BenefitItem. onCreateViewHolder inflates by that view type, and onBindViewHolder casts the row
 * again, so the list contents and the type choice must agree. Taps go back to the owning
 * HomeActivity: an item row calls openItemWithAd with the item's id, the rate part calls
 * openWebsite, and the share part goes through AppConfig.shareApp.
 */
package com.dalsato.pineapplebenefits.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsato.pineapplebenefits.Acitivity.HomeActivity;
import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;
import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.dalsato.pineapplebenefits.model.ShareMenuItem;

import java.util.List;

/**
 * The home list: a row per BenefitItem, which opens that item, and a row for the ShareMenuItem,
 * whose share part shares the app and whose rate part opens its store page.
 */
public class BenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks; the code relies
     * only on the two being distinct.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SHARE = 1;

    private final HomeActivity activity;
    /**
     * The constructor keeps the caller's list itself rather than a copy. Every element must be a
     * BenefitItem or a ShareMenuItem, because any other object fails the BenefitItem cast in
     * onBindViewHolder.
     */
    private final List<Object> rows;

    public BenefitAdapter(HomeActivity activity, List<Object> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's class decides the type, so a ShareMenuItem can sit at any position and there
        // can be more than one.
        return rows.get(position) instanceof ShareMenuItem ? TYPE_SHARE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SHARE) {
            return new ShareHolder(inflater.inflate(R.layout.row_share, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder's class rather than on the row's class relies on
        // onCreateViewHolder having made a ShareHolder for exactly the TYPE_SHARE rows.
        if (holder instanceof ShareHolder) {
            ShareMenuItem share = (ShareMenuItem) rows.get(position);
            ShareHolder shareHolder = (ShareHolder) holder;
            shareHolder.shareCaption.setText(share.shareCaption);
            shareHolder.shareText.setText(share.shareText);
            shareHolder.rateCaption.setText(share.rateCaption);
            shareHolder.rateText.setText(share.rateText);
        } else {
            // The item is final so that the click listener below can capture it. The listener is
            // replaced on every bind, so a recycled holder opens the item it currently shows, not
            // the one it showed first.
            final BenefitItem item = (BenefitItem) rows.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(item.title);
            // The typeface is read from AppConfig at bind time, so AppConfig.initialize has to run
            // before the first bind for the bold title to take effect.
            itemHolder.title.setTypeface(AppConfig.titleTypeface);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openItemWithAd(item.id);
                }
            });
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
        }
    }

    /**
     * Unlike ItemHolder, this holder is an inner class because its listeners need the adapter's
     * activity. The listeners are set once here rather than in onBindViewHolder because they do
     * not depend on the row's data.
     */
    class ShareHolder extends RecyclerView.ViewHolder {
        final TextView shareCaption;
        final TextView shareText;
        final TextView rateCaption;
        final TextView rateText;

        ShareHolder(View view) {
            super(view);
            shareCaption = view.findViewById(R.id.txtShareCaption);
            shareText = view.findViewById(R.id.txtShareText);
            rateCaption = view.findViewById(R.id.txtRateCaption);
            rateText = view.findViewById(R.id.txtRateText);
            view.findViewById(R.id.layShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.shareApp(activity);
                }
            });
            view.findViewById(R.id.layRate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openWebsite();
                }
            });
        }
    }
}
