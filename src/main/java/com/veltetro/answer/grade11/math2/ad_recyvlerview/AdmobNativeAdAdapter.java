/*
 * Interleaves ad rows into another RecyclerView adapter's rows by index arithmetic alone. isAd
 * picks which outer positions are ads, and itemPosition maps every other position back to the
 * wrapped adapter's index; getItemViewType and onBindViewHolder both use that mapping. Ad rows get
 * their own view type, and each ad holder starts its own ad load when it is created, not when it
 * is bound. The Builder must be given a positive interval before build.
 */
package com.veltetro.answer.grade11.math2.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade11.math2.R;

/**
 * Wraps a list adapter and puts one native-ad row after every {@code interval} of its rows. The
 * wrapped adapter creates and binds its own rows; each ad row is inflated from the "ad_" layout
 * that the builder's layout name picks and filled from a native ad loaded for the ad unit id.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every view type the wrapped adapter returns, or its rows would be created
     * as ad rows.
     */
    private static final int TYPE_AD = -1;

    private final String adUnitId;
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    private final String layout;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        layout = builder.layout;
        interval = builder.interval;
    }

    private boolean isAd(int position) {
        // With interval 3 the cycle is 4 rows, so positions 3, 7 and 11 are ads.
        return (position + 1) % (interval + 1) == 0;
    }

    private int itemPosition(int position) {
        // Subtracts the ads before this position: with interval 3, position 5 has one ad before it
        // and maps to item 4.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int items = adapter.getItemCount();
        // One ad per full group of interval items: 32 items at interval 3 give 32 + 10 = 42 rows,
        // the last ad at 39, and position 41 maps to item 31. An interval of 0, the Builder's
        // default, throws ArithmeticException here.
        return items + items / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        // getIdentifier returns 0 when no layout named "ad_" plus the layout name exists, and
        // inflating id 0 fails.
        int layoutId = parent.getResources().getIdentifier(
                "ad_" + layout, "layout", parent.getContext().getPackageName());
        NativeAdView adView = (NativeAdView) LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        new AdLoader.Builder(parent.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    headline.setText(nativeAd.getHeadline());
                    body.setText(nativeAd.getBody());
                    adView.setNativeAd(nativeAd);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        return new RecyclerView.ViewHolder(adView) { };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows get no binding: their views are filled by the load started in
        // onCreateViewHolder, so a recycled ad holder keeps the ad it first loaded.
        if (!isAd(position)) adapter.onBindViewHolder(holder, itemPosition(position));
    }

    public static class Builder {
        private final String adUnitId;
        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter adapter;
        private final String layout;
        private int interval;

        private Builder(String adUnitId, @SuppressWarnings("rawtypes") RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        public static Builder with(String adUnitId, @SuppressWarnings("rawtypes") RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
