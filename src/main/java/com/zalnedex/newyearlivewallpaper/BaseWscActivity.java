/*
 * Asks the sticker app to enable one of this app's packs. addStickerPack puts the pack's id, its
 * name and this package's sticker provider authority on the enable intent. When nothing can handle
 * the intent, it shows a toast instead.
 */
package com.zalnedex.newyearlivewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Hands sticker packs to WhatsApp.
 */
public abstract class BaseWscActivity extends BaseActivity {

    protected void addStickerPack(String identifier, String name) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", getPackageName() + ".stickercontentprovider");
        intent.putExtra("sticker_pack_name", name);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_sticker_app, Toast.LENGTH_LONG).show();
        }
    }
}
