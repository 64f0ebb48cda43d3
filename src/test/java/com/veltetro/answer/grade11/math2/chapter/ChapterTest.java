/*
 * Runs chapter activities under Robolectric and checks their page rows, their ad spacing and their
 * offline dialog. Glide is set to cache only before each test and torn down after it, so no page
 * image is fetched and the setting does not leak between tests. Network state is set on the
 * application's shadow ConnectivityManager before an activity is built, which is when the tests
 * expect the dialog to appear.
 */
package com.veltetro.answer.grade11.math2.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltetro.answer.grade11.math2.Rows.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade11.math2.R;
import com.veltetro.answer.grade11.math2.Rows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
    /**
     * The title the tests expect on the offline dialog, compared exactly.
     */
    private static final String OFFLINE_TITLE = "សូមមេត្តាជួយបើក អ៊ីនធឺណិត";

    /** The chapters name page images on the web: here Glide takes them from its cache only. */
    @Before
    public void noImageFetches() {
        // With onlyRetrieveFromCache, a load that misses the cache fails instead of reaching the
        // network; rows still get their labels, which is all these tests read.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder()
                .setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true)));
    }

    @After
    public void resetGlide() {
        // Glide is a process-wide singleton, so without tearDown the cache-only setting would
        // carry into later tests.
        Glide.tearDown();
    }

    @Test
    public void chapterShowsItsPagesInOrder() {
        Chapter4 chapter = Robolectric.buildActivity(Chapter4.class).setup().get();
        // With the default network the test expects no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        List<String> labels = new ArrayList<>();
        for (View row : Rows.of(chapter)) {
            if (!(row instanceof NativeAdView)) labels.add(text(row, R.id.subject_label));
        }
        // Seven numbered pages and then six "blank" entries, thirteen page rows in all; ad rows
        // are skipped.
        assertEquals(List.of("86Abx", "87Abx", "88Abx", "89Abx", "90Abx", "91Abx", "92Abx",
                "blank", "blank", "blank", "blank", "blank", "blank"), labels);
    }

    @Test
    public void anAdRowFollowsEveryThreePages() {
        Chapter5 chapter = Robolectric.buildActivity(Chapter5.class).setup().get();
        List<View> rows = Rows.of(chapter);
        // 32 pages at an interval of 3 give 32 / 3 = 10 ad rows.
        assertEquals(32 + 10, rows.size());
        int page = 93;
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            // Every fourth row, at indexes 3, 7, 11 and so on, must be an ad.
            assertEquals("row " + i, i % 4 == 3, row instanceof NativeAdView);
            if (i % 4 == 3) {
                assertEquals("Test ad", text(row, R.id.ad_headline));
                assertTrue(text(row, R.id.ad_body).contains(chapter.getString(R.string.Native_Advanced_ID)));
            } else {
                // Pages 93 through 118 are 26 numbered rows, and the remaining 6 of the 32 read
                // "blank".
                assertEquals(page <= 118 ? page++ + "Abx" : "blank", text(row, R.id.subject_label));
            }
        }
    }

    @Test
    public void withoutNetworkTheDialogShowsAndOkClosesTheScreen() {
        // A null active network is the offline case.
        connectivity().setActiveNetworkInfo(null);
        Chapter4 chapter = Robolectric.buildActivity(Chapter4.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(OFFLINE_TITLE, text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals(chapter.getString(R.string.text), text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The list is filled even while the dialog shows.
        assertFalse(Rows.of(chapter).isEmpty());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void anotherTransportCountsAsOfflineAndBackOnlyClosesTheDialog() {
        ShadowConnectivityManager connectivity = connectivity();
        // Ethernet is active and connected while mobile is disconnected, and the test expects this
        // to count as offline too.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        Chapter16 chapter = Robolectric.buildActivity(Chapter16.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(OFFLINE_TITLE, text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));

        // Back cancels the dialog, and the test expects the activity to stay open.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(chapter.isFinishing());
    }

    private static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }
}
