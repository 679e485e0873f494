// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A call: its type, the caller, the called accounts, the device's own account, whether this device
 * was called, the group id and the extras the caller sent.
 */
public class CallParam implements Serializable {
    private final int callType;
    private final String callerAccId;
    private final String currentAccId;
    private final ArrayList<String> calledAccIdList;
    private final boolean isCalled;
    private final String groupId;
    private HashMap<String, Object> extras;

    public CallParam(boolean isCalled, int callType, String callerAccId, List<String> calledAccIdList, String groupId, String currentAccId) {
        this.isCalled = isCalled;
        this.callType = callType;
        this.callerAccId = callerAccId;
        this.calledAccIdList = new ArrayList<>(calledAccIdList);
        this.groupId = groupId;
        this.currentAccId = currentAccId;
    }

    public static CallParam createSingleCallParam(int callType, String callerAccId, String calledAccId) {
        List<String> called = new ArrayList<>();
        called.add(calledAccId);
        return new CallParam(false, callType, callerAccId, called, null, callerAccId);
    }

    public static CallParam createGroupCallParam(int callType, String callerAccId, List<String> calledAccIdList) {
        return new CallParam(false, callType, callerAccId, calledAccIdList, String.valueOf(System.currentTimeMillis()), callerAccId);
    }

    public int getCallType() {
        return callType;
    }

    public String getCallerAccId() {
        return callerAccId;
    }

    public String getCurrentAccId() {
        return currentAccId;
    }

    public List<String> getCalledAccIdList() {
        return calledAccIdList;
    }

    public String getP2pCalledAccId() {
        return calledAccIdList.isEmpty() ? null : calledAccIdList.get(0);
    }

    /**
     * The caller first, then the called accounts.
     */
    public List<String> getTotalAccIdList() {
        List<String> all = new ArrayList<>();
        all.add(callerAccId);
        all.addAll(calledAccIdList);
        return all;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public String getGroupId() {
        return groupId;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras == null ? null : new HashMap<>(extras);
    }
}
