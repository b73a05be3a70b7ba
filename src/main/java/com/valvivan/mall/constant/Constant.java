/*
 * Holds app-wide constants: a storage path, a password pattern, crop and page sizes, and the
 * SharedPreferences key names that LocalPreference reads and writes. latitude and longitude are
 * the only non-final fields, so any code can overwrite them at run time.
 */
package com.valvivan.mall.constant;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static final String APPNAME = "ValvivanMall";
    public static final String APPNAME_CN = "舒适商城";
    public static final String PACKAGENAME = "com.valvivan.mall";
    /**
     * Evaluated once, when the class loads; it joins the external storage root, the platform
     * separator and APPNAME, e.g. root + "/" + "ValvivanMall".
     */
    public static final String APP_FILE_ROOT = Environment.getExternalStorageDirectory() + File.separator + APPNAME;

    /**
     * Matches the whole string only if it is 6 to 16 word characters (letters, digits,
     * underscore); e.g. "abc_12" passes, while "abc12" (5 characters) and "ab-cdef" (hyphen) fail.
     */
    public static final String REGEX_PWD = "^\\w{6,16}$";

    public static double latitude = 1.0f;
    public static double longitude = 1.0f;

    public static final int PHOTO_CROP_X_DEFAULT = 250;
    public static final int PHOTO_CROP_Y_DEFAULT = 250;

    public static final int PAGESIZE = 20;

    /**
     * Key names in the default SharedPreferences; renaming one makes values already stored under
     * the old name unreachable.
     */
    public static class LOCAL {

        public static final String USERNAME = "local.username";
        public static final String PASSWORD = "local.password";
        public static final String TOKEN = "local.token";
        public static final String UID = "local.uid";
        public static final String PROVIDER_ID = "local.providerid";
        public static final String PROVIDER_NAME = "local.providername";

        public static final String USERINFO_JSON = "local.userinfo";

        public static final String IS_FIRSTSHOW_INTRO = "local.isfirstshow";

        public static final String OPENIM_UID = "openim.uid";
        public static final String OPENIM_PWD = "openim.pwd";
        public static final String OPENIM_TOUID = "openim.touid";
        public static final String OPENIM_APPKEY = "openim.appkey";

        public static final String SEARCH_HISTORY = "local.search.history";

        public static final String JPUSH_ALIAS_TAGS = "local.jpush.alias";
    }

}
