// Stand-in for androidx.appcompat.app.AppCompatActivity, written from its one caller: utilcode's
// UtilsTransActivity extends it, and ToastUtils loads that class (through PermissionUtils) on every
// toast. The app itself uses the support library's AppCompatActivity, so androidx appcompat (whose
// resources would clash with appcompat-v7's) is not in the build.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
