/*
 * Shows a page from the "bean" WebDetails in the intent: its title becomes the screen title and
 * its content is loaded into the base class's web view.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.WebDetails;

public class SimpleWebViewActivity extends BaseWebViewActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no intent or no bean the screen closes at once rather than showing an empty page.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        WebDetails webDetails = (WebDetails) intent.getSerializableExtra("bean");
        if (webDetails == null) {
            finish();
            return;
        }
        setTitle(webDetails.getTitle());
        String content = webDetails.getContent();
        // plain text needs explicit line breaks; table markup is shown as is
        if (!content.contains("<table")) {
            // Each newline becomes a break tag, so "a\nb" is loaded as "a<br>b".
            content = content.replaceAll("\n", "<br>");
        }
        loadContent(content);
    }
}
