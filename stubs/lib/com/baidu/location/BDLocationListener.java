// Stand-in for Baidu Location SDK's BDLocationListener: told of each position the LocationClient stand-in reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
