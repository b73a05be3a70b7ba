// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx appcompat), which the build leaves out (the app
// uses the support library's appcompat-v7). utilcode's ToastUtils loads UtilsTransActivity, which extends it, on
// every toast; the app itself never starts that activity, so a plain Activity serves.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
