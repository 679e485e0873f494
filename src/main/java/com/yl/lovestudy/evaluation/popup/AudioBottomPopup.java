/*
 * Shows a bottom-sheet popup with a fixed title and a single-choice list of strings, built on
 * XPopup's BottomPopupView. onCreate() looks up the views from layout_dialog_list and fills the
 * list from items through AudioBottomAdapter. Each row tap goes to onItemClick, which notifies the
 * registered SimpleOnItemClickListener and then closes the popup if the popup's autoDismiss option
 * is on. The cancel view only dismisses. Styling lives in applyLightTheme(), reached through
 * updateStyle(), and relies on the views onCreate() has already looked up.
 */
package com.yl.lovestudy.evaluation.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.adapter.AudioBottomAdapter;

import java.util.List;

/**
 * 底部单选列表弹窗
 */
public class AudioBottomPopup extends BottomPopupView {
    public RecyclerView recyclerView;
    public TextView titleView, cancelView;
    public View dividerView;
    /**
     * Must be set before onCreate() runs, because the adapter is built from it there.
     */
    public List<String> items;
    public AudioBottomPopup(Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * The listener gets the tapped text and its adapter position before dismiss() is requested.
     * With no listener, the tap can still close the popup through autoDismiss.
     */
    private void onItemClick(String content, int position){
        if (itemClickListener != null){
            itemClickListener.onItemClick(content, position);
        }
        if (popupInfo.autoDismiss) {
            this.dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        // A RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        dividerView = findViewById(R.id.v_divider1);
        titleView.setText("请选择一项");
        cancelView.setOnClickListener(this::onCancelClick);
        AudioBottomAdapter simpleAdapter = new AudioBottomAdapter(getContext(), items);
        recyclerView.setAdapter(simpleAdapter);
        // The adapter's callback is routed through onItemClick so that listener notification and
        // autoDismiss stay in one place.
        simpleAdapter.setListener((item, position) -> onItemClick(item, position));
        // applyLightTheme() uses recyclerView and titleView, so it must run after the lookups above.
        updateStyle();
    }

    /**
     * 重新应用样式
     */
    public void updateStyle(){
        applyLightTheme();
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        ((VerticalRecyclerView)recyclerView).setupDivider(false);
        titleView.setTextColor(getResources().getColor(R.color._xpopup_title_color));
        // cancelView and dividerView are null-checked but titleView is not, so a layout without
        // tv_title fails on the line above.
        if (cancelView != null) cancelView.setTextColor(getResources().getColor(R.color._xpopup_title_color));
        findViewById(R.id.xpopup_contentView).setBackgroundColor(getResources().getColor(R.color._xpopup_content_bg));
        if (dividerView != null) dividerView.setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
        // The rounded background passes popupInfo.borderRadius as the first two radii and 0 as the
        // last two, and uses the light colour from the popup library's resources.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0,0));
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated for this popup. It must contain rv as a VerticalRecyclerView, plus
        // tv_title, tv_cancel, v_divider1 and xpopup_contentView, which onCreate() and applyLightTheme() look up.
        return R.layout.layout_dialog_list;
    }

    /**
     * Stays null until setSimpleOnItemClickListener is called; onItemClick then only handles
     * dismissal.
     */
    public SimpleOnItemClickListener itemClickListener;
    public void setSimpleOnItemClickListener(SimpleOnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public interface SimpleOnItemClickListener {
        public void onItemClick(String text, int position);
    }
}
