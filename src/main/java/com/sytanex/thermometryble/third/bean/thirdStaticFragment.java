/*
 * Empty activity subclass that takes everything from BaseActivity.
 */
package com.sytanex.thermometryble.third.bean;

import com.sytanex.thermometryble.base.BaseActivity;

public class thirdStaticFragment extends BaseActivity {
}
