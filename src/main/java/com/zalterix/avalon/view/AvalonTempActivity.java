/*
 * Shows a plain text screen: it reads the "content" string extra from the launching intent into a
 * TextView, and a back action closes it.
 */
package com.zalterix.avalon.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class AvalonTempActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avalon_temp);

        TextView tempContent = (TextView) findViewById(R.id.temp_content);

        String content = getIntent().getStringExtra(CONTENT);

        tempContent.setText(content);
    }

    private static final String CONTENT = "content";

    /**
     * Public and taking a View, the signature Android needs for an onClick attribute in layout
     * XML.
     */
    public void back(View view){
        finish();
    }
}
