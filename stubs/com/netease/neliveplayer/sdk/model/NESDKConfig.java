// Stand-in for the NetEase live player SDK (com.netease.neliveplayer), not served by any registry: only the members this app calls.
package com.netease.neliveplayer.sdk.model;

/** The SDK's settings; the app keeps the defaults. */
public class NESDKConfig {
}
