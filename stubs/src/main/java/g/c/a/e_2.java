// Stand-in for XXPermissions (not served): the permission groups.
package g.c.a;

import android.Manifest;

public final class e_2 {

    public static final class a {
        /** Storage: all-files access, which the theme, font and picture folders need. */
        public static final String[] a = {Manifest.permission.MANAGE_EXTERNAL_STORAGE};
    }
}
