/*
 * Binds each StickerPack to a row that shows its name, reports row taps to the PackClickListener,
 * and adds up to maxPreviewCount of the pack's images as square previews. The owner sets the packs
 * with setPacks and the preview count with setMaxPreviewCount, and only the latter triggers a
 * rebind. Previews come from getImages, so a row shows them only once setLoadResult has filled
 * them.
 */
package com.zalnedex.newyearlivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * One row a pack, with as many of its loaded images as the preview count allows.
 */
class PackAdapter extends RecyclerView.Adapter<PackViewHolder> {

    interface PackClickListener {
        void onPackClicked(StickerPack pack);
    }

    /**
     * Width and height, in pixels, of each preview, read once from a dimension resource.
     */
    private final int previewSize;
    private List<StickerPack> packs;
    private final PackClickListener clickListener;
    private final Activity activity;
    /**
     * Stays zero until setMaxPreviewCount is called, so rows bound before then show names with no
     * previews.
     */
    private int maxPreviewCount;

    PackAdapter(Context context, List<StickerPack> packs, PackClickListener clickListener, Activity activity) {
        this.previewSize = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        this.packs = packs;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(activity).inflate(R.layout.sticker_wscpack_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {
        final StickerPack pack = packs.get(position);
        holder.nameView.setText(pack.name);
        // Holders are recycled, so the previous pack's previews must be cleared or they would pile
        // up.
        holder.previewRowView.removeAllViews();
        List<Bitmap> images = pack.getImages();
        // With a count of 4, page 1's six images give four previews and page 2's two images give
        // two.
        for (int i = 0; i < Math.min(maxPreviewCount, images.size()); i++) {
            ImageView preview = new ImageView(activity);
            preview.setImageBitmap(images.get(i));
            holder.previewRowView.addView(preview, new LinearLayout.LayoutParams(previewSize, previewSize));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onPackClicked(pack);
            }
        });
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /**
     * This does not notify the list, so new packs appear only after a later notify, such as
     * setMaxPreviewCount changing the count.
     */
    void setPacks(List<StickerPack> packs) {
        this.packs = packs;
    }

    /**
     * Re-binds the rows only when the count changes, as the list asks on every layout pass.
     */
    void setMaxPreviewCount(int maxPreviewCount) {
        if (this.maxPreviewCount != maxPreviewCount) {
            this.maxPreviewCount = maxPreviewCount;
            notifyDataSetChanged();
        }
    }
}
