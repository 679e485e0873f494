/*
 * Shows a bottom-sheet popup with a title, a text field, a close icon and a send button, built on
 * XPopup's BottomPopupView. onCreate() binds the views from layout_popup_bottom_item_input, shows
 * content as the title and applies the rounded background. Close reports onCancel and then
 * dismisses. Send reads the field through getComment() and, when the text is not empty, reports
 * onConfirm(content, text) and dismisses. Both buttons report to the single
 * OnEditTextBottomListener.
 */
package com.yl.lovestudy.evaluation.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.yl.lovestudy.R;

/**
 * 1. 底部意见弹窗
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    public TextView titleView, sendView;
    public ImageView closeButton;
    /**
     * Shown as the title in onCreate() and handed back unchanged as the first argument of onConfirm. Set
     * it before the popup is built.
     */
    public String content;
    public CustomEditTextBottomPopup(Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        if (listener != null){
            listener.onCancel();
        }
        this.dismiss();
    }

    /**
     * With no listener set, a send tap does nothing: there is no empty check, no toast and no
     * dismiss. With a listener, empty input shows a toast and keeps the popup open so the user can
     * go on typing.
     */
    private void onSendClick(View view) {
        if (listener != null){
            String comment = getComment();
            if (TextUtils.isEmpty(comment)){
                Toast.makeText(getContext(), "请输入内容信息", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onConfirm(content, comment);
            this.dismiss();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.iv_close);
        sendView = findViewById(R.id.tv_send);
        titleView.setText(content);
        // Runs after super.onCreate(), so getPopupImplView() and popupInfo are available for the
        // background.
        applyLightTheme();
        closeButton.setOnClickListener(this::onCloseClick);
        sendView.setOnClickListener(this::onSendClick);
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0,0));
    }

    /**
     * The EditText is looked up again on every call rather than kept in a field, so this only
     * works once the layout is inflated. An empty field gives an empty string, which onSendClick
     * rejects.
     */
    public String getComment(){
        EditText commentView = findViewById(R.id.comment);
        return  commentView.getText().toString();
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.layout_popup_bottom_item_input;
    }

    /**
     * May stay null: close then only dismisses, and send is ignored.
     */
    public OnEditTextBottomListener listener;
    public void setSimpleOnEditTextBottomListener(OnEditTextBottomListener listener){
        this.listener = listener;
    }
    public interface OnEditTextBottomListener {
        /**
         * 点击确定
         */
        public void onConfirm(String content, String commit);

        /**
         * 点击取消
         */
        public void onCancel();

    }
}
