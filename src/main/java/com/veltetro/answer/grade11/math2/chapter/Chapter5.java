/*
 * Presents another chapter's image entries in a scrolling list with native ads placed between
 * them, in the same way as Chapter4 in this package. onCreate checks connectivity and offers a
 * closing prompt when offline. It then fills an ArrayList of SubjectData, wraps it in ItemsAdapter
 * and starts Mobile Ads SDK initialisation. The SDK callback logs each ad adapter's status and
 * calls adsload, which wraps itemsAdapter in AdmobNativeAdAdapter with an interval of 3 and
 * attaches it to the RecyclerView. Because mRecyclerView and itemsAdapter are filled in onCreate
 * and read from that callback, they must be assigned before initialize is called.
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
 * Each instance builds its list afresh in onCreate from string literals; nothing is read from the
 * saved state bundle.
 */
public class Chapter5 extends AppCompatActivity {

    /**
     * Looked up in onCreate, but it receives an adapter and layout manager only in adsload. Until
     * the SDK callback runs, the view has neither and shows no rows.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain content adapter. adsload reads this field rather than a parameter, so it
     * must already be set when the SDK callback fires.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * The steps run in a fixed order: inflate the layout, check the network, build the data, find
     * the view, create the adapter, then start the SDK. Moving the adapter creation after
     * initialize would leave adsload wrapping a null field if the callback came first.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before findViewById so that recycler_view can be found. Showing the offline
        // dialog does not return from onCreate, so the list and ads are still prepared behind it.
        setContentView(R.layout.chapter_main);

        // --------------------------------------------------------下面是对网络链接的判断和提示设置---------------------------------------------------------//
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // --------------------------------------------------------结束网络链接的判断和提示---------------------------------------------------------//

        //定义列表项的内容
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        // Entries are added in the order they should appear in the ArrayList; each pairs an image
        // URL with a short label. There are 26 labelled entries, from 93Abx through 118Abx.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PqfeOTDasXU/Xj2mj4tUJZI/AAAAAAAASXo/wAswnocBsAYxqTdOt3KqTz9RQ0lKHp1BgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_93.jpg","93Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-nlEc3PbANYg/Xj2mkPSwhlI/AAAAAAAASXs/hadJzZgXnI4V2W8GE08iGnvYJ3rxdKx3ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_94.jpg","94Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-YBj2Wbab904/Xj2mkKG9aCI/AAAAAAAASXw/AVhXJy6HxKM1RhNe24uCIHxH3bTR6G4lQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_95.jpg","95Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-mVNE3_F4to8/Xj2mlDFAlSI/AAAAAAAASX8/WjS6Ny6-AKk6m3Zi2v-_RO4D_fdgRIu5gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_96.jpg","96Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jpRdV5o6rXg/Xj2mlPFo-8I/AAAAAAAASX0/DsJu7kFCBAIrJWvPJBWze87Po6onR0aBACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_97.jpg","97Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-MvJ-rCT9cqo/Xj2mlGdrXFI/AAAAAAAASX4/vKTI3JzyyMwjcHZ97vC1IlxRbNRDfO4HgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_98.jpg","98Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-db0mbsF3XVw/Xj2mmjB4QCI/AAAAAAAASYA/_xO-CtWA0kY7c-PE9RCZrLT5LbHX3O_XgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_99.jpg","99Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jUgHl0dx3Rk/Xj2lJgfMO5I/AAAAAAAASJw/qbfYFbrXj4EpjKwQ3Cgki9DKfwHgeSo5ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_100.jpg","100Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_vtMj4hGatE/Xj2lKja95eI/AAAAAAAASJ8/745cd_Ws4LovzaFNu3edcdDuQa7fGz1ygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_101.jpg","101Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-eR7B-I3qHCc/Xj2lK2gFmII/AAAAAAAASKA/crk0QbPfBo8nfOC55GEk0ESZ-PQLCUfzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_102.jpg","102Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-83VuhD7Kn2k/Xj2lLKkF-SI/AAAAAAAASKE/FidL5sOVlqQNHfMXR2Mv3Gim2up39xpiwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_103.jpg","103Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-wh8M0MEVJ6I/Xj2lLv2hdyI/AAAAAAAASKI/ZSGMQsgiamgGSjttp8trUIB7B1l-xICtACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_104.jpg","104Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-4W-Ox9CLKbA/Xj2lMHbeDQI/AAAAAAAASKM/-lp43H_bY38lBvwRoog3s9np43V-3RXQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_105.jpg","105Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ac5hExkqf8M/Xj2lMln8pYI/AAAAAAAASKQ/rKklQkW4EfILRh38Y24guOYamOwcdjw1wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_106.jpg","106Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-IcQWWfPyQLs/Xj2lM9SVhvI/AAAAAAAASKU/lfVsvTzxAQgZNCE8DH4EgT5BRduAEYMHwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_107.jpg","107Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PrEm03z4N4o/Xj2lNUsUSnI/AAAAAAAASKY/9SPiAeBhpN4bUYLPoOfgI9cruA07LuLVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_108.jpg","108Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-N_TIyjGr2zA/Xj2lN8KkafI/AAAAAAAASKc/Y4jiDlSnBAEZB64y3eaItROnM8VQ-pdjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_109.jpg","109Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-5d1u8m9xAI4/Xj2lOTZPGAI/AAAAAAAASKk/SQFPvWYfHhYmInAHXycNyNVzFwv65hUYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_110.jpg","110Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jcEtfpKHkj8/Xj2lPQjxxCI/AAAAAAAASKo/R2ycDsEqkPEIL1941ztrPSMQTzNl8wHWQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_111.jpg","111Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-DiqALDZqbvg/Xj2lPpgcnmI/AAAAAAAASKs/_SauFRYgNr04-BfCuYLPdJT8ThLzL_x9wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_112.jpg","112Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-J07Zpy6MzPY/Xj2lPmPzx7I/AAAAAAAASKw/3TWYynoGSngZ0g4BKz25vRO3aXh7N1-kgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_113.jpg","113Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-9AAJkjG-e28/Xj2lQjbqYQI/AAAAAAAASK0/jrqdWgNx8ds6v-EWyezQbXwlcGCs6-JZACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_114.jpg","114Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-F-FiYmFRhZU/Xj2lRfOkI-I/AAAAAAAASK4/QscCE0zvFpoI3mrV-6_eiWs1Ch7gL0rlQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_115.jpg","115Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-MHywDpZLvew/Xj2lReGCMZI/AAAAAAAASK8/NPbB4-31lzgA_MHMbAtf2jbY9-Wm88UaQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_116.jpg","116Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-1rAD3-2OXpI/Xj2lRpgvWPI/AAAAAAAASLA/cZtl0vYhbmYZgKnRZLh0RDl1BndWlTO0ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_117.jpg","117Abx"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ho_NISpD0g4/Xj2lSEF3GMI/AAAAAAAASLE/YfUYtxNo1AI3dLaLZVii2CDtv-oXQwsegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-02-03%2B08.20.36_118.jpg","118Abx"));
        // Six trailing entries share one URL and the label "blank", bringing the list to 32
        // entries. Changing this count changes how many rows ItemsAdapter receives.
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
            // Called by the SDK once initialisation completes. Here it is the single path to
            // adsload, so no ads or rows appear if the callback never arrives.
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                // 记录各广告适配器的初始化状态
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs each adapter's description and latency under the tag MyApp; the %d
                    // specifier matches the int returned by getLatency.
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
     * Builds the ad-wrapping adapter around itemsAdapter and installs it. It relies on onCreate
     * having already set both fields.
     */
    private void adsload() {
        // This second initialize call passes an empty listener, so nothing further runs from its
        // completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // The ad unit ID comes from the string resource Native_Advanced_ID. itemsAdapter and the
        // literal "medium" are passed to the builder unchanged.
        AdmobNativeAdAdapter.Builder builder = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium");
        // 每隔 3 项插入一个广告
        AdmobNativeAdAdapter admobNativeAdAdapter = builder.adItemInterval(3).build();
        // 将 admobNativeAdAdapter 设置为 RecyclerView 的适配器 。
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // 使用线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // ------------------------------以下是对网络链接是否可以的判断和提示的方法设置----------------------------------------//
    public boolean isConnected(Context context) {
        // The system service is fetched from the context passed in, which onCreate supplies as
        // this activity.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            // An active network that is neither connected nor connecting falls through to return
            // false without the per-type lookups.
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Mobile is tested before Wi-Fi, and either being connected or connecting returns
                // true. If the active network is some other type and neither of these qualifies,
                // the method reaches return false.
                if (mobile != null && mobile.isConnectedOrConnecting()) return true;
                if (wifi != null && wifi.isConnectedOrConnecting()) return true;
            }
            return false;
        }
        // Reached when there is no active network at all, for example when the device is offline.
        return false;
    }

    /**
     * Returns an unshown builder, so the caller decides when to call show(). The title is a fixed
     * literal and the message is read from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The OK handler calls finish() on this activity whatever Context c is, so dismissing the
        // dialog always closes this screen rather than just the prompt.
        builder.setPositiveButton("Ok", (dialog, which) -> {
            finish();
        });
        return builder;
    }
    // --------------------------------------------结束网络链接的判断和提示的方法设置----------------------------------------//
}
