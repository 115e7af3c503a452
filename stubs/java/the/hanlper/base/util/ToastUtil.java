// Stand-in for the base library's toast helper (the library is served nowhere); shows a short
// toast through the application context of the app's App.
package the.hanlper.base.util;

import android.widget.Toast;

import com.teltezo.tp.App;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
