// Stand-in for LitePal 1.x (org.litepal.android:core, not served): keeps the context that
// org.litepal.crud.DataSupport opens its SQLite database with.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
