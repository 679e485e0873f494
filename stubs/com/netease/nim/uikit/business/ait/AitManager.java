// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.ait;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The members @-mentioned in a message being written; none here.
 */
public class AitManager {
    public AitManager(Context context, String teamId, boolean robot) {
    }

    public List<String> getAitTeamMember() {
        return new ArrayList<>();
    }
}
