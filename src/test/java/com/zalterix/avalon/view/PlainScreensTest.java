/*
 * Starts two activities directly with Robolectric, since no other screen opens them. The temp
 * screen must copy its "content" extra into temp_content and finish when the button beside it is
 * tapped. The main screen must inflate exactly one root view into the content frame and stay open.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.avalon.MainActivity;
import com.zalterix.avalon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two screens nothing in the code opens, started as the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void tempScreenShowsItsContentAndBackCloses() {
        // The "content" extra holds the text the screen is expected to show in temp_content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvalonTempActivity.class).putExtra("content", "梅林");
        AvalonTempActivity temp = Robolectric.buildActivity(AvalonTempActivity.class, intent).setup().get();
        assertEquals("梅林", ((TextView) temp.findViewById(R.id.temp_content)).getText().toString());
        // The close button is found by position, as the second child of temp_content's parent, so
        // reordering that layout breaks this lookup.
        ViewGroup root = (ViewGroup) temp.findViewById(R.id.temp_content).getParent();
        ((Button) root.getChildAt(1)).performClick();
        assertTrue(temp.isFinishing());
    }

    @Test
    public void mainScreenOpensWithItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly one child in the content frame means the layout was set once.
        assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
        assertFalse(main.isFinishing());
    }
}
