// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: only the members this app calls.
package com.just.agentweb;

/**
 * The chrome client that screens subclass.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
