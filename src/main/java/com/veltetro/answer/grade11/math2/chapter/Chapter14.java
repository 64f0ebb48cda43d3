/*
 * Displays one chapter's answer pages as a vertical list of images with native ads placed among
 * them, in the same way as the neighboring chapter screens. onCreate checks connectivity through
 * isConnected and, when offline, shows the dialog from buildDialog whose Ok button closes the
 * screen. It then builds the page list and its ItemsAdapter and starts the Mobile Ads SDK. The
 * SDK's completion callback is the only caller of adsload, which depends on mRecyclerView and
 * itemsAdapter already being set by onCreate. It wraps the content adapter for ads and attaches
 * it.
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

public class Chapter14 extends AppCompatActivity {
    /**
     * Looked up in onCreate and used later by adsload; it shows nothing until adsload gives it an
     * adapter.
     */
    private RecyclerView mRecyclerView;


    /**
     * Content adapter over the page entries; it is never attached directly but handed to the ad
     * wrapper in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so an offline user still gets the list built
        // and ad initialization started behind the dialog until pressing Ok ends the activity.
        if (!isConnected(Chapter14.this)) buildDialog(Chapter14.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries keep insertion order: twelve page images labeled by page number, then six
        // identical "blank" entries, 18 entries in all.
        final ArrayList<SubjectData> objects = new ArrayList<>();


        objects.add(new SubjectData("https://1.bp.blogspot.com/-Y70QzrZZ-Vs/Xj2l21v6koI/AAAAAAAASQY/eaDUbp7-ddoKW6HOsi1UalAkQCVyyZywQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_194.jpg", "194Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-XqS_79423p4/Xj2l25MI1aI/AAAAAAAASQc/CSWnkfadWxUtzO7C67vnfIc7qQkI78GeQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_195.jpg", "195Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-1VTiIsjgq48/Xj2l3hD6yII/AAAAAAAASQg/-U9Si02hdNczm0c-Z2844jGHyFxnJ5O2wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_196.jpg", "196Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-2yyH_4UcN7o/Xj2l3-B5xwI/AAAAAAAASQk/qpb-x6O_ZZ4vQx-Ki7-m4ldNxIlNJwDSgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_197.jpg", "197Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-B3D3Gu0J7MQ/Xj2l4W-0DbI/AAAAAAAASQo/dkqz5Z5YOvw8MxD6TPhLj5rU2PbvsR54ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_198.jpg", "198Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/--p_tH9Wa-4U/Xj2l4k5L9_I/AAAAAAAASQs/RNPexROrohEqbHi_BlHhNWv0S98Tr80XACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_199.jpg", "199Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-lUePlK0B27s/Xj2l5tIkhmI/AAAAAAAASQ4/AZZulIE1HxMHlYlD-KAaBa8RImziKIaoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_200.jpg", "200Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-aZgARNQ1R0g/Xj2l6Pbu4CI/AAAAAAAASQ8/Bp3yHCxshYkjo_TmL4Vx-ocq2gkipbjzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_201.jpg", "201Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-z3iOhD3xHa8/Xj2l6aqsJVI/AAAAAAAASRA/6Q7y_F_nZ_ADo1CRHWD0Ck3FORDU7R8vgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_202.jpg", "202Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-vjeYVFcPDJo/Xj2l6QpoJNI/AAAAAAAASRE/S_3sWZ-Vlfw_sIFyNmUZPioXWxgf37dfgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_203.jpg", "203Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-bmbXYU-FIrc/Xj2l7NDlY1I/AAAAAAAASRI/34qxEvoX3U8I9NZFtiLWFghb9CHj7-d6gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_204.jpg", "204Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-whyITgIw1Zg/Xj2l7ZJ8wqI/AAAAAAAASRM/H7xFMFLkZIkRSLyOA9h1G3EQjOnZj86tgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_205.jpg", "205Abx"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields must be assigned here, before the initialize call below, since the callback
        // that reaches adsload reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter14.this, objects);

        // The adapter is attached only inside this initialization callback, so the list stays
        // empty until the Mobile Ads SDK reports completion. If completion never arrives, no page
        // is shown. itemsAdapter and mRecyclerView must be assigned before this call, since the
        // callback uses both.
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(Chapter14.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per mediation adapter with its name, description and latency under
                // the "MyApp" tag; the loop only reports status and adsload runs afterwards
                // regardless of what it finds.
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
     * Called from the completion callback in onCreate. Builds the ad wrapper with the native ad
     * unit id from string resources, the content adapter, the "medium" style string and an
     * interval of 2. It then sets the wrapper as the list's adapter.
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
        // Gives the list a vertical LinearLayoutManager; the list lays out rows only once both an
        // adapter and a layout manager are present.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Gets the active network from the system ConnectivityManager; a null result or one that is
     * neither connected nor connecting returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Needs the mobile or the Wi-Fi network to be connected or connecting; && binds
                // tighter than ||, so each null check protects its own isConnectedOrConnecting
                // call. For example, a null Wi-Fi entry with a connecting mobile network returns
                // true.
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
     * Returns a builder rather than a dialog, so the caller decides when to show it. The title is
     * a fixed string, the message comes from R.string.text, and the single Ok button ends the
     * activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // finish() belongs to this activity, so Ok closes this activity even if the dialog
                // was built with another context.
                finish();
            }
        });
        return builder;

    }
}
