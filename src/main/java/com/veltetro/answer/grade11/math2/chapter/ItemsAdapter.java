/*
 * Binds each SubjectData to a row inflated from subject_item. The ViewHolder looks up the image
 * and label views once, and each bind sets the label and starts a Glide load of the entry's
 * address into the image view. The adapter keeps the caller's list itself rather than a copy.
 */
package com.veltetro.answer.grade11.math2.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veltetro.answer.grade11.math2.R;

import java.util.ArrayList;

/**
 * One row per entry, in list order: the page image that Glide loads from the entry's address,
 * and the entry's label.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SubjectData> items;

    public ItemsAdapter(Context context, ArrayList<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData item = items.get(position);
        holder.label.setText(item.label);
        // Glide.with(context) ties the load to that context's lifecycle, and a new load into a
        // reused view replaces the earlier one.
        Glide.with(context).load(item.image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.subject_image);
            label = view.findViewById(R.id.subject_label);
        }
    }
}
