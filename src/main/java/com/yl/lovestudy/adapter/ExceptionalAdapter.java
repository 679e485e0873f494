/*
 * Shows a list of amounts to choose from. The item at selectedPosition is drawn selected, and a
 * "custom" item swaps its label for an editable amount field when it is selected. The field gets
 * one watcher per view, marked with a tag so recycled holders don't stack watchers. The watcher
 * limits input to three integer digits and two decimals, puts a 0 before a leading dot and reports
 * each change through OnValueChangeListener. setSelectedPosition only stores the index, so the
 * caller must redraw for the highlight to move.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Exceptional;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExceptionalAdapter extends CommonAdapter<Exceptional> {

    /**
     * Receives the field's full text after each change, after any leading 0 has been inserted.
     */
    public interface OnValueChangeListener {
        void onValueChange(String value);
    }
    public OnValueChangeListener listener;
    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }


    /**
     * 添加输入框监听
     */
    public final void addInputWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                editText.getText().toString().trim();

                // 当第一位为"."时，在其前面加入"0"
                if (!editText.getText().toString().trim().equals("") &&
                        editText.getText().toString().trim().substring(0, 1).equals(".")) {
                    // E.g. ".5" becomes "0.5" with the cursor after the 0; setText runs the
                    // watcher again, and that pass sees text starting with "0.".
                    editText.setText("0" + editText.getText().toString().trim());
                    editText.setSelection(1);
                }
                if (listener != null){
                    // 将修改过的值回传
                    listener.onValueChange(editText.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {
                // 判断是否输入了.
                if (sequence.toString().contains(".")) {
                    // More than three digits before the dot keeps the first three digits plus
                    // everything from the dot on, e.g. "12345.6" becomes "123.6".
                    if (sequence.toString().indexOf(".") > 3) {
                        sequence = sequence.toString().subSequence(0, 3)
                                + sequence.toString().substring(sequence.toString().indexOf("."));
                        editText.setText(sequence);
                        editText.setSelection(editText.getText().length());
                    }
                } else { // 整数位数不能超过 3 位
                    // Without a dot the text is cut to three digits, e.g. "1234" becomes "123".
                    if (sequence.toString().length() > 3) {
                        sequence = sequence.toString().subSequence(0, 3);
                        editText.setText(sequence);
                        editText.setSelection(3);
                    }
                }


                // 判断是否输入了.
                if (sequence.toString().contains(".")) {
                    // 小数点后最多两位
                    if (sequence.length() - 1
                            - sequence.toString().indexOf(".") > 2) {
                        // The digits after the dot number length - 1 - dotIndex, and anything
                        // beyond two is cut, e.g. "1.234" has three and becomes "1.23".
                        sequence = sequence.toString().subSequence(
                                0,
                                sequence.toString().indexOf(".") + 3);
                        editText.setText(sequence);
                        editText.setSelection(sequence.length());
                    }
                }


                // 判断第一位0 第二位只能是点
                if (sequence.toString().startsWith("0")
                        && sequence.toString().trim().length() > 1) {
                    // A leading 0 followed by anything but a dot leaves just "0", e.g. "05"
                    // becomes "0" while "0.5" is kept.
                    if (!sequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(sequence.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }
        });
    }

    //默认选中第一个
    public int selectedPosition = 0;

    public ExceptionalAdapter(Context context, List<Exceptional> datas) {
        super(context, R.layout.item_exceptional_rv, datas);
    }





    @Override
    public void convert(final ViewHolder holder, final Exceptional exceptional, final int position) {
        /**
         * 设置默认样式、即对角线视图
         */
        if ("custom".equals(exceptional.getType())){
            //自定义其他金额、id:tv_param、edt_param
            holder.setText(R.id.tv_param,"自定义");
            EditText edtParam = holder.getView(R.id.edt_param);
            // 复用的 ViewHolder 只添加一次输入监听
            if (edtParam.getTag(R.id.edt_param) == null) {
                addInputWatcher(edtParam);
                edtParam.setTag(R.id.edt_param, Boolean.TRUE);
            }
        }else {
            //非自定义金额、id:tv_param、edt_param
            holder.setText(R.id.tv_param,String.valueOf(exceptional.getAmount()));
        }
        //定义默认(初始)对角线视图
        holder.getView(R.id.tv_param).setVisibility(View.VISIBLE);
        // Every bind starts with the label shown and the field hidden, and the selected branch
        // below may swap them.
        holder.getView(R.id.edt_param).setVisibility(View.GONE);
        if (selectedPosition == position){
            //添加选中的对角线视图
            holder.getView(R.id.tv_param).setSelected(true);
            // Selected state is set on all four views of the chosen item.
            holder.getView(R.id.edt_param).setSelected(true);
            holder.getView(R.id.tv_unit).setSelected(true);
            holder.getView(R.id.view_parent).setSelected(true);

            //选中对角线视图时（点击背景），切换对角线视图
            if ("custom".equals(exceptional.getType())){
                // Only a selected custom item shows the edit field and takes focus.
                holder.getView(R.id.edt_param).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_param).setVisibility(View.GONE);
                holder.getView(R.id.edt_param).setFocusable(true);
                holder.getView(R.id.edt_param).requestFocus();
            }
        }else {
            //清除选中的对角线视图
            holder.getView(R.id.tv_param).setSelected(false);
            holder.getView(R.id.edt_param).setSelected(false);
            holder.getView(R.id.tv_unit).setSelected(false);
            holder.getView(R.id.view_parent).setSelected(false);
            holder.getView(R.id.edt_param).setVisibility(View.GONE);
        }
    }
    public void setSelectedPosition(int select) {
        //直接设置当前要被选的position
        selectedPosition = select;
    }
}
