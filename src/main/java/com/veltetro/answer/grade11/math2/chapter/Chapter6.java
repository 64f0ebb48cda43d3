/*
 * Shows a scrolling list of page images with native ads placed among the entries. On create, it
 * checks for a mobile or Wi‑Fi connection and, if none is found, shows a dialog whose Ok button
 * closes the activity, but the list is still built either way. The entries go into an
 * ItemsAdapter. Once the Mobile Ads SDK reports that it has initialized, adsload wraps that
 * adapter in an AdmobNativeAdAdapter and attaches it with a linear layout manager. Both fields are
 * set in onCreate and read later by adsload, so adsload depends on onCreate having run first.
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

public class Chapter6 extends AppCompatActivity {

    /**
     * Found in onCreate, but it has no adapter or layout manager until adsload runs from the SDK
     * initialization callback, so until then it shows nothing.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page entries; it is never attached directly, only through the ad-wrapping adapter
     * built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // show() does not stop onCreate, so the list and ad setup below still run while offline;
        // only tapping Ok ends the activity.
        if (!isConnected(Chapter6.this))
            buildDialog(Chapter6.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Entries appear in the order added: fourteen pages labelled 119Abx to 132Abx, then six
        // entries that share one blank image and the label "blank"; each SubjectData takes the
        // image URL first and the label second.
        ArrayList<SubjectData> subjects = new ArrayList<>();
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-WtUxIUrU23Q/Xj2lS2iVmFI/AAAAAAAASLI/n7NKAEwH1gMPvlcR6DUCf8hkUgiVlkSGgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_119.jpg","119Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-9zrwWmt2CXY/Xj2lTF3JcpI/AAAAAAAASLQ/ds0XW9BdgTcxj-8pdk4QOZXcJsIBsFIBgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_120.jpg","120Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-VlWAUkznxtk/Xj2lUO4c4BI/AAAAAAAASLU/g074LWCoX-0zT8DzwHDEKlzmjv8iicdHwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_121.jpg","121Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-2dVS9bKMP2c/Xj2lUvVx6aI/AAAAAAAASLY/xS-Cn0xyuo8b5yE62VZSzWStY02hRtEhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_122.jpg","122Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-FsZ_UpBopDY/Xj2lUlPMUEI/AAAAAAAASLc/glH0fNMEk30pTikJ8HeQnfZ_0WwYBWfYACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_123.jpg","123Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-p8EGhWnyKa4/Xj2lVNfEhtI/AAAAAAAASLg/5iMW0Qy3veEGYlwpwnuQMiDUvOdgPM4ggCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_124.jpg","124Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-mTw4B7YNXL4/Xj2lWfQWfXI/AAAAAAAASLo/p4s3yMPVv08wP9FWgejpUqN_sdyU9RxewCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_125.jpg","125Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-VDgJbCtMnr0/Xj2lWPQ0NqI/AAAAAAAASLk/IDPOl4hh0qsOx1evdSpdS2rD9WblfjhpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_126.jpg","126Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-c67GGIMSkZc/Xj2lWfVPbYI/AAAAAAAASLs/9pMcCE2i_sM_pcR3WAfhy1_J0zHQHjGPgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_127.jpg","127Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-3rCqjHKW3WU/Xj2lXW8GXkI/AAAAAAAASLw/C7EPVEADL2gC2GnnQo6O66DKhxOaXVkpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_128.jpg","128Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-PBdrT6Ku-hA/Xj2lX8TFy0I/AAAAAAAASL0/BDqKXzJUnn0YauGQclXQpEHGUWgxyXIaQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_129.jpg","129Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-gsxrJZmK5Hk/Xj2lYig3puI/AAAAAAAASL8/yHvhixXtWWwl8J05a3L3FZlqlxhgnOXjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_130.jpg","130Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-HAEUTma8mjg/Xj2lY9cEF_I/AAAAAAAASMA/zF8Tz6QD2Ast9BhPBcO_i7EzaqXCtRRhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_131.jpg","131Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-FpNuuDTg_qk/Xj2lY1H7WeI/AAAAAAAASME/DjUbUxLlYjck5uhB9zRWzw6TaRp6e1N0wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_132.jpg","132Abx"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // This must come after setContentView, because findViewById searches the layout that was
        // set last.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjects);
        // adsload is called only from this callback, so the ad adapter is built and attached only
        // after the SDK reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This loop only logs each mediation adapter's name, description and latency; it
                // has no effect on what is displayed.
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
     * Reads both mRecyclerView and itemsAdapter, so it must run after onCreate has assigned them.
     */
    private void adsload() {
        // The adapter below is built right after this call returns, without waiting for this empty
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // with() takes the ad unit ID from the Native_Advanced_ID string resource and the adapter
        // to wrap; adItemInterval(2) and "medium" are settings passed to AdmobNativeAdAdapter for
        // placing and rendering its ads.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(adapter);
        // Without a layout manager a RecyclerView lays out no items; LinearLayoutManager defaults
        // to a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi‑Fi network is also connected or connecting; for example, an active network of
     * another type with neither mobile nor Wi‑Fi up gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that case into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if ((activeNetworkInfo != null) && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile up) or (Wi‑Fi up), and each null
            // check guards only its own call; getNetworkInfo returns null for a type the device
            // lacks.
            if ((mobile != null) && mobile.isConnectedOrConnecting() || (wifi != null) && wifi.isConnectedOrConnecting())
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(); the title is a fixed
     * Unicode string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the activity. No cancel listener is set, so dismissing the dialog with
                // Back leaves the activity running with its list.
                finish();
            }
        });
        return builder;
    }
}
