package com.valvivan.mall.app;

import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.Utils;
import com.valvivan.mall.constant.LocalPreference;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The Application: opens the preferences and starts the libraries before any screen runs.
 */
public class MyApp extends Application {

    private static DbManager.DaoConfig daoConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences are opened first because screens read the login token from them from
        // their first onCreate.
        LocalPreference.init(this);
        Utils.init(this);
        x.Ext.init(this);
    }

    /**
     * Config of the local database that keeps the day's likes (db.LikeAction).
     */
    public static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            // Built on the first call and reused for the rest of the process.
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("mall.db")
                    .setDbVersion(1);
        }
        return daoConfig;
    }

    /**
     * Starts one location request; the fix goes to the given listener.
     */
    public void initLoc(BDAbstractLocationListener listener) {
        // Each call makes and starts a new client for the given listener.
        LocationClient client = new LocationClient(this);
        client.registerLocationListener(listener);
        client.start();
    }
}
