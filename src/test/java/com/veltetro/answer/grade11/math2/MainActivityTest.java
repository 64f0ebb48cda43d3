/*
 * Launches MainActivity under Robolectric and checks, row by row, that a click starts the chapter
 * activity whose number matches the row.
 */
package com.veltetro.answer.grade11.math2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingARowOpensThatChapter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ListView is the first child of the content frame because MainActivity sets it as the
        // whole content view.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(17, list.getAdapter().getCount());
        for (int i = 0; i < 17; i++) {
            shadowOf(list).performItemClick(i);
            // getNextStartedActivity takes the intent off the queue, so each pass sees the one
            // just started.
            assertEquals("com.veltetro.answer.grade11.math2.chapter.Chapter" + i,
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
