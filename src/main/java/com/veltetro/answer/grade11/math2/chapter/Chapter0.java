/*
 * Lists six placeholder image items in a RecyclerView and hands their adapter to an
 * AdmobNativeAdAdapter once the Mobile Ads SDK is ready. onCreate checks connectivity first and
 * shows a dialog whose only button closes the screen. It then builds the item list and
 * ItemsAdapter, finds the RecyclerView, and starts the SDK. The SDK's completion callback calls
 * adsload, which needs both mRecyclerView and itemsAdapter to be set by then.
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

public class Chapter0 extends AppCompatActivity {
    /**
     * Found in onCreate, then given its adapter and layout manager only inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate before MobileAds.initialize is called, because the completion callback
     * passes it to the ad adapter builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // Being offline does not stop onCreate: the dialog is shown and the list and SDK setup
        // below still run. Only the dialog's Ok button ends the activity.
        if (!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // 1. Get some image URLs for the items and add them to the list.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // All six entries use the same image and the same "blank" label.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after the layout is inflated; adsload uses this reference later, from the SDK
        // callback.
        mRecyclerView = findViewById(R.id.recycler_view);

        // 2. Set up the adapter.
        itemsAdapter= new ItemsAdapter(this, subjectDataList);

        // 3. Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map holds one status per mediation adapter. The loop below writes one debug
                // line for each, and an empty map writes nothing before adsload runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                 for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass,
                                    status.getDescription(),
                                    status.getLatency()));
                }
                // Called only from this callback, so the RecyclerView has no adapter until SDK
                // initialization reports completion.
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Native Advanced Ad
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                                getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        // The RecyclerView gets the wrapper rather than itemsAdapter directly. The ad unit id
        // comes from a string resource, and the interval 2 and the "medium" style are handed to
        // the builder.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager gives a single vertical scrolling list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter0.this));
    }

    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // An active network alone is not enough. For example, if the active network is connected
        // but neither the Wi-Fi nor the mobile network reports connected or connecting, the result
        // is false. A null active network also gives false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI );
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting());
        }
        else return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // Only the builder is returned, so the caller decides when to call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity when the user taps Ok.
                finish();
            }
        });
        return builder;
    }
}
