// Stand-in for the RandomTextView widget (not served by any registry): the app only declares it
// in a layout, so it is a plain TextView.
package com.example.liangmutian.randomtextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RandomTextView extends TextView {

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
