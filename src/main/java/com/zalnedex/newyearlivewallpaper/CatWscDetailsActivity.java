package com.zalnedex.newyearlivewallpaper;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One sticker, from asset pageno/imagename, on the background that "bg" picks.
 */
public class CatWscDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageName = getIntent().getStringExtra("pagename");
        // A tap on a card's text sends no imagename, but the sticker's file name as pagename.
        String imageName = getIntent().getStringExtra("imagename");
        if (imageName == null) {
            imageName = pageName;
        }

        setContentView(R.layout.activity_wscdetails);
        setToolbar(pageName);
        ImageView image = findViewById(R.id.sticker_image);
        showBackground(image);

        try (InputStream is = getAssets().open(getIntent().getStringExtra("pageno") + "/" + imageName)) {
            image.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
            image.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
