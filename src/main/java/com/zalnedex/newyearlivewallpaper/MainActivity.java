/*
 * Sets up the toolbar and the home fragment, inflates the main menu, and routes its two items: one
 * opens the terms screen, the other a pack list built from the pagename array and handed over as
 * parcelled StickerPacks.
 */
package com.zalnedex.newyearlivewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zalnedex.newyearlivewallpaper.ui.HomeFragment;

import java.util.ArrayList;

/**
 * The home screen: the pages in HomeFragment, and a menu that opens the terms and the sticker packs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wscfragment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        // With a saved state the fragment manager restores HomeFragment itself, and adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new HomeFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_terms:
                startActivity(new Intent(this, TermswscActivity.class));
                return true;
            case R.id.menu_packs:
                // One pack per page: page i lives in asset folder i + 1.
                String[] pageNames = getResources().getStringArray(R.array.pagename);
                ArrayList<StickerPack> packs = new ArrayList<>();
                for (int i = 0; i < pageNames.length; i++) {
                    // With three page names the packs get identifiers "1", "2" and "3", which
                    // match the asset folders.
                    packs.add(new StickerPack(String.valueOf(i + 1), pageNames[i]));
                }
                Intent intent = new Intent(this, StickerwscNewPackListActivity.class);
                // The list travels as parcels, so the receiving screen gets new StickerPack
                // objects that hold only an identifier and a name.
                intent.putParcelableArrayListExtra("sticker_pack_list", packs);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
