/*
 * Shows a fixed, ordered list of labelled image entries in a vertical RecyclerView, with native ad
 * cards placed between them by a wrapping adapter. onCreate first checks connectivity and, when
 * offline, shows a dialog whose button closes the activity. It then builds the entry list and the
 * ItemsAdapter and starts Mobile Ads initialization. The list is attached only inside that
 * initialization callback, through adsload, so mRecyclerView and itemsAdapter must both be
 * assigned before the callback can fire.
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

/**
 * Each entry pairs an image URL with a short label, and the entries are shown in the order they
 * are added.
 */
public class Chapter16 extends AppCompatActivity {

    /**
     * Assigned in onCreate but given its adapter and layout manager only in adsload, so the list
     * stays empty until ads initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the content rows and is never set on the RecyclerView directly; adsload wraps it in
     * the native ad adapter, which is what gets attached.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline branch only shows the dialog and does not return, so onCreate still builds
        // the list and starts ads initialization behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // List order is display order; a new entry appended here appears after all earlier ones.
        ArrayList<SubjectData> itemDatalist = new ArrayList<>();

        itemDatalist.add(
                new SubjectData("https://1.bp.blogspot.com/-mQku87mqxIE/Xj2l7lr_2WI/AAAAAAAASRQ/HM9agWSFs9U2ZW2HPH5wywPFdCdZaH5_wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_206.jpg","206Abx")
        );
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-ehORB98NbC4/Xj2l77ujQvI/AAAAAAAASRU/CuyZJwdtPF0ccoiuOVfSp7wEH0gNVLXzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_207.jpg","207Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-eZIamxohlDw/Xj2l8VZUnSI/AAAAAAAASRY/4Q4eOv8RLjwyQp7Qm0O92MJT5_-aoaiGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_208.jpg","208Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-W4q_ZM5cwhs/Xj2l84q8M7I/AAAAAAAASRc/H5YK_xeJ77IgcGRoQTQpzNG_Goyl5lwdgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_209.jpg","209Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-nZh7ahjakjc/Xj2l9LQc-OI/AAAAAAAASRk/b7W_gNq5iL465uonso5Xpm0iqjYfJrzXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_210.jpg","210Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-FgO-XXirsao/Xj2l9wrgFrI/AAAAAAAASRo/rYuwBMGD2GcijDfFvPIuE7EuxKD4AtYEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_211.jpg","211Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-ZcNBiXxpnPc/Xj2l-V-0VWI/AAAAAAAASRs/n_lDrFyspUg8-U5YcCq_dyXVyEyo4BQEwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_212.jpg","212Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-qZu1ML8cSgQ/Xj2l-QFi4FI/AAAAAAAASRw/YnxzTwPN63EIiOBtPqGTpODXdzHBDzJoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_213.jpg","213Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-gfj1SY9K92o/Xj2l-6A8RxI/AAAAAAAASR0/VRLoMPtx-UgH5SIVdwj4XtF2ws7Xt2MpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_214.jpg","214Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-UdreSfSF4sY/Xj2l_GM6PxI/AAAAAAAASR4/Gg-En0dceMgOhU3nzz66ZnYD-Oy5QnOugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_215.jpg","215Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-mEEv5INaUvQ/Xj2l_7Xb2MI/AAAAAAAASR8/8RhoEd_t9vUgR__8mjpL0aJC8CzsulhFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_216.jpg","216Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-aOZQONnJAec/Xj2mACFa70I/AAAAAAAASSA/OOpr8ZKS9M8ZnMHiD16GRHPPXviwRk-2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_217.jpg","217Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-Vj_nP28tSIw/Xj2mACzAXVI/AAAAAAAASSE/GIy_gNnyc4cJZaKm40mrNr-EGKtjWb4rQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_218.jpg","218Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-bMQE6HUAslk/Xj2mA3pIUOI/AAAAAAAASSI/dT9ANII5msAWfI9dr7XFQ6VdaXYg2eQFQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_219.jpg","219Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-hMX0G7ttg9A/Xj2mBvw0AZI/AAAAAAAASSQ/vU50D3prE8UPYCrBLgEbhbO9YnbyJoVigCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_220.jpg","220Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-ttGZaXnELgU/Xj2mB_mL75I/AAAAAAAASSU/y8m5HueKKwkbdVczKL_LLnVVRLXjWITzgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_221.jpg","221Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-kb8x3jAKxQw/Xj2mCfdh8kI/AAAAAAAASSY/jbDgVZMNX6oKR4KDtcWfCa4I7epmTZWRwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_222.jpg","222Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-PvfAosZ3w18/Xj2mCnOfzJI/AAAAAAAASSc/PrqUgbxpXaEROfmEdSiG15prcLEp98nDwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_223.jpg","223Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-tCROIQp6AMQ/Xj2mCufgGJI/AAAAAAAASSg/sdk-vUuzxr4SZwVDwCt-Nhp5y7p24La9QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_224.jpg","224Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-iOdH1_36Q6w/Xj2mDwuQ0kI/AAAAAAAASSs/_9OLHg1jU2I-sd8uhrM3GpTWiPHL7RVCACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_225.jpg","225Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-chLzq1EbB2o/Xj2mD3WJoFI/AAAAAAAASSk/C2fNcXbai8ozuJhj8ZB_tsJgLtwxfSZwQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_226.jpg","226Abx"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-vcbS9dNq-rw/Xj2mD015v2I/AAAAAAAASSo/hLigEgkKWMc_3Ksfsl_apGxA07OewvzPACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_227.jpg","227Abx"));
        // The last six entries repeat one URL and the label "blank", so the list ends with six
        // identical rows.
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        itemDatalist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // The id must exist in the chapter_main layout set above, or this returns null and adsload
        // fails when it sets the adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, itemDatalist);

        // The content adapter is attached from this completion callback rather than directly here,
        // so the list depends on initialization reaching its completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by mediation adapter class name, and each value reports that
                // adapter's initialization state.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one debug line per adapter under the tag "MyApp", with its description
                    // and reported latency.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));

                }

                // Runs after every adapter status has been logged, and is the only place the
                // RecyclerView receives an adapter.
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter and makes it the RecyclerView's adapter, with
     * a vertical linear layout.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource, "medium" picks the ad
        // card layout, and 3 is passed as the item interval for spacing ads among the content
        // rows.
        final AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(3)

                .build();

        // The layout manager is set right after the adapter, so the RecyclerView has both before
        // its next layout pass.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }



    /**
     * Below is helper method to check Internet Status.
     */
    public boolean isConnected(Context context) {
        // Returns true only when there is an active network that is connected or connecting, and
        // the Wi-Fi or the mobile network is also connected or connecting.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case falls
        // through to false.
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either lookup may return null when the device lacks that network type, and each
                // is null-checked before use.
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // For example, an active network whose Wi-Fi and mobile entries are both absent or
                // disconnected fails this test and ends at false.
                if ((null != mobileNetwork && mobileNetwork.isConnectedOrConnecting())
                        || (null != wifiNetwork && wifiNetwork.isConnectedOrConnecting())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal, while the message text comes from the R.string.text
        // resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The only button is "Ok", and it closes the activity instead of just dismissing the
        // dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Ends this activity. Closing the dialog any other way, such as with the back key,
                // leaves the activity open.
                finish();
            }
        });
        return builder;
    }

}
