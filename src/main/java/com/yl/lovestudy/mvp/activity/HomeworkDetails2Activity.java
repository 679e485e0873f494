/*
 * Shows a homework item from NodeContentCache as HTML in the base web-view screen, with a menu
 * action that depends on the user's role. Teachers open MyHomeworkListActivity for the item. Other
 * users open SubmitHomeWorkActivity for a result unless the work has been reviewed. A successful
 * return marks the cached item as submitted.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.App;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.utils.NodeContentCache;

public class HomeworkDetails2Activity extends BaseWebViewActivity {

    private NodeContent mNodeContent;

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 110 must match the request code in onMenuClicked. Only the cached object is
        // marked submitted, and the label becomes "已提交".
        if (requestCode == 110 && resultCode == RESULT_OK) {
            mNodeContent.setIs_submit(1);
            setMenuText("已提交");
        }
    }

    @Override
    protected void initData() {
        // The item comes only from the cache. If the cache holds none, the screen closes before
        // any label or content is set.
        mNodeContent = NodeContentCache.getInstance().getNodeContent();

        if (mNodeContent == null) {
            finish();
            return;
        }

        if (App.getInstance().getConfig().isTeacher()) {
            setMenuText("查看作业");
        } else {
            // Non-teachers see "已提交" when homwworkSubmited reports a submission, and "提交作业"
            // otherwise.
            setMenuText(mNodeContent.homwworkSubmited() ? "已提交" : "提交作业");
        }
        setTitle(mNodeContent.getTitle());
        loadContent(mNodeContent.getHtml());
    }

    @Override
    public void onMenuClicked() {
        if (App.getInstance().getConfig().isTeacher()) {
            Intent intent = new Intent(this, MyHomeworkListActivity.class);
            // The item's id is passed under "String1".
            intent.putExtra("String1", mNodeContent.getId());
            startActivity(intent);
        } else {
            // Status 1 blocks submitting and shows the already-reviewed toast. A submitted but
            // unreviewed homework can still be submitted again.
            if (mNodeContent.getStatus() == 1) {
                toast("作业已经被批阅");
            } else {
                Intent intent = new Intent(this, SubmitHomeWorkActivity.class);
                intent.putExtra("String1", mNodeContent.getTitle());
                intent.putExtra("String2", mNodeContent.getId());
                // The title and id are passed under "String1" and "String2"; onActivityResult
                // checks for request code 110.
                startActivityForResult(intent, 110);
            }
        }
    }
}
