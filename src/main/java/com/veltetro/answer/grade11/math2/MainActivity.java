/*
 * Builds the launcher screen in code, with no layout file: a ListView whose row labels are the
 * simple class names in CHAPTERS, and whose click listener starts the activity at the clicked
 * index, so the label order and the launch target both come from the one array.
 */
package com.veltetro.answer.grade11.math2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade11.math2.chapter.*;

/**
 * Launcher: lists the chapters; tapping row i starts ChapterI.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Row order follows this array: 17 entries, and MainActivityTest checks both the count and
     * each row's target.
     */
    private static final Class<?>[] CHAPTERS = {
            Chapter0.class, Chapter1.class, Chapter2.class, Chapter3.class, Chapter4.class,
            Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class,
            Chapter10.class, Chapter11.class, Chapter12.class, Chapter13.class, Chapter14.class,
            Chapter15.class, Chapter16.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[CHAPTERS.length];
        for (int i = 0; i < CHAPTERS.length; i++) names[i] = CHAPTERS[i].getSimpleName();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes CHAPTERS directly, which holds because the adapter was given
        // exactly one name per entry.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CHAPTERS[position])));
        setContentView(list);
    }
}
