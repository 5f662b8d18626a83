package com.zalnedex.newyearlivewallpaper;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * onSupportNavigateUp() is overridden to run back-press handling and return true.
 */
public abstract class BaseActivity extends AppCompatActivity {

  private static final int[] BACKGROUNDS = {R.color.bg1, R.color.bg2, R.color.bg3, R.color.bg4,
      R.color.bg5, R.color.bg6};

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Makes the layout's Toolbar the action bar, with this title and an up arrow.
   */
  protected void setToolbar(CharSequence title) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
  }

  /**
   * Gives the view the background that the extra "bg" (1 to 6) picks.
   */
  protected void showBackground(View view) {
    view.setBackgroundResource(BACKGROUNDS[getIntent().getIntExtra("bg", 1) - 1]);
  }
}
