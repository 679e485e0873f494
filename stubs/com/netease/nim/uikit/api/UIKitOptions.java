// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.api;

/**
 * The UIKit's settings: the app turns no @-mention on.
 */
public class UIKitOptions {
    public boolean aitEnable;
    public boolean aitTeamMember;
    public boolean aitIMRobot;
}
