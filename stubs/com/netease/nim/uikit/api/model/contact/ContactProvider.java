// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.api.model.contact;

public interface ContactProvider {
    boolean isMyFriend(String account);
}
