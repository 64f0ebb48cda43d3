/*
 * Shows one chapter's answer pages as a scrolling list of images with native ads mixed in.
 * onCreate checks connectivity through isConnected and, when offline, shows the dialog from
 * buildDialog, whose button closes the screen. It then builds the page list and starts Mobile Ads
 * initialization. Only when initialization completes does adsload wrap the item adapter in the ad
 * adapter and attach it with a layout manager, so the list has no adapter until then. The two
 * fields carry the view and the item adapter from onCreate to that callback.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Created in onCreate over the page list. adsload wraps it instead of attaching it directly,
     * so the recycler view never holds this adapter itself.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up in onCreate before initialization starts, so it is set by the time adsload uses
     * it.
     */
    private RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline check only shows the dialog. The rest of onCreate still runs, so the list
        // and ad setup go ahead while the dialog is up.
        if (!isConnected(Chapter10.this)) {
            buildDialog(Chapter10.this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry pairs an image address with a label. Entries go in page order, because the
        // adapter receives the list as built.
        ArrayList<SubjectData> mSubjectData = new ArrayList<>();
        // Twenty-one pages run from here, labelled 148Abx through 168Abx, one number higher per
        // line.
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-JpVU0iRUZvM/Xj2lgpF3OyI/AAAAAAAASNE/rnra83D-us8Yjarcku5k-Nz0D4punHKcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_148.jpg","148Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-ahI5DirbGWc/Xj2lhrSfAZI/AAAAAAAASNM/UlB2EeXbfNI9dvOPLRhiqydUZtlt0rJ8QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_149.jpg","149Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-PaBOH3RkCoM/Xj2liV3i4vI/AAAAAAAASNU/kYq1WhlRw4UJYuJobYatrlA7EnNcTPNEACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_150.jpg","150Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-0I_T8DKPky0/Xj2liqynSvI/AAAAAAAASNY/71nEHLP5yrk0-mty1aIg3Nf3xMH7frFIQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_151.jpg","151Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-9hHecr0G-gg/Xj2ljDwvMfI/AAAAAAAASNc/G-fGA05dxNc8fl9SVwoTDgpCvFuoy9qjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_152.jpg","152Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-Z0gSIsaHiNc/Xj2ljYimaxI/AAAAAAAASNg/2PQNsiS_f_EPhVvZI725tTNG3F30b5IxQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_153.jpg","153Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-pI1ZkmnrvS0/Xj2lj7-EIkI/AAAAAAAASNk/OFvdlVqvxZYZH0p05mFLiIICZEcpK4TOACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_154.jpg","154Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-JZcE0ricKWw/Xj2lkBVPyVI/AAAAAAAASNo/deRfGFTqykkMBT-WLDBH_TPBjO_eXDZjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_155.jpg","155Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-GF89uR3g4bI/Xj2lkFPCx7I/AAAAAAAASNs/VAcxKKNr_P0V68h9aAmrVoRDgvwOQVxCQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_156.jpg","156Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-OZtrNRukhJk/Xj2lk_e1ncI/AAAAAAAASNw/nV1b3MIR6V4nFX59pKb-ZzJ2d82U_CrYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_157.jpg","157Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-OYD1OCT8xJw/Xj2llFFkV8I/AAAAAAAASN0/OwhJFmTjbfQz1PWavHVTKpmStcTicci3gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_158.jpg","158Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-M5EwiE4nfh8/Xj2llMYZzXI/AAAAAAAASN4/zLrwvm2zGioLrLTRFx5dykQ9YqvOKzmIgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_159.jpg","159Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-Ffk4epitS2c/Xj2lmMBuT2I/AAAAAAAASOA/CxLjxsrWv28-3Cr2sERdLyPiLmIBwXq8gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_160.jpg","160Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-jBxBxFvv2Cg/Xj2lmP3MkTI/AAAAAAAASOE/S2XgFSyP9NQbLxfBF_QQFuHaTV1QyrEjgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_161.jpg","161Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-hT09eC9ybYQ/Xj2lm2T69YI/AAAAAAAASOI/81Rx7FXirngWJAfyuZHZ0F_w0oraXUdugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_162.jpg","162Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-WW8RW91EqWQ/Xj2ln_pykUI/AAAAAAAASOM/jNJM6P0F3i0l81SGSiEDCqVUi3brtPm8gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_163.jpg","163Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-UAtAmzKowwA/Xj2ln03zAUI/AAAAAAAASOQ/Csgz-143WoIHrRpn2SS2DoFK09LeVH3FQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_164.jpg","164Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-WaKsaxf32GQ/Xj2loMTYxjI/AAAAAAAASOU/osbCJY8px88r4MFzCrH9qYRAn_qJSNRMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_165.jpg","165Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-IU4BFyy6Re8/Xj2lpPkc7fI/AAAAAAAASOY/V52559FJ7x8Z0XNNK1cE_QtW2_Y5eSShgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_166.jpg","166Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-PEILilm_4vw/Xj2lpGWhhHI/AAAAAAAASOc/M2if3oOJxF4LtDB9DcOI8nHL0cE_NIU4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_167.jpg","167Abx"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-Ss3g_Lwf_H4/Xj2lpfWx3JI/AAAAAAAASOg/V6T9rJImAc0zTsOmpVTGvcubDlrCs222ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_168.jpg","168Abx"));
        // Six identical entries labelled blank follow, all with the same image, bringing the list
        // to 27 entries in total.
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mSubjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is built now but attached later in adsload, after ad initialization
        // completes.
        itemsAdapter = new ItemsAdapter(this, mSubjectData);
        // The completion callback, not this call, triggers adsload, so wrapping and attaching the
        // list waits for initialization to report back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get map of adapter status objects.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per adapter reported by initialization. An empty map simply skips
                // the loop.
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
     * Called from the initialization callback in onCreate. It needs itemsAdapter and mRecyclerView
     * to be set, and onCreate assigns both before starting initialization.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Wraps itemsAdapter so native ads built from the unit ID string resource are mixed in
        // with the pages, using the medium template name and an interval of 2. The rows and
        // positions the list shows therefore come from this wrapper, not directly from
        // itemsAdapter.
        AdmobNativeAdAdapter adapterwrapper =
                AdmobNativeAdAdapter
                        .Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(adapterwrapper);
        // Without a layout manager the recycler view lays out no rows. This one stacks them
        // vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or mobile network is connected or connecting. For example, an active
     * network of another type with both Wi-Fi and mobile down yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Either lookup can come back null, which the checks in the condition below guard
            // against before calling isConnectedOrConnecting.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed string and the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Pressing Ok ends this activity itself, not just the dialog.
                finish();
            }
        });

        return builder;
    }

}
