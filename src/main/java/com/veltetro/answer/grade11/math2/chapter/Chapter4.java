/*
 * Shows one chapter's image entries in a scrolling list with native ads mixed in. onCreate first
 * checks connectivity, then builds the entry list, wraps it in ItemsAdapter and starts Mobile Ads
 * SDK initialisation. Only the init callback calls adsload, which wraps itemsAdapter in
 * AdmobNativeAdAdapter and attaches it to the RecyclerView with a linear layout. The two fields
 * are set in onCreate and read later from that callback, so that order must hold. isConnected and
 * buildDialog supply the offline check and the prompt whose button closes the activity.
 */
package com.veltetro.answer.grade11.math2.chapter;

import android.content.Context;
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

/**
 * Keeps no state beyond the two view-related fields, and each new instance rebuilds its entry list
 * from the literals in onCreate.
 */
public class Chapter4 extends AppCompatActivity {

    /**
     * Found in onCreate but given an adapter only inside adsload, so the list shows no rows until
     * the ad SDK callback has fired.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so that adsload can wrap it when
     * the callback runs.
     */
    private ItemsAdapter itemsAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first so that findViewById below finds recycler_view. The offline dialog shown
        // next does not stop onCreate: the list and ad setup still run, and only the OK button's
        // finish() ends the screen.
        setContentView(R.layout.chapter_main);

        // --------------------------------------------------------下面是对网络链接的判断和提示设置---------------------------------------------------------//
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // --------------------------------------------------------结束网络链接的判断和提示---------------------------------------------------------//

        //定义列表项的内容
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        // The ArrayList keeps insertion order, and each entry is built from an image URL and a
        // short label string; seven distinct entries come first.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-HSjRBu9Cjzs/Xj2mgHRPGdI/AAAAAAAASXI/916_mgrLvXopSCjLpE64MhA0TWxpr8kQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_86.jpg","86Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-xvPAr4HK42Q/Xj2mgvwx2PI/AAAAAAAASXM/BjtgM7kTqIIRC4aNi_RZyMLq4ayp3jebACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_87.jpg","87Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-LxJOluRGLM4/Xj2mgsYG7II/AAAAAAAASXQ/sD0LRlYhm3c-yGJfvXzoQPp_c2SjNhnDgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_88.jpg","88Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-JuKT79UrdYU/Xj2mg9n9PgI/AAAAAAAASXU/bkHzge0AWqcsF_5uDE92vjj4L-sxvcpRQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_89.jpg","89Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-nuvSyfdiWag/Xj2misd4_YI/AAAAAAAASXg/oxygMqtcjloTnXqFC2V_glo9i_kJ-4XMACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_90.jpg","90Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-amcgwwu6p8Y/Xj2mihz_p4I/AAAAAAAASXk/c1PhyhN4MhgeQNXzdMabpQuu5Czm4v2PACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_91.jpg","91Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-7SYIfAOw50U/Xj2miseSh-I/AAAAAAAASXc/mLFtjM2hnjApJ9bO2i7vyEBlVIJBuQoTgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_92.jpg","92Abx"));
        // The last six entries repeat one URL with the label "blank", giving 13 entries in all.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // ---------------联系定义的控件 ----------------
        mRecyclerView = findViewById(R.id.recycler_view);
        // 初始化 itemsAdapter 以配置 RecyclerView 的初始数据 。
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // 初始化 Google Mobile Ads SDK，完成后加载广告
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports its initialisation finished, and it is the only place
            // adsload is called from.
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                // 记录各广告适配器的初始化状态
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter under the tag MyApp; getLatency returns an
                    // int, which matches the %d specifier.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // 加载广告并设置 RecyclerView 的适配器
                adsload();
            }
        });
    }

    /**
     * Must run after onCreate has set both itemsAdapter and mRecyclerView, because it wraps the
     * first and attaches the result to the second.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // The ad unit ID is read from the string resource Native_Advanced_ID, and the literal
        // "medium" is handed to the builder as given.
        AdmobNativeAdAdapter.Builder builder = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium");
        // 每隔 2 项插入一个广告
        AdmobNativeAdAdapter admobNativeAdAdapter = builder.adItemInterval(2).build();
        // 将 admobNativeAdAdapter 设置为 RecyclerView 的适配器 。
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // 使用线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // ------------------------------以下是对网络链接是否可以的判断和提示的方法设置----------------------------------------//
    public boolean isConnected(Context context) {
        // Returns true only when an active network exists, is connected or connecting, and the
        // mobile or Wi-Fi network also reports connected or connecting. With no active network it
        // returns false at the end. With an active network of another type, it returns false
        // unless mobile or Wi-Fi also qualifies.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Mobile is checked before Wi-Fi; either one alone is enough, so the order only
                // decides which check returns first.
                if (mobile != null && mobile.isConnectedOrConnecting()) return true;
                if (wifi != null && wifi.isConnectedOrConnecting()) return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(). The title is a
     * hard-coded literal and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // finish() acts on this activity, not on the Context c passed in, so pressing OK always
        // closes this screen.
        builder.setPositiveButton("Ok", (dialog, which) -> {
            finish();
        });
        return builder;
    }
    // --------------------------------------------结束网络链接的判断和提示的方法设置----------------------------------------//
}
