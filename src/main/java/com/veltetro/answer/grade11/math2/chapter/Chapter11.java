/*
 * Shows one chapter as a scrolling list of page images, each a SubjectData that pairs a remote
 * image URL with a label, with native ads mixed in. onCreate first checks connectivity through
 * isConnected and, when offline, shows the dialog from buildDialog, whose button closes the
 * activity; the rest of onCreate still runs either way. It then builds the fixed page list, wraps
 * it in an ItemsAdapter held in a field, and starts Mobile Ads initialization. Only when that
 * initialization calls back does adsload wrap itemsAdapter in an AdmobNativeAdAdapter and attach
 * it, with a linear layout manager, to the recycler view, so both fields must be set before the
 * callback fires.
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

public class Chapter11 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload from the ad-initialization callback; it has
     * no adapter until that callback runs, so the list shows nothing before then.
     */
    private RecyclerView mRecyclerView;
    /**
     * The page-list adapter built in onCreate; adsload never attaches it directly but passes it
     * into the ad-wrapping adapter.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate, so the page list and ad setup below
        // proceed while the dialog is on screen.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are shown in insertion order; the labels 169Abx to 187Abx number nineteen pages,
        // and Chapter12 continues from 188Abx.
        ArrayList<SubjectData> subjectData = new ArrayList<SubjectData>();

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-7FIksIK8XO0/Xj2lqTdHXNI/AAAAAAAASOo/qN-rdLuuNMUekxw3TBwzc5zLE8bkL__dwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_169.jpg","169Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-APRHSOO40A8/Xj2lrH9GfJI/AAAAAAAASOw/spdlXu2HOXY5nbshWZrFqFQAN0GRsc-6gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_170.jpg","170Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-bso2j4lMERQ/Xj2lsHfBHpI/AAAAAAAASO0/1lWpmwrvwc4ZtEr-rQuDzpeQkDDPbGXJgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_171.jpg","171Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-1wnqPbb8t9U/Xj2lsg5iiCI/AAAAAAAASO8/O4vCemBVPZwQ2-JXT2ywhJxWObdjtyWTwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_172.jpg","172Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-g0piKi1fbg0/Xj2lst2VN-I/AAAAAAAASO4/2wwPGfPZriohfxNROaCPjAWLLsJLNhDJgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_173.jpg","173Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-T1n0ySKj7AQ/Xj2ltZosjoI/AAAAAAAASPA/wh4SYfqsmT0gPXhfRPRZG4kgbh3vWofjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_174.jpg","174Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-2CZaG6bBQyA/Xj2ltsEZqcI/AAAAAAAASPE/_KCTP-xjwtk3ftM2BPgVM2YHgnrfSnAZwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_175.jpg","175Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Ex7N7zWLt8c/Xj2ltq1VRfI/AAAAAAAASPI/6pOK_lYxRsgCvkz8vDcOIuDzQX9KpNyhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_176.jpg","176Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-_2b1yRZpA3Y/Xj2luY3JgHI/AAAAAAAASPM/-fmJO-oCnkYqcMZ1PcN-f9qgbk3RUK3NQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_177.jpg","177Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-XbykEhWmcTs/Xj2lurv5SRI/AAAAAAAASPQ/FsZ08jvTi1cO5PEQoAPllCJVwfkTyQemgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_178.jpg","178Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-c0Ee5OuVwKY/Xj2lutLKX5I/AAAAAAAASPU/wtumwtkXE5YooRgwAgvkGyFy2LBddryPgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_179.jpg","179Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-AbDPrSSwXq4/Xj2lvyeQ3kI/AAAAAAAASPc/_gkR98oMqmI5WMSHmg89yhuKoz8sF4ESACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_180.jpg","180Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/--LlRP_wFsXg/Xj2lv1LrO3I/AAAAAAAASPg/9n0z1yyw9EYrteYgFrUeJxROTH6EpDgNQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_181.jpg","181Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-zCovbcuB12E/Xj2lwOD_3KI/AAAAAAAASPk/1NCcEZSRfPcGYcXkaqII7d0nDX6HRvqDgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_182.jpg","182Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-o0GVAM4LfGw/Xj2lxb9BXbI/AAAAAAAASPo/aFHq_Tz_tE4HvI3XQTRkz3rx9h87UmCcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_183.jpg","183Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-gjvSXCwMEII/Xj2lx1IQs9I/AAAAAAAASPs/atc5Vc_tZg4YNNCptpf05k9XVhbqIzIKQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_184.jpg","184Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-s7y6YSDneTk/Xj2lyLHpKCI/AAAAAAAASPw/TM0q1GfysdcKuBlmCROjSrdmROh9FIG1ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_185.jpg","185Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-MCiygj6mHko/Xj2lyfXiSZI/AAAAAAAASP0/-8pVLLrEV10DMNoXAA7678C1zToQ43XdgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_186.jpg","186Abx"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-2ajGhNOwiQw/Xj2lygEotjI/AAAAAAAASP4/wAqdv-TF1tkqqWrB3uIba0MUVmFaanvjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_187.jpg","187Abx"));
        // Six trailing entries reuse one image URL with the label blank, placed after the last
        // numbered page.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // R.id.recycler_view must exist in chapter_main; otherwise findViewById returns null and
        // adsload throws when it sets the adapter.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created before initialization starts, so the callback below can rely on this field being
        // non-null.
        itemsAdapter = new ItemsAdapter(this, subjectData);
        // The listener is called when initialization completes, and only from there is adsload
        // reached, so the list appears only after this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's name, description and latency under the tag MyApp;
                // an empty status map logs nothing.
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
     * Attaches the page list to the screen, wrapped with native ads. It is called from the
     * initialization callback in onCreate and reads both fields set there. It first calls
     * MobileAds.initialize again, this time with an empty listener, before building the wrapper.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The ad unit ID comes from the string resource Native_Advanced_ID; the builder also
        // receives itemsAdapter, the argument "medium" and an ad item interval of 2, and the
        // recycler view displays the resulting wrapper, not itemsAdapter itself.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager a RecyclerView lays out no items, so this call is needed as
        // well as the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting and, in
     * addition, the Wi-Fi or the mobile network is connected or connecting. An active connection
     * over any other transport, with neither of those two up, therefore yields false, as does
     * having no active network at all.
     */
    public boolean isConnected(Context c)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Either lookup can return null when the device does not support that network type,
            // hence the null checks before each isConnectedOrConnecting call.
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
     * Returns the builder rather than a shown dialog, so the caller must call show(). The title is
     * a fixed literal and the message comes from the string resource text.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Pressing Ok calls finish(), which closes this activity; no negative or neutral button is
        // set.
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
