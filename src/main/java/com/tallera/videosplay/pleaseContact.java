/*
 * Only shows the contact layout; its text carries a mail link, which SplashScreenTest taps.
 */
package com.tallera.videosplay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class pleaseContact extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
