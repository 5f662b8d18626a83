/*
 * Opens one page. It stores the page's folder and name in preferences, titles the toolbar with the
 * name, colours the container's background and adds the stickers fragment once.
 */
package com.zalnedex.newyearlivewallpaper;

import android.os.Bundle;

import com.zalnedex.newyearlivewallpaper.ui.BannerStickersFragment;
import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

/**
 * A page's stickers. The page's number and name are stored where BannerStickersFragment reads them.
 */
public class StickerDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageName = getIntent().getStringExtra("pagename");
        // These are written before the fragment is added below, so the fragment reads this page
        // and not the one opened before.
        ClickCounter.setFolder(getApplicationContext(), getIntent().getStringExtra("pageno"));
        ClickCounter.setFolderName(getApplicationContext(), pageName);

        setContentView(R.layout.activity_wscfragment);
        setToolbar(pageName);
        showBackground(findViewById(R.id.container));

        // After recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new BannerStickersFragment())
                    .commit();
        }
    }
}
