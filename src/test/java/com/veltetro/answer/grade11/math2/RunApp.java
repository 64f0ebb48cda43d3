/*
 * Drives the app end to end and prints what it finds rather than asserting. It lists the launcher
 * rows, clicks the chosen one, and builds the activity named by the resulting intent. It then
 * walks that activity's laid-out rows and any dialog still showing. The offline switch has to act
 * before any activity is built. Ad rows print their headline and body, and page rows print their
 * label and the image address Glide was asked for.
 */
package com.veltetro.answer.grade11.math2;

import static com.veltetro.answer.grade11.math2.Rows.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the app in Robolectric, its host here, taps a chapter and prints what the screens show:
 * {@code mvn test -Dtest=RunApp -Dchapter=4}, with {@code -Doffline=true} to start with the network down.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Captures the text between "[model=" and the next ", " in the request's string form; when
     * there is no match, the whole string is printed instead.
     */
    private static final Pattern IMAGE_MODEL = Pattern.compile("\\[model=(.*?), ");

    @Test
    public void run() throws ClassNotFoundException {
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + main.getTitle());
        for (int i = 0; i < list.getCount(); i++) System.out.println(i + ": " + list.getItemAtPosition(i));

        // Defaults to row 0 when -Dchapter is not given.
        int chapter = Integer.getInteger("chapter", 0);
        System.out.println("== tap row " + chapter);
        shadowOf(list).performItemClick(chapter);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the start, so the activity is built here from the intent's
        // class name, with the intent passed on to it.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + screen.getLocalClassName());
        for (View row : Rows.of(screen)) {
            if (row instanceof NativeAdView) {
                System.out.println("[ad] " + text(row, R.id.ad_headline) + " | " + text(row, R.id.ad_body));
            } else {
                Object request = row.findViewById(R.id.subject_image)
                        .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                Matcher image = IMAGE_MODEL.matcher(String.valueOf(request));
                System.out.println(text(row, R.id.subject_label) + " | " + (image.find() ? image.group(1) : request));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns null when no dialog has been shown.
        if (dialog != null && dialog.isShowing()) {
            View shown = dialog.getWindow().getDecorView();
            System.out.println("== dialog: " + text(shown, androidx.appcompat.R.id.alertTitle));
            System.out.println(text(shown, android.R.id.message));
        }
    }
}
