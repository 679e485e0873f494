// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.api.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of one kind of the UIKit's data; its data doesn't change here while the app runs.
 */
public class UIKitObservable<T> {
    private final List<T> mObservers = new CopyOnWriteArrayList<>();

    public void registerObserver(T observer, boolean register) {
        if (register) {
            mObservers.add(observer);
        } else {
            mObservers.remove(observer);
        }
    }
}
