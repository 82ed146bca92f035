package com.zalterix.avalon;

import com.bumptech.glide.request.target.ViewTarget;
import com.zalterix.avalon.applica.MegaAvalonApplication;

import java.lang.reflect.Field;

/**
 * The app as the tests run it (robolectric.properties names it): every test starts a new
 * Application in the same class loader, and Glide lets a process set its view tag only once, so
 * the tag set by an earlier test is cleared before onCreate sets it again.
 */
public class TestApp extends MegaAvalonApplication {

    @Override
    public void onCreate() {
        try {
            for (String name : new String[] {"tagId", "isTagUsedAtLeastOnce"}) {
                Field field = ViewTarget.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
