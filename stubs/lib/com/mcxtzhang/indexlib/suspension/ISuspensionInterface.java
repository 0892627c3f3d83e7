// Stand-in for indexlib's ISuspensionInterface: an item that may start a group and names its group title.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
