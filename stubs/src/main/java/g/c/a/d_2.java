// Stand-in for XXPermissions (not served): the result callback of a permission request.
package g.c.a;

import java.util.List;

public interface d_2 {

    /** Some or all of the asked permissions are granted; all is true when none is missing. */
    void a(List<String> granted, boolean all);

    /** Some asked permissions are denied; never is true when the system will not ask again. */
    void b(List<String> denied, boolean never);
}
