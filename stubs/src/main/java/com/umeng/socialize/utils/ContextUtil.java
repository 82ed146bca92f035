// Stand-in for the Umeng share SDK's ContextUtil (not served by any registry): the package name
// of the running application.
package com.umeng.socialize.utils;

import android.app.Application;

public class ContextUtil {

    public static String getPackageName() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application == null ? null : application.getPackageName();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
