/*
 * Template for screens where subclasses supply a layout id and a title, which onCreate applies in
 * that order.
 */
package com.dorlaria.onspoteveryday;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ComponentActivity;

public abstract class BaseActivity extends ComponentActivity {

    protected Context mContext;

    public abstract String setTitleText();

    public abstract int setBaseView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Subclasses look up views right after super.onCreate, so the layout has to be set here
        // first.
        setContentView(setBaseView());
        setTitle(setTitleText());
    }
}
