package com.me.cle.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the cleaner's screens, which draw their own back bar.
 */
public class BaseActivity extends AppCompatActivity {
}
