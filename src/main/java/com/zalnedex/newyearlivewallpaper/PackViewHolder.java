package com.zalnedex.newyearlivewallpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pack's row: its name over a row of preview images.
 */
class PackViewHolder extends RecyclerView.ViewHolder {

    final TextView nameView;
    final LinearLayout previewRowView;

    PackViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.sticker_pack_name);
        previewRowView = itemView.findViewById(R.id.sticker_pack_previews);
    }
}
