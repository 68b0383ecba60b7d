package com.om.fullmovie.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.ActionMovieViewHolder;
import com.om.fullmovie.models.YoutubeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows YouTube results in the large full-movie layout, in the same card as the action row. The
 * adapter owns its list, and setYoutubeList replaces the contents rather than appending.
 */
public class ScienceFictionMovieAdapter extends RecyclerView.Adapter<ActionMovieViewHolder> {

    List<YoutubeResult> youtubeList = new ArrayList<>();

    @NonNull
    @Override
    public ActionMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fullmovie_large, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionMovieViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown until the next call. An empty list clears the display.
     */
    public void setYoutubeList(List<YoutubeResult> youtubeList) {
        this.youtubeList.clear();
        this.youtubeList.addAll(youtubeList);
        notifyDataSetChanged();
    }
}
