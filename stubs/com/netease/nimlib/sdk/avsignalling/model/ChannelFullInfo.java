// Stand-in for the NetEase IM SDK (com.netease.nimlib): only the members this app calls.
package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;

/**
 * The signalling channel a call joined; the app uses the type only.
 */
public class ChannelFullInfo implements Serializable {
}
