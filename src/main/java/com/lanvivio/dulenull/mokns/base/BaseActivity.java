package com.lanvivio.dulenull.mokns.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the ad-backed screens, which make their own Toolbar the action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
