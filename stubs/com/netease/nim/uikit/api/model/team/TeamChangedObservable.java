// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.api.model.team;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of the teams; no team changes here while the app runs.
 */
public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> mObservers = new CopyOnWriteArrayList<>();

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (register) {
            mObservers.add(observer);
        } else {
            mObservers.remove(observer);
        }
    }
}
