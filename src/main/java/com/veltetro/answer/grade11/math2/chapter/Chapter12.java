/*
 * Displays a chapter's page images as a list with native ads mixed in, following the same flow as
 * Chapter11. onCreate checks connectivity and, when offline, shows a dialog whose button finishes
 * the activity, then builds the fixed page list regardless and starts Mobile Ads initialization.
 * The completion callback logs each adapter's status and calls adsload, which wraps the
 * ItemsAdapter in an AdmobNativeAdAdapter and attaches it with a linear layout manager. Both
 * fields are assigned before initialization starts, which adsload relies on.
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

public class Chapter12 extends AppCompatActivity {
    /**
     * Gets its adapter only in adsload, so the list stays empty until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list built in onCreate; adsload passes it to the ad wrapper instead of
     * attaching it directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate; the list below is still built and ads still
        // initialize.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Six numbered pages, 188Abx to 193Abx, continue where Chapter11 stops, followed by six
        // entries that share one image URL and the label blank.
        ArrayList<SubjectData> subjectData = new ArrayList<SubjectData>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-K-4YJiV4GqI/Xj2lzlkSfkI/AAAAAAAASQA/IN1WdXRAhFUoWBnxjuTyByT-Q6kV5PGnQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_188.jpg","188Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Dxr2lRfJrOw/Xj2lzhcs1-I/AAAAAAAASP8/p9HmdTnHFpIgPL1tA6Qc0WAam61aZvaVwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_189.jpg","189Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-ryysn_YsgEM/Xj2l00-aPCI/AAAAAAAASQI/gKZM2wBWoQAHexXU-d3XfLXnmHHsBtH1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_190.jpg","190Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-TaJJWBzB8co/Xj2l1cxvTpI/AAAAAAAASQM/BS12ypkhDQ0aw3p5vfaGob3u8egr7tQZQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_191.jpg","191Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-RdLCArMoVB0/Xj2l1d5k9FI/AAAAAAAASQQ/GKqxe9pQ1RYDcPOAAPzHVYEU6uvx60YXACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_192.jpg","192Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-XdM0qmJGpRs/Xj2l2cwYjvI/AAAAAAAASQU/nRWEKHtyHEk9d498Y3ukmn-4AoNXYLPjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_193.jpg","193Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Requires R.id.recycler_view in chapter_main; a null result here makes adsload throw when
        // it sets the adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // adsload is reached only from this completion callback, after both fields above have been
        // set.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's name, description and latency under the tag MyApp; an empty
                // status map logs nothing.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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
     * Calls MobileAds.initialize a second time with an empty listener, then builds the wrapper
     * from the Native_Advanced_ID string resource, itemsAdapter, the argument "medium" and an ad
     * item interval of 2.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView with no layout manager lays out no items, so this is required alongside
        // the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile network
     * is too; any other transport alone, or no active network, gives false.
     */
    public boolean isConnected(Context c)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Either lookup may be null on a device lacking that network type, which the checks
            // below allow for.
            NetworkInfo networkInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((networkInfoMobile != null && networkInfoMobile.isConnectedOrConnecting()) || (networkInfoWifi != null && networkInfoWifi.isConnectedOrConnecting()))
            {
                return true;
            }
            else return false;
        }
        else return false;
    }


    /**
     * Returns an unshown builder for the caller to show; its Ok button calls finish() to close the
     * activity.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                finish();
            }
        });

        return builder;
    }
}
