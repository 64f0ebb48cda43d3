/*
 * Shows a list of image entries (each an image URL plus a label) for one chapter, with native ads
 * mixed in by a wrapping adapter. onCreate first checks connectivity with isConnected, and when
 * offline shows the dialog from buildDialog, whose button closes the activity. It then builds the
 * entry list, fills the mRecyclerView and itemsAdapter fields, and starts Mobile Ads
 * initialization. Only in that completion callback does adsload wrap itemsAdapter in an
 * AdmobNativeAdAdapter and attach it, so both fields must be set before the callback can run.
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

public class Chapter2 extends AppCompatActivity {

    /**
     * Set in onCreate and read later by adsload when the ad SDK finishes initializing.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holds the plain content adapter; adsload never attaches it directly, only as the inner
     * adapter of the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // When offline the dialog is shown but onCreate keeps going, so the list and ad setup
        // below still run; the activity closes only when the user taps the dialog's button.
        if(!isConnected(Chapter2.this)) buildDialog(Chapter2.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The order of the adds fixes each entry's position in the list handed to ItemsAdapter;
        // the 15 labelled entries run from "58Abx" through "72Abx".
        ArrayList<SubjectData> items = new ArrayList<>();

        items.add(new SubjectData("https://1.bp.blogspot.com/-6s98z2MS5UI/Xj2mTwE0FeI/AAAAAAAASVE/baY_fBD0msoAezBx7wexyzQCprCeuBWtwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_58.jpg", "58Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-penG6wDinNw/Xj2mVKGIzXI/AAAAAAAASVQ/e59O7zh2dhgF-HHXybUAtyLRA_A24MDDACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_59.jpg", "59Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-5TGSs5MhT7E/Xj2mVQojrTI/AAAAAAAASVY/jRjA5JugDQoAMbvnQhxUHONC-EzkPAe_wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_60.jpg", "60Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-MLNOM5_mia8/Xj2mWXO48fI/AAAAAAAASVc/fSpJreh5--YDuDCoJt7q1G2vvzzUQFypwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_61.jpg", "61Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-LSt-oC2nJ88/Xj2mWXY61MI/AAAAAAAASVg/oRAxxjxqkA8rrIKVIRFLBv1ePyQH38oywCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_62.jpg", "62Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-i9G2ywUdf_k/Xj2mW_3gw2I/AAAAAAAASVk/jky5NyeanEQ06G81qpUuZPPFUiIKec1EgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_63.jpg", "63Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-FYUE8gb0Lwc/Xj2mXIqyKaI/AAAAAAAASVo/dumS_B1RCeEDzAnKIBqpHplm9HiwrIlfgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_64.jpg", "64Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-rKgQGX311tA/Xj2mXanC5mI/AAAAAAAASVs/gSbPU6ACPwEwLnAgT5UrtlcalqiWWU6WgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_65.jpg", "65Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-B7t28OY58tE/Xj2mXumxMGI/AAAAAAAASVw/PTec0yTp7F0HV0gPDmUr-sWF_CdvSCYgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_66.jpg", "66Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-gFz9qN514Tc/Xj2mX5oiVyI/AAAAAAAASV0/OPdXZQkA2UA5YV22nfSrJifniTJqTMwSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_67.jpg", "67Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-KNw2EDGZaFI/Xj2mYFVtF2I/AAAAAAAASV4/-yvVf3PuF1k_d5a2sSgugHhKHj27rSrgQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_68.jpg", "68Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-5NmbXZ2nXSw/Xj2mYudSCXI/AAAAAAAASV8/pl6G_DDjOwMWjMgo8F-lFPaRixrJimTSwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_69.jpg", "69Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--hATuYExeh0/Xj2mZIhbyGI/AAAAAAAASWE/ZbKEnQQSBBUqYB-Lthlsg-UkpSLoVJmRACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_70.jpg", "70Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-hIFYCHYko7g/Xj2mZvMVnCI/AAAAAAAASWI/nLwWB-ui2QEYGgh1O5YN1y5I-6Ux6orwwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_71.jpg", "71Abx"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-RoZ8uxPZFOs/Xj2maD-0v8I/AAAAAAAASWM/ijSPJ_jWjHgyx2LUgZu0x8ucAfhw31eZACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_72.jpg", "72Abx"));
        // Six identical entries labelled "blank" follow the labelled ones, giving 21 entries in
        // all.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields must be assigned here, before MobileAds.initialize, because the completion
        // callback calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // Initialization completes asynchronously; the listener logs the state of each adapter in
        // the status map and only then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =
                        initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line under the tag MyApp for each adapter class name, with
                    // its description and latency; an empty map logs nothing.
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
     * Builds the ad-wrapping adapter and attaches it together with a layout manager. It runs from
     * the initialization callback, so until then the RecyclerView has no adapter and shows no
     * rows.
     */
    private void adsload() {
        // This second initialize call passes an empty listener, so its completion triggers nothing
        // here.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id comes from the Native_Advanced_ID string resource, and itemsAdapter
        // supplies the content rows. The builder also receives the string "medium" and an
        // adItemInterval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();

        // Only the wrapper is set, so content rows and ad rows both reach the RecyclerView through
        // this one adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // LinearLayoutManager's default vertical orientation stacks the rows top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. For example, on a device without
     * mobile data, getNetworkInfo(TYPE_MOBILE) returns null and a connected Wi-Fi still yields
     * true. An active network of another type, with both Wi-Fi and mobile down, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // && binds tighter than ||, so each null check guards only its own
            // isConnectedOrConnecting call.
            if (mobile != null && mobile.isConnectedOrConnecting() ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to call show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message text comes from the string resource named text, while the title is a fixed
        // literal.
        builder.setMessage(getString(R.string.text));

        // Tapping Ok calls finish on this activity rather than on the Context c, so the dialog
        // always closes the enclosing screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
