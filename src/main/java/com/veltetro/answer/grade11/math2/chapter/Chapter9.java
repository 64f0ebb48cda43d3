/*
 * Shows a fixed list of image-and-label items in a RecyclerView and mixes native ads into it.
 * onCreate sets the layout and, when offline, shows a dialog whose button closes the screen. It
 * then builds the item list and starts the Mobile Ads SDK. Only inside the SDK's completion
 * callback does adsload hand itemsAdapter to AdmobNativeAdAdapter and attach the result with a
 * layout manager. The two fields are the state shared between onCreate and adsload, so both must
 * be assigned before that callback fires.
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

public class Chapter9 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read in adsload; it stays null until findViewById runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * The content adapter built from the item list; adsload passes it into the ad adapter's
     * builder rather than attaching it directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate: the list is still built and ads are still
        // initialized behind it, and only the dialog's Ok button ends the activity.
        if (!isConnected(Chapter9.this)) buildDialog(Chapter9.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each SubjectData pairs an image URL with a label. There are 21 page entries here,
        // followed by six entries that share one URL and the label "blank".
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-JpVU0iRUZvM/Xj2lgpF3OyI/AAAAAAAASNE/rnra83D-us8Yjarcku5k-Nz0D4punHKcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_148.jpg", "148Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ahI5DirbGWc/Xj2lhrSfAZI/AAAAAAAASNM/UlB2EeXbfNI9dvOPLRhiqydUZtlt0rJ8QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_149.jpg", "149Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PaBOH3RkCoM/Xj2liV3i4vI/AAAAAAAASNU/kYq1WhlRw4UJYuJobYatrlA7EnNcTPNEACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_150.jpg", "150Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-0I_T8DKPky0/Xj2liqynSvI/AAAAAAAASNY/71nEHLP5yrk0-mty1aIg3Nf3xMH7frFIQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_151.jpg", "151Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-9hHecr0G-gg/Xj2ljDwvMfI/AAAAAAAASNc/G-fGA05dxNc8fl9SVwoTDgpCvFuoy9qjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_152.jpg", "152Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Z0gSIsaHiNc/Xj2ljYimaxI/AAAAAAAASNg/2PQNsiS_f_EPhVvZI725tTNG3F30b5IxQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_153.jpg", "153Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-pI1ZkmnrvS0/Xj2lj7-EIkI/AAAAAAAASNk/OFvdlVqvxZYZH0p05mFLiIICZEcpK4TOACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_154.jpg", "154Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-JZcE0ricKWw/Xj2lkBVPyVI/AAAAAAAASNo/deRfGFTqykkMBT-WLDBH_TPBjO_eXDZjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_155.jpg", "155Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-GF89uR3g4bI/Xj2lkFPCx7I/AAAAAAAASNs/VAcxKKNr_P0V68h9aAmrVoRDgvwOQVxCQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_156.jpg", "156Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OZtrNRukhJk/Xj2lk_e1ncI/AAAAAAAASNw/nV1b3MIR6V4nFX59pKb-ZzJ2d82U_CrYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_157.jpg", "157Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OYD1OCT8xJw/Xj2llFFkV8I/AAAAAAAASN0/OwhJFmTjbfQz1PWavHVTKpmStcTicci3gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_158.jpg", "158Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-M5EwiE4nfh8/Xj2llMYZzXI/AAAAAAAASN4/zLrwvm2zGioLrLTRFx5dykQ9YqvOKzmIgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_159.jpg", "159Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ffk4epitS2c/Xj2lmMBuT2I/AAAAAAAASOA/CxLjxsrWv28-3Cr2sERdLyPiLmIBwXq8gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_160.jpg", "160Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jBxBxFvv2Cg/Xj2lmP3MkTI/AAAAAAAASOE/S2XgFSyP9NQbLxfBF_QQFuHaTV1QyrEjgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_161.jpg", "161Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-hT09eC9ybYQ/Xj2lm2T69YI/AAAAAAAASOI/81Rx7FXirngWJAfyuZHZ0F_w0oraXUdugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_162.jpg", "162Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-WW8RW91EqWQ/Xj2ln_pykUI/AAAAAAAASOM/jNJM6P0F3i0l81SGSiEDCqVUi3brtPm8gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_163.jpg", "163Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-UAtAmzKowwA/Xj2ln03zAUI/AAAAAAAASOQ/Csgz-143WoIHrRpn2SS2DoFK09LeVH3FQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_164.jpg", "164Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-WaKsaxf32GQ/Xj2loMTYxjI/AAAAAAAASOU/osbCJY8px88r4MFzCrH9qYRAn_qJSNRMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_165.jpg", "165Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-IU4BFyy6Re8/Xj2lpPkc7fI/AAAAAAAASOY/V52559FJ7x8Z0XNNK1cE_QtW2_Y5eSShgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_166.jpg", "166Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PEILilm_4vw/Xj2lpGWhhHI/AAAAAAAASOc/M2if3oOJxF4LtDB9DcOI8nHL0cE_NIU4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_167.jpg", "167Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ss3g_Lwf_H4/Xj2lpfWx3JI/AAAAAAAASOg/V6T9rJImAc0zTsOmpVTGvcubDlrCs222ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_168.jpg", "168Abx"));
        // The six "blank" entries are identical, but each is added as a separate list element, so
        // the list holds 27 items in all.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // This must be assigned before the ads callback below, because adsload dereferences
        // mRecyclerView without a null check.
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created here but not attached, so the RecyclerView shows nothing until
        // adsload runs.
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // The listener runs once SDK initialization completes. It logs every adapter status and
        // then calls adsload, so the list's appearance depends on this callback firing.
        MobileAds.initialize( Chapter9.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per entry in the adapter status map, giving its key,
                    // description and latency.
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Builds and attaches the ad-wrapping adapter; it relies on onCreate having set both
     * mRecyclerView and itemsAdapter.
     */
    private void adsload(){
        // This second initialize call has an empty listener, and the adapter build below does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID comes from a string resource, "medium" is passed as the third builder
        // argument, and adItemInterval is set to 3.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(3)
                        .build();

        // The adapter and layout manager are set on the same RecyclerView back to back.
        // LinearLayoutManager built from a context alone lays items out vertically.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when two things hold: an active network exists and is connected or
     * connecting, and the Wi-Fi or mobile network also reports connected or connecting. For
     * example, an active network of another type, with neither Wi-Fi nor mobile up, gives false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the first
        // check turns into false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            // getNetworkInfo can return null when the device lacks that network type, so both
            // results are null-checked below.
            NetworkInfo wifiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileDataCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobileDataCheck != null && mobileDataCheck.isConnectedOrConnecting()) || (wifiCheck != null && wifiCheck.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the builder rather than a dialog, so the caller must call show(). The title is fixed
     * text and the message comes from a string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");

        builder.setMessage(getString(R.string.text));

        // The builder never calls setCancelable(false), and AlertDialog is cancelable by default.
        // So a back press can dismiss the dialog and leave the activity open, while Ok closes it.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

               // finish() closes this activity from inside the dialog's click listener, using the
               // enclosing activity rather than the Context passed in.
               finish();

            }
        });

        return builder;

    }
}
