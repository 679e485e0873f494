// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.viewholder;

/**
 * The row of a group's title.
 */
public class LabelHolder {
}
