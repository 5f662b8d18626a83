package com.zalnedex.newyearlivewallpaper;

import android.support.v7.app.AppCompatActivity;

/**
 * h() is overridden to run back-press handling and return true.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Override
  public boolean h() {
    onBackPressed();
    return true;
  }
}
