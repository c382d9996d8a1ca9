// Stand-in for the image previewer library (not served): shows the picture at the index by handing
// it to the system viewer (ACTION_VIEW).
package f.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class a {

    private Context context;
    private int index;
    private List<String> images;

    public static a l() {
        return new a();
    }

    public void F(Context context) {
        this.context = context;
    }

    public void H(int index) {
        this.index = index;
    }

    public void G(List<String> images) {
        this.images = images;
    }

    /** The download button of the library's own screen; the system viewer has its own. */
    public void I(boolean show) {
    }

    /** Closing on a tap in the library's own screen; the system viewer has its own. */
    public void J(boolean enable) {
    }

    public void K() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(images.get(index)), "image/*");
        context.startActivity(intent);
    }
}
