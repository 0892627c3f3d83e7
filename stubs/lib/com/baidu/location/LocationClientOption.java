// Stand-in for Baidu Location SDK's LocationClientOption: the request settings handed to the LocationClient stand-in,
// which reports the same way whatever they are.
package com.baidu.location;

public class LocationClientOption {
    private boolean isNeedAddress;

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }
}
