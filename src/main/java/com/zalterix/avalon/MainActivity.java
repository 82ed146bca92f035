/*
 * Activity that sets activity_main as its content view during onCreate and then calls init, whose
 * body is empty.
 */
package com.zalterix.avalon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rx.Subscription;

public class MainActivity extends AppCompatActivity {

    private Subscription presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    public void init() {
    }
}
