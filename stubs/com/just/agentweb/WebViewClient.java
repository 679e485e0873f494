// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: only the members this app calls.
package com.just.agentweb;

/**
 * The page client that screens subclass.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
