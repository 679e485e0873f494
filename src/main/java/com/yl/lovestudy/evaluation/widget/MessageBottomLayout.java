/*
 * Provides a chat-style input bar where the user picks a message form, types text or holds a
 * button to record voice, opens an image/video menu, and views advice groups. The constructors
 * inflate layout_approver_bottom_message into this view. onFinishInflate() looks up the children,
 * fills the form chips via initForms() and wires the controls via bindListeners(). Sends, media
 * choices, advice collapse and keyboard taps are reported to one MessageBottomListener, while
 * voice touches are posted as START/MOVE/STOP ActionEvents on the default EventBus.
 * hideInputPanels() is the shared reset that hides advice and the soft keyboard before another
 * panel opens.
 */
package com.yl.lovestudy.evaluation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationAdviceAdapter;
import com.yl.lovestudy.evaluation.adapter.MessageFormAdapter;
import com.yl.lovestudy.widget.GridSpacingItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.event.ActionEvent;
import com.yl.lovestudy.evaluation.event.ActionType;

import org.greenrobot.eventbus.EventBus;

public class MessageBottomLayout extends RelativeLayout {
    public RecyclerView formRecyclerView, adviceRecyclerView;
    public EditText inputEditText;
    public RadioButton voiceToggle;
    public BasePopupView menuPopup;
    public ImageView moreButton, keyboardButton;
    public TextView sendButton, voiceButton;
    public List<String> formItems = new ArrayList<>();
    public MessageFormAdapter formAdapter;
    public LevelEvaluationAdviceAdapter adviceAdapter;
    /**
     * The order matters, because onMediaChosen treats position 0 as image and position 1 as video.
     */
    public String[] mediaTypes={ "图片","视频"};
    public MessageBottomListener listener;
    public int inputMode = 0;// 0文字， 1语音
    public MessageBottomLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public MessageBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MessageBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Switches between text mode (0) and voice mode (1). Voice mode hides the text field and shows
     * the hold-to-talk button, and text mode does the reverse. The toggle's checked state is set
     * explicitly because a RadioButton click can check the button but never uncheck it.
     */
    private void onVoiceToggle(View view){
        // 先将其他选项关闭
        hideInputPanels();
        if (inputMode == 0){
            inputMode = 1;
            voiceToggle.setChecked(true);
            inputEditText.setVisibility(GONE);
            voiceButton.setVisibility(VISIBLE);
        }else {
            inputMode = 0;
            voiceToggle.setChecked(false);
            inputEditText.setVisibility(VISIBLE);
            voiceButton.setVisibility(GONE);
        }
    }
    /**
     * Closes the soft keyboard and then tells the listener through onInputFocus; without a
     * listener only the keyboard closes.
     */
    private void onKeyboardClick(View view){
        KeyBoardUtils.closeSoftInput(inputEditText, getContext());
        if (listener != null){
            listener.onInputFocus();
        }
    }
    private void onSendClick(View view){
        sendMessage();
    }

    /**
     * 更多按钮
     */
    private void onMoreClick(View view){
        hideInputPanels();
        showMediaMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onVoiceTouch(View view, MotionEvent motionEvent){
        KeyBoardUtils.closeSoftInput(inputEditText, getContext());
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new ActionEvent(ActionType.START));
        }else if(motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            ActionEvent event = new ActionEvent(ActionType.MOVE);
            event.setPosition((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            EventBus.getDefault().post(event);
        }else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            EventBus.getDefault().post(new ActionEvent(ActionType.STOP));
        }
        return true;
    }

    private boolean onEditorAction(TextView view, int actionID, KeyEvent keyEvent){
        // Sends on IME_NULL, the IME send action or an Enter key. keyEvent is null for plain IME
        // actions, hence the null check. Returning false for any other action leaves it to the
        // default handling.
        if (actionID == EditorInfo.IME_NULL ||
                actionID == EditorInfo.IME_ACTION_SEND||
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            sendMessage();
            return true;
        }
        return false;
    }

    /**
     * 点击建议部分收缩的按钮
     */
    private void onAdviceCollapse(){
        if (listener != null){
            listener.onAdviceCollapse();
        }
    }

    /**
     * The menu is dismissed only when a listener exists, so without one a choice leaves the menu
     * open. Positions other than 0 and 1 are ignored.
     */
    private void onMediaChosen(int position, String content){
        if (position ==0){
            if (listener != null){
                listener.onImageSelected();
                if (menuPopup != null) menuPopup.dismiss();
            }
        }else if (position == 1){
            if (listener != null){
                listener.onVideoSelected();
                if (menuPopup != null) menuPopup.dismiss();
            }
        }
    }
    /**
     * formAdapter is only created in initForms(), so this needs onFinishInflate() to have run.
     */
    public String getMessageFormTypeName(){
        return formAdapter.getSelectedItem();
    }
    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.layout_approver_bottom_message, this, true);
    }
    /**
     * The chips depend on the role from Config: a parent gets two forms and anyone else gets
     * three, laid out in a 3-column staggered grid with 10dp spacing. Items are appended without
     * clearing formItems, so this must run once.
     */
    public final void initForms(){
        if (Config.getInstance().isParent()){
            formItems.add("家长的话");
            formItems.add("宝宝的话");
        }else {
            formItems.add("老师的话");
            formItems.add("宝宝的话");
            formItems.add("同伴的话");
        }
        formAdapter = new MessageFormAdapter(getContext(), formItems);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        formRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                DisplayUtils.dp2px(getContext(), 10), false));
        formRecyclerView.setLayoutManager(layoutManager);
        formRecyclerView.setAdapter(formAdapter);
        formAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a chip closes the advice list and the keyboard. The chosen form is read
                // later through getMessageFormTypeName().
                hideInputPanels();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindListeners(){
        voiceToggle.setOnClickListener(this::onVoiceToggle);

        keyboardButton.setOnClickListener(this::onKeyboardClick);

        sendButton.setOnClickListener(this::onSendClick);

        moreButton.setOnClickListener(this::onMoreClick);

        voiceButton.setOnTouchListener(this::onVoiceTouch);

        inputEditText.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        formRecyclerView = findViewById(R.id.rv_form);
        adviceRecyclerView = findViewById(R.id.rv_advice);
        voiceToggle = findViewById(R.id.iv_voice);
        keyboardButton = findViewById(R.id.iv_pack_up);
        inputEditText = findViewById(R.id.et_note);
        voiceButton = findViewById(R.id.tv_voice);
        sendButton = findViewById(R.id.tv_send);
        moreButton = findViewById(R.id.iv_more);


        // With horizontal scrolling off, long text wraps and the field grows to at most 10 lines.
        inputEditText.setMaxLines(10);
        inputEditText.setHorizontallyScrolling(false);

        initForms();
        bindListeners();
    }

    public void setMessageBottomListener(MessageBottomListener listener){
        this.listener = listener;
    }
    public final void sendMessage(){
        String content = inputEditText.getText().toString();

        // The advice list is hidden on every send attempt, even when the text is empty.
        if (adviceRecyclerView.getVisibility() == VISIBLE){
            adviceRecyclerView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)){
            KeyBoardUtils.closeSoftInput(inputEditText, getContext());
            // The field is cleared only after a listener has received the text, so without a
            // listener the typed text stays. The selected form name goes along with the content.
            if (listener != null){
                listener.onMessageSend(getMessageFormTypeName(), content);
                inputEditText.setText("");
            }
        }
    }

    /**
     * 显示等级同意意见
     */
    public void showAdvice(List<AdviceGroup> groupList, boolean ableComment){
        // Works as a toggle. A visible list is hidden; otherwise a fresh adapter is built from
        // groupList and the list is shown. A null or empty groupList always hides the list.
        if (groupList != null && groupList.size() >0){
            if (adviceRecyclerView.getVisibility() == VISIBLE){
                adviceRecyclerView.setVisibility(GONE);
            }else {
                adviceAdapter = new LevelEvaluationAdviceAdapter(getContext(), groupList, ableComment);
                adviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                adviceRecyclerView.setAdapter(adviceAdapter);
                adviceAdapter.notifyDataSetChanged();
                // The adapter's collapse control is forwarded to the listener as onAdviceCollapse.
                adviceAdapter.setListener(() -> onAdviceCollapse());
                adviceRecyclerView.setVisibility(VISIBLE);
            }
        }else {
            adviceRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Called before switching input mode, before opening the media menu and after a chip tap, so
     * only one panel is open at a time.
     */
    public void hideInputPanels(){
        if (adviceRecyclerView.getVisibility()==VISIBLE){
            adviceRecyclerView.setVisibility(GONE);
        }
        KeyBoardUtils.closeSoftInput(inputEditText, getContext());
    }

    /**
     * 展示多媒体菜单
     */
    public void showMediaMenu(){
        // A new popup is built on every call. menuPopup keeps only the latest one, so
        // onMediaChosen can dismiss it.
        menuPopup = new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .borderRadius(6)
                .asBottomList("", mediaTypes, (position, content) -> onMediaChosen(position, content));
      menuPopup.show();
    }
}
