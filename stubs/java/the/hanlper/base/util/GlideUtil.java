// Stand-in for the base library's image helper (the library is served nowhere); hands on to Glide.
package the.hanlper.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /** Loads the url into the view; a null url leaves Glide's empty placeholder. */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
