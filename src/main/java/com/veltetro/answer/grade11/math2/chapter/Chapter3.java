/*
 * Displays one chapter's image entries in a RecyclerView, with native ads inserted by a wrapping
 * adapter built once the ad SDK is ready. onCreate checks the network through isConnected and,
 * when offline, shows the dialog from buildDialog, whose Ok button finishes the activity. It then
 * builds the entry list, sets the mRecyclerView and itemsAdapter fields, and calls
 * MobileAds.initialize. The completion listener logs the adapter states and calls adsload, which
 * depends on those fields already being assigned.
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

public class Chapter3 extends AppCompatActivity {

    /**
     * Assigned in onCreate and used by adsload to attach the ad-wrapping adapter and the layout
     * manager.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holds the inner content adapter; adsload wraps it rather than attaching it.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // An offline start shows the dialog but does not stop onCreate, so the entries and ad
        // setup are still prepared until the user taps Ok.
        if(!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries keep insertion order; the labelled ones run from "73Abx" through "85Abx", 13
        // entries.
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-JPNBKkWR57w/Xj2maf_HHAI/AAAAAAAASWQ/7NyB2n9k52gF59tqEaluzwOFl0GCnZ_twCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_73.jpg", "73Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-XJ-39sDyLRc/Xj2mavYkHnI/AAAAAAAASWU/xANHsyxkRWgAR6k5F-xec2rA0q_PJQUFACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_74.jpg", "74Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-cU314GS09bE/Xj2mbHJ3PJI/AAAAAAAASWY/KOieJl0CbDE--TdG3OPRa9bn-e2GxmZWACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_75.jpg", "75Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-AzyKUYiGxEc/Xj2mbo6CAFI/AAAAAAAASWc/TdRBd80C84wW9vIVnVErvnFiYSMP63DsACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_76.jpg", "76Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-6jOOT847GW0/Xj2mcJQD-rI/AAAAAAAASWg/nv2xlAhS2Gsus2DVo3dE9O_hUPPhMFK4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_77.jpg", "77Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-7mZBYqjUK0o/Xj2mcbWXBzI/AAAAAAAASWk/FK_EitxDf9kHwK16JmuRBGCzj7nuz-jbgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_78.jpg", "78Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-sRKZt-Nh8dE/Xj2mcZm8v-I/AAAAAAAASWo/KB6-bZByIa8YJtWb8dYN0_IJEjsfV5KTQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_79.jpg", "79Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--Dnm9oRvJKw/Xj2mdl7zNzI/AAAAAAAASW0/cYsMSy7xe6Alwt8i4dPC54CdrDgW6o2qwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_80.jpg", "80Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-kE-A_UHButc/Xj2mdWdV9yI/AAAAAAAASWw/fu8l_N-tlugst_l8YI0uW1qS7c38TGCjgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_81.jpg", "81Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--lCUDJDLvGE/Xj2meSppMLI/AAAAAAAASW4/mnNlSmdJcUUOSvCEDqlzurV_yCRe3b2JQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_82.jpg", "82Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-rnrfof-0ESA/Xj2me2qo7cI/AAAAAAAASW8/DCQ5Hb5lRnoM5E7NVuZ1fX7fBHoPc67bwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_83.jpg", "83Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-8njG1JQbwVk/Xj2mfGKntdI/AAAAAAAASXA/swIUPb2QcWo5yrNgJzSmt2YT4qXJzHXmgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_84.jpg", "84Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-0wPMNwU4BXk/Xj2mfH2jRFI/AAAAAAAASXE/oq0k11KEdK4gdn1AnATIjaJtuBlBftPWACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_85.jpg", "85Abx"));
        // Six identical "blank" entries follow the labelled ones, making 19 entries in total.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // These assignments must come before the initialize call below, since its callback reaches
        // adsload, which reads both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // The listener fires after initialization completes, logs each entry of the adapter status
        // map, then starts ad loading through adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =
                        initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter under the tag MyApp; the latency uses %d
                    // because getLatency returns an integer type.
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
     * Creates the AdmobNativeAdAdapter around itemsAdapter and attaches it with a vertical
     * LinearLayoutManager. It is reached only from the initialization callback in onCreate.
     */
    private void adsload() {
        // The nested initialize call has an empty listener, so nothing depends on its completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The builder receives the ad unit id from the Native_Advanced_ID resource, the content
        // adapter, the string "medium" and an interval value of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();


        // The RecyclerView gets the wrapper, not itemsAdapter, so every row, content or ad, is
        // served through it.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Needs both an active network that is connected or connecting, and either Wi-Fi or mobile in
     * that state. For example, Wi-Fi connected with mobile info null gives true, while no active
     * network gives false without checking either type.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each null check pairs with its own isConnectedOrConnecting call because && binds
            // tighter than ||; either side being true is enough.
            if (mobile != null && mobile.isConnectedOrConnecting() ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Builds, but does not show, an alert whose single button ends this activity; onCreate shows
     * it only when isConnected returns false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message is read from the string resource named text, so changing the wording needs
        // no code change.
        builder.setMessage(getString(R.string.text));

        // The listener calls this activity's finish regardless of which Context was passed to the
        // builder.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
