package com.me.cle.common;

/**
 * Base of the cleaner's animated screens.
 */
public class AnimatedActivity extends BaseActivity {
}
