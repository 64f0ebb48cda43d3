/*
 * Lists fifteen numbered image items, labelled 58Abx to 72Abx, followed by six "blank" entries in
 * a RecyclerView. The items adapter is handed to an AdmobNativeAdAdapter after the Mobile Ads SDK
 * finishes initializing. onCreate runs a connectivity check and shows a closing dialog when
 * offline, then builds the list and adapter. It then starts the SDK, whose completion callback
 * calls adsload to attach the wrapped adapter and a linear layout manager. Both mRecyclerView and
 * itemsAdapter are shared between onCreate and that callback, so they have to be assigned before
 * initialization completes.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Assigned in onCreate; its adapter and layout manager are set only in adsload, after SDK
     * initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the 21 items built in onCreate; it is wrapped by the ad adapter in adsload and never
     * set on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // The dialog does not interrupt onCreate. The item list, adapter and SDK start below run
        // whether or not the device is online.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // 1. Get some image URLs for the items and add them to the list.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // Entries are added in display order, so position 0 is 58Abx and position 14 is 72Abx.
        // Each label matches the number at the end of its image file name.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-6s98z2MS5UI/Xj2mTwE0FeI/AAAAAAAASVE/baY_fBD0msoAezBx7wexyzQCprCeuBWtwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_58.jpg", "58Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-penG6wDinNw/Xj2mVKGIzXI/AAAAAAAASVQ/e59O7zh2dhgF-HHXybUAtyLRA_A24MDDACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_59.jpg", "59Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-5TGSs5MhT7E/Xj2mVQojrTI/AAAAAAAASVY/jRjA5JugDQoAMbvnQhxUHONC-EzkPAe_wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_60.jpg", "60Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-MLNOM5_mia8/Xj2mWXO48fI/AAAAAAAASVc/fSpJreh5--YDuDCoJt7q1G2vvzzUQFypwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_61.jpg", "61Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-LSt-oC2nJ88/Xj2mWXY61MI/AAAAAAAASVg/oRAxxjxqkA8rrIKVIRFLBv1ePyQH38oywCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_62.jpg", "62Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-i9G2ywUdf_k/Xj2mW_3gw2I/AAAAAAAASVk/jky5NyeanEQ06G81qpUuZPPFUiIKec1EgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_63.jpg", "63Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-FYUE8gb0Lwc/Xj2mXIqyKaI/AAAAAAAASVo/dumS_B1RCeEDzAnKIBqpHplm9HiwrIlfgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_64.jpg", "64Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-rKgQGX311tA/Xj2mXanC5mI/AAAAAAAASVs/gSbPU6ACPwEwLnAgT5UrtlcalqiWWU6WgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_65.jpg", "65Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-B7t28OY58tE/Xj2mXumxMGI/AAAAAAAASVw/PTec0yTp7F0HV0gPDmUr-sWF_CdvSCYgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_66.jpg", "66Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gFz9qN514Tc/Xj2mX5oiVyI/AAAAAAAASV0/OPdXZQkA2UA5YV22nfSrJifniTJqTMwSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_67.jpg", "67Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-KNw2EDGZaFI/Xj2mYFVtF2I/AAAAAAAASV4/-yvVf3PuF1k_d5a2sSgugHhKHj27rSrgQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_68.jpg", "68Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-5NmbXZ2nXSw/Xj2mYudSCXI/AAAAAAAASV8/pl6G_DDjOwMWjMgo8F-lFPaRixrJimTSwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_69.jpg", "69Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/--hATuYExeh0/Xj2mZIhbyGI/AAAAAAAASWE/ZbKEnQQSBBUqYB-Lthlsg-UkpSLoVJmRACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_70.jpg", "70Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-hIFYCHYko7g/Xj2mZvMVnCI/AAAAAAAASWI/nLwWB-ui2QEYGgh1O5YN1y5I-6Ux6orwwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_71.jpg", "71Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-RoZ8uxPZFOs/Xj2maD-0v8I/AAAAAAAASWM/ijSPJ_jWjHgyx2LUgZu0x8ucAfhw31eZACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_72.jpg", "72Abx"));
        // Six identical "blank" entries follow the fifteen numbered ones, bringing the list to 21
        // items.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Kept in a field because the SDK callback, not onCreate, finishes setting up this view.
        mRecyclerView = findViewById(R.id.recycler_view);

        // 2. Set up the adapter.
        itemsAdapter= new ItemsAdapter(this, subjectDataList);

        // 3. Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keyed by adapter class name; each entry's description and latency are written to
                // the debug log.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                 // With an empty map the loop body never runs and control goes straight to
                 // adsload.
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

                // The only caller of adsload, so the list appears only after initialization
                // reports completion.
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
        // Setting the wrapper here means the RecyclerView talks to AdmobNativeAdAdapter, which
        // holds itemsAdapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView lays out no rows, so this call is needed along
        // with the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter1.this));
    }

    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Checks run in two stages. First there must be an active network that is connected or
        // connecting, otherwise the result is false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI );
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Then true only if the mobile or the Wi-Fi network is connected or connecting. For
            // example, if the active network is connected but both of these report otherwise, the
            // method returns false.
            return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting());
        }
        else return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The dialog is built on the given context; its title is a fixed string and its message
        // comes from a string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The Ok button's listener calls finish on this activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // Returned unshown; onCreate calls show() on it only when isConnected is false.
        return builder;
    }
}
