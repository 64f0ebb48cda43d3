package com.veltetro.answer.grade11.math2;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Lays a chapter's list out on a screen tall enough for every row and returns the rows in order. */
public final class Rows {
    private Rows() {
    }

    public static List<View> of(Activity chapter) {
        RecyclerView list = chapter.findViewById(R.id.recycler_view);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200_000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
