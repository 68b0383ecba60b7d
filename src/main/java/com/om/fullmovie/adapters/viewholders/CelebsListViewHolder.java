package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.om.fullmovie.network.Celebs;

/**
 * A person grid cell: name and profile picture (getProfilePath is a full URL).
 */
public class CelebsListViewHolder extends ThumbnailViewHolder {

    public CelebsListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(Celebs.CelebsResult celeb) {
        show(celeb.getName(), celeb.getProfilePath());
    }
}
