// Stand-in for com.baidu.location.BDAbstractLocationListener (Baidu location SDK), written from the app's calls.
package com.baidu.location;

/** Receives fixes from LocationClient on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Diagnostics about a failed fix; not sent by this stand-in. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
