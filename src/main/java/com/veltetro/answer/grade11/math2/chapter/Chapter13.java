/*
 * Displays one chapter's answer pages as a scrolling list of images mixed with native ads.
 * onCreate checks the network with isConnected and shows the dialog from buildDialog when offline,
 * but builds the list either way. It fills a list of SubjectData entries (an image address plus a
 * label) and wraps it in ItemsAdapter, then starts the Mobile Ads SDK. Only the SDK's completion
 * callback calls adsload, which wraps itemsAdapter for ads and attaches it, so the fields set in
 * onCreate are read later by adsload.
 */
package com.veltetro.answer.grade11.math2.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade11.math2.R;
import com.veltetro.answer.grade11.math2.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter13 extends AppCompatActivity {

    /**
     * Assigned in onCreate before ads initialization starts, because adsload attaches the adapter
     * to it from the completion callback.
     */
    private RecyclerView mRecyclerView;


    /**
     * Holds the page entries; adsload wraps it in the ad adapter instead of attaching it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog is only shown here and onCreate keeps going, so the list and ad setup below
        // still run while offline until the user presses Ok.
        if (!isConnected(Chapter13.this)) buildDialog(Chapter13.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are added in display order: six page images labeled with their page numbers,
        // then six identical "blank" entries that pad the end of the list, 12 entries in all.
        final ArrayList<SubjectData> objects = new ArrayList<>();
        objects.add(new SubjectData("https://1.bp.blogspot.com/-K-4YJiV4GqI/Xj2lzlkSfkI/AAAAAAAASQA/IN1WdXRAhFUoWBnxjuTyByT-Q6kV5PGnQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_188.jpg", "188Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-Dxr2lRfJrOw/Xj2lzhcs1-I/AAAAAAAASP8/p9HmdTnHFpIgPL1tA6Qc0WAam61aZvaVwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_189.jpg", "189Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-ryysn_YsgEM/Xj2l00-aPCI/AAAAAAAASQI/gKZM2wBWoQAHexXU-d3XfLXnmHHsBtH1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_190.jpg", "190Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-TaJJWBzB8co/Xj2l1cxvTpI/AAAAAAAASQM/BS12ypkhDQ0aw3p5vfaGob3u8egr7tQZQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_191.jpg", "191Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-RdLCArMoVB0/Xj2l1d5k9FI/AAAAAAAASQQ/GKqxe9pQ1RYDcPOAAPzHVYEU6uvx60YXACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_192.jpg", "192Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-XdM0qmJGpRs/Xj2l2cwYjvI/AAAAAAAASQU/nRWEKHtyHEk9d498Y3ukmn-4AoNXYLPjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_193.jpg", "193Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter13.this, objects);

        // The adapter is attached only inside this initialization callback, so the list stays
        // empty until the Mobile Ads SDK reports completion. itemsAdapter and mRecyclerView must
        // already be set before the callback can fire.
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(Chapter13.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's name, description and latency under the "MyApp"
                // tag; nothing here affects whether adsload runs.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Runs from the completion callback, after both fields are set. Builds the wrapper from the
     * native ad unit id in resources, the "medium" style string and an interval of 2, then sets it
     * as the list's adapter and gives the list a vertical layout manager.
     */
    private void adsload() {// Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // AdmobNativeAdAdapter is just a wrapper class. Pass your adapter to its Builder and build the ad recyclerAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // Wrap the content recyclerAdapter with  our ad recyclerAdapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting. A null active network gives false. In the
     * check below, && binds tighter than ||, so each null check guards only its own side.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (null != mobile && mobile.isConnectedOrConnecting() || (null != wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns a builder with a fixed title, the message from R.string.text and an Ok button, and
     * the caller shows it. The button calls finish() on this activity, whatever context is passed
     * in.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        return builder;

    }
}
