// Stand-in for FlycoTabLayout com.flyco.tablayout.listener.CustomTabEntity, written from the app's calls (entity.TabEntity).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
