/*
 * Shows a scrollable list of 22 numbered page images, plus six blank image entries, with native
 * ads mixed in by an ad-wrapping adapter. onCreate first checks connectivity and shows a dialog
 * whose Ok button closes the screen. It then builds the item list into itemsAdapter and starts
 * Mobile Ads initialization. The RecyclerView gets its adapter and layout manager only in adsload,
 * which runs from the initialization callback, so the list stays empty until that callback fires.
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

public class Chapter15 extends AppCompatActivity {
    /**
     * Created in onCreate before ads initialization starts, then wrapped by the native-ad adapter
     * in adsload.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up in onCreate and given its adapter only later in adsload, so it must be assigned
     * before the initialization callback can run.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here before the connectivity check, so findViewById below finds the
        // list whether or not the device is online.
        setContentView(R.layout.chapter_main);

        // inside on create we are checking if internet is working or not.
        if (!isConnected(Chapter15.this)) {
            // if internet is not working then we are displaying an alert dialog message to user.
            buildDialog(Chapter15.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Layout work goes on even when offline, because showing the dialog does not stop
        // onCreate.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Each entry pairs an image URL with a short label, and list order is display order.
        ArrayList<SubjectData> subjectList = new ArrayList<>();

        // Entries 206 to 227 are added in ascending order, giving 22 page items.
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-mQku87mqxIE/Xj2l7lr_2WI/AAAAAAAASRQ/HM9agWSFs9U2ZW2HPH5wywPFdCdZaH5_wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_206.jpg","206Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-ehORB98NbC4/Xj2l77ujQvI/AAAAAAAASRU/CuyZJwdtPF0ccoiuOVfSp7wEH0gNVLXzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_207.jpg","207Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-eZIamxohlDw/Xj2l8VZUnSI/AAAAAAAASRY/4Q4eOv8RLjwyQp7Qm0O92MJT5_-aoaiGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_208.jpg","208Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-W4q_ZM5cwhs/Xj2l84q8M7I/AAAAAAAASRc/H5YK_xeJ77IgcGRoQTQpzNG_Goyl5lwdgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_209.jpg","209Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-nZh7ahjakjc/Xj2l9LQc-OI/AAAAAAAASRk/b7W_gNq5iL465uonso5Xpm0iqjYfJrzXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_210.jpg","210Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-FgO-XXirsao/Xj2l9wrgFrI/AAAAAAAASRo/rYuwBMGD2GcijDfFvPIuE7EuxKD4AtYEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_211.jpg","211Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-ZcNBiXxpnPc/Xj2l-V-0VWI/AAAAAAAASRs/n_lDrFyspUg8-U5YcCq_dyXVyEyo4BQEwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_212.jpg","212Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-qZu1ML8cSgQ/Xj2l-QFi4FI/AAAAAAAASRw/YnxzTwPN63EIiOBtPqGTpODXdzHBDzJoQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_213.jpg","213Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-gfj1SY9K92o/Xj2l-6A8RxI/AAAAAAAASR0/VRLoMPtx-UgH5SIVdwj4XtF2ws7Xt2MpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_214.jpg","214Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-UdreSfSF4sY/Xj2l_GM6PxI/AAAAAAAASR4/Gg-En0dceMgOhU3nzz66ZnYD-Oy5QnOugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_215.jpg","215Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-mEEv5INaUvQ/Xj2l_7Xb2MI/AAAAAAAASR8/8RhoEd_t9vUgR__8mjpL0aJC8CzsulhFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_216.jpg","216Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-aOZQONnJAec/Xj2mACFa70I/AAAAAAAASSA/OOpr8ZKS9M8ZnMHiD16GRHPPXviwRk-2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_217.jpg","217Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-Vj_nP28tSIw/Xj2mACzAXVI/AAAAAAAASSE/GIy_gNnyc4cJZaKm40mrNr-EGKtjWb4rQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_218.jpg","218Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-bMQE6HUAslk/Xj2mA3pIUOI/AAAAAAAASSI/dT9ANII5msAWfI9dr7XFQ6VdaXYg2eQFQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_219.jpg","219Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-hMX0G7ttg9A/Xj2mBvw0AZI/AAAAAAAASSQ/vU50D3prE8UPYCrBLgEbhbO9YnbyJoVigCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_220.jpg","220Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-ttGZaXnELgU/Xj2mB_mL75I/AAAAAAAASSU/y8m5HueKKwkbdVczKL_LLnVVRLXjWITzgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_221.jpg","221Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-kb8x3jAKxQw/Xj2mCfdh8kI/AAAAAAAASSY/jbDgVZMNX6oKR4KDtcWfCa4I7epmTZWRwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_222.jpg","222Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-PvfAosZ3w18/Xj2mCnOfzJI/AAAAAAAASSc/PrqUgbxpXaEROfmEdSiG15prcLEp98nDwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_223.jpg","223Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-tCROIQp6AMQ/Xj2mCufgGJI/AAAAAAAASSg/sdk-vUuzxr4SZwVDwCt-Nhp5y7p24La9QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_224.jpg","224Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-iOdH1_36Q6w/Xj2mDwuQ0kI/AAAAAAAASSs/_9OLHg1jU2I-sd8uhrM3GpTWiPHL7RVCACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_225.jpg","225Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-chLzq1EbB2o/Xj2mD3WJoFI/AAAAAAAASSk/C2fNcXbai8ozuJhj8ZB_tsJgLtwxfSZwQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_226.jpg","226Abx"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-vcbS9dNq-rw/Xj2mD015v2I/AAAAAAAASSo/hLigEgkKWMc_3Ksfsl_apGxA07OewvzPACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_227.jpg","227Abx"));

        // Six entries share one URL and the label "blank", bringing the list to 28 items.
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // The adapter holds the full list before ads start, so the ad adapter built later wraps a
        // list that is already filled.
        itemsAdapter = new ItemsAdapter(this, subjectList);

        // Initialization runs asynchronously, and the list is only attached from inside this
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's description and latency for debugging; the
                // statuses do not affect what happens next.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                    // Called after the logging loop whatever state any adapter reports.
                    adsload();

            }
        });
    }

    /**
     * Wraps itemsAdapter in a native-ad adapter and attaches it, with a vertical linear layout, to
     * the RecyclerView.
     */
    private void adsload() {

        // Starts initialization again with an empty listener; the lines below run at once without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID comes from a string resource, "medium" is passed as the ad layout style,
        // and 3 is passed as the interval between ad items.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(3).build();

        // The RecyclerView is given the wrapper, not itemsAdapter itself, so the ad adapter owns
        // the ad positions.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    // created a function to check internet is working or not.
    public boolean isConnected(Context context) {
        // Both lookups below use this one manager, so the method needs a Context that can return
        // the connectivity service.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Having no active network returns false right away.
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // && binds tighter than ||, so this is true when either the mobile or the wifi
                // network is connected or connecting. An active network of another type, with
                // neither of those up, gives false.
                if (null != mobileNetwork && mobileNetwork.isConnectedOrConnecting() || null != wifiNetwork && wifiNetwork.isConnectedOrConnecting())
                    return true;
                else
                    return false;
            } else return false;
        } else return false;
    }

    // Builds the alert dialog shown when there is no internet connection.
    public AlertDialog.Builder buildDialog(Context c) {

        // Uses the Context passed in, while the message and the Ok action use this activity's own
        // resources and finish().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The dialog is not made non-cancelable, so dismissing it without pressing Ok leaves the
        // screen open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clicking the Ok button closes this screen.
                finish();
            }
        });

        // The builder is returned unshown, and the caller calls show().
        return builder;
    }
}
