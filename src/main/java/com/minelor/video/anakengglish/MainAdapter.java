/*
 * Shows VideoListFragment's items: a video's map as R.layout.item_video, an ad slot that no ad
 * has filled as R.layout.item_native_ad, and a loaded NativeAd as R.layout.admob_native_ad.
 * Tapping a video hands its map to the click listener.
 */
package com.minelor.video.anakengglish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_PLACEHOLDER = 1;
    private static final int TYPE_AD = 2;

    /**
     * Mixed list: a HashMap is a video, a String an unfilled ad slot, a NativeAd a loaded ad; the
     * caller's list is stored as given, so changes to it show after a notify call.
     */
    private final List<Object> items;
    private final OnVideoClickListener listener;

    public interface OnVideoClickListener {
        void onVideoClick(HashMap<String, String> video);
    }

    public MainAdapter(List<Object> items, OnVideoClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // NativeAd is checked first; anything that is neither NativeAd nor String counts as a
        // video, e.g. a video map at position 0 gives TYPE_VIDEO and a String at 5 gives
        // TYPE_PLACEHOLDER.
        Object item = items.get(position);
        if (item instanceof NativeAd) return TYPE_AD;
        return item instanceof String ? TYPE_PLACEHOLDER : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_AD inflates admob_native_ad, whose root has to be a NativeAdView because
        // onBindViewHolder casts itemView to it.
        int layout = viewType == TYPE_VIDEO ? R.layout.item_video
                : viewType == TYPE_AD ? R.layout.admob_native_ad : R.layout.item_native_ad;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An anonymous holder caches nothing: views are found by id again on every bind.
        return new RecyclerView.ViewHolder(view) {};
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        Object item = items.get(position);
        if (item instanceof NativeAd) {
            bindNativeAd((NativeAd) item, (NativeAdView) v);
        } else if (item instanceof HashMap) {
            HashMap<String, String> video = (HashMap<String, String>) item;
            ((TextView) v.findViewById(R.id.tv_title)).setText(video.get("JUDUL"));
            ((TextView) v.findViewById(R.id.tv_duration)).setText(video.get("DURATION"));
            ((TextView) v.findViewById(R.id.tv_category)).setText(video.get("CAT"));
            // The thumbnail file is e plus the ID plus .jpg in assets, e.g. ID 2 gives e2.jpg; if
            // that file is missing the ImageView keeps whatever image it had.
            MyProperties.getInstance().loadDataFromAsset(v.getContext(), "e" + video.get("ID") + ".jpg",
                    v.findViewById(R.id.img_thumbnail));
            // Set again on every bind, so a recycled row always hands over the map now at its
            // position.
            v.setOnClickListener(view -> listener.onVideoClick(video));
        }
    }

    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // An ad without an icon clears the image left from an earlier ad.
        icon.setImageDrawable(nativeAd.getIcon() != null ? nativeAd.getIcon().getDrawable() : null);
        // Registering each asset view with the NativeAdView lets the ads SDK track clicks on them;
        // setNativeAd comes last, once all views are registered.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setNativeAd(nativeAd);
    }
}
