/*
 * Shows one chapter's answer pages as a scrolling list of images, with native ads mixed into the
 * list. onCreate first checks connectivity and, when offline, shows a dialog whose only button
 * closes the screen. It then builds the page list and its ItemsAdapter and starts the Mobile Ads
 * SDK. Only once that start-up reports completion does adsload wrap the adapter in
 * AdmobNativeAdAdapter and attach it to the RecyclerView. Until then the list shows nothing.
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

public class Chapter8 extends AppCompatActivity {
    /**
     * Built in onCreate and read later by adsload, which wraps it rather than attaching it
     * directly, so onCreate must have assigned it before adsload runs.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up in onCreate, but it gets its adapter and layout manager only in adsload.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop the rest of onCreate, so the list and the ad set-up are
        // still built behind it.
        if (!isConnected(Chapter8.this)) buildDialog(Chapter8.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // The list holds 15 page entries, each an image URL with a label, followed by 6 entries
        // that share one image URL and the label "blank", for 21 items in all. Adding, removing or
        // reordering pages means editing these lines.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/--HFYkrkUl10/Xj2lZzQSXoI/AAAAAAAASMI/-1ZDIrjyeDweXb24uGRokfjfJ7TPrEtfwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_133.jpg", "133Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6K-O1H77wEk/Xj2laThK6pI/AAAAAAAASMQ/K6Hy637F_Ussj_x3bFAE92RX4gYG8tuJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_134.jpg", "134Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Ol58mjsB2vI/Xj2lafMTlkI/AAAAAAAASMM/RzPlYPHbvPMlprgroullqdR0a-HDEMDmgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_135.jpg", "135Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-wGhrwlYEmaw/Xj2lbHPozsI/AAAAAAAASMU/FtZrxsk5J8wj_3ip3JPEkH6i20Y_ufW2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_136.jpg", "136Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1N03X1CZaEg/Xj2lbik1qOI/AAAAAAAASMY/oTRL6JsmtkQ8l1yZDNlHsxkkQn2ZuLX9ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_137.jpg", "137Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-p8DjujMjGjA/Xj2lbiVczUI/AAAAAAAASMc/HFZnk1hQJTQKa0qUvx6MwnSC7lB6PAhbwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_138.jpg", "138Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iibscbUVEpA/Xj2lcP86vnI/AAAAAAAASMg/NYek2A2nJ7gyLCX-6lQmoV6Li_t8ZOGoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_139.jpg", "139Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LU7sXa9MLXU/Xj2ldfccEQI/AAAAAAAASMo/btXq7T0okC47aQMZwMb47tqekKETX2hcQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_140.jpg", "140Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4JNbXE-XcsU/Xj2ldeYOVTI/AAAAAAAASMs/tMutcAXQsLYQlcmCleCFkeEeGNeSLzazwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_141.jpg", "141Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-TMXoAEEcDaw/Xj2leujqU9I/AAAAAAAASM0/JnBJhwOrSckH8Xbqwb5ffO_thYTEGceswCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_142.jpg", "142Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-tV6IHrDQ9ro/Xj2leutqd4I/AAAAAAAASMw/OiDCUZZ0XNQEwvr7hZKmIIilV2ra7iddQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_143.jpg", "143Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-lUqxogkftEI/Xj2lempjckI/AAAAAAAASM4/50-eh-hOLFoufIWv4yoh0oJMAlRRPtQsACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_144.jpg", "144Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-VzQJoe264fU/Xj2lfpaxjbI/AAAAAAAASM8/jg5XkmT4MYwBZcRKIkYcpwMdduvGr14CwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_145.jpg", "145Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-pHBcg7LPWf8/Xj2lgdyn58I/AAAAAAAASNA/3-Lf6iXvbqMGby8Zs5DBB9Hf2uyt6bsRACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_146.jpg", "146Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-4BrEJRUfCZs/Xj2lgvVSqII/AAAAAAAASNI/2MqpXyfw6ugvxT1yYbSRuXweeUWYDFzpwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_147.jpg", "147Abx"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both the view lookup and the adapter are assigned here, before the SDK start-up below,
        // because its completion callback calls adsload, which uses both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialize Google AdMob, then load the native ads into the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports that start-up is complete. This is the only place adsload
            // is called, so the list stays unattached if start-up never completes.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Log the initialization status of each ad adapter.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key comes from the map's own key set, so get returns that key's status
                // entry and status is not looked up for an absent key.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                }

                // Called here rather than directly in onCreate, so the ad wrapper and the list are
                // set up only after ad start-up has finished.
                adsload();
            }
        });

    }

    /**
     * Wraps the chapter adapter in a native-ad adapter built from the ad unit ID string resource,
     * the layout name "medium" and an ad item interval of 2. It then makes that wrapper the list's
     * adapter and gives the list a vertical LinearLayoutManager.
     */
    private void adsload() {
        // Initialize Google AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // This listener has an empty body, and the builder below does not wait for this second
            // initialize call.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Native ads
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,"medium"
                        )
                        .adItemInterval(2).build();

        // The list is driven by the wrapper, so items and ads are laid out together through it and
        // itemsAdapter is never attached on its own.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or the mobile network is also connected or connecting. For example, an active network
     * of another type, with neither Wi-Fi nor mobile up, gives false. No active network also gives
     * false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null&&networkInfo.isConnectedOrConnecting()){
            // getNetworkInfo can return null when the device has no network of that type, which is
            // why each result is null-checked before use.
            NetworkInfo wifiNetworkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetworkInfo!=null&&mobileNetworkInfo.isConnectedOrConnecting())||(wifiNetworkInfo!=null&&wifiNetworkInfo.isConnectedOrConnecting())){
                return  true;
            }
            else return  false;
        }
        else return  false;
    }
    /**
     * Only configures the dialog and returns the builder, so the caller must call show; onCreate
     * does so when isConnected returns false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal, while the message text comes from the string resource
        // named text.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes this activity instead of retrying the connection, so the user
                // has to reopen the chapter once they are back online.
                finish();
            }
        });


        return builder;
    }
}
