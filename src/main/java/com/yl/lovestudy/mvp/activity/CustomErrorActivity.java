/*
 * Activity that only inflates the error-handler layout when it is created, with no bindings,
 * presenter or logic of its own.
 */
package com.yl.lovestudy.mvp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.yl.R;

public class CustomErrorActivity extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorhandler_demo);
    }
}
