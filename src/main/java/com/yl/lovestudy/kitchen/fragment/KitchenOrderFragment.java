/*
 * Builds an order form from a title, a set of students, a set of bills and two y/n switches. An
 * optional per-bill student assignment can be added on top. Pickers report back through
 * onActivityResult by request code: 102 for students, 103 for bills and 104 for one bill's
 * students. These results rebuild the comma-joined id strings and the lists the adapter shows. The
 * task switch is enabled only while bills are chosen, and turning it on shows the bill rows, which
 * open the per-bill picker. The presenter reads the form through the getters, and onSubmitSuccess
 * finishes the activity.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.ClassStudent.ChildrenBean;
import com.yl.lovestudy.kitchen.activity.KitchenBillActivity;
import com.yl.lovestudy.kitchen.activity.SelectKitchenStudentActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenBillItemAdapter;
import com.yl.lovestudy.mvp.activity.SelectStudentActivity2;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.google.gson.Gson;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.KitchenSelectableStudent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yl.lovestudy.kitchen.contract.OrderPresenter;
import com.yl.lovestudy.kitchen.contract.OrderView;

import com.yl.lovestudy.kitchen.presenter.OrderPresenterImpl;

public class KitchenOrderFragment extends BaseFragment<OrderPresenter> implements OrderView {
    @BindView(R.id.tg_name)
    public YLTextViewGroup tgName;
    @BindView(R.id.tg_bill)
    public YLTextViewGroup tgBill;
    @BindView(R.id.eg_title)
    public YLEditTextGroup egTitle;
    @BindView(R.id.tg_student)
    public YLTextViewGroup tgStudent;
    @BindView(R.id.rv_bill)
    public RecyclerView rv_bill;

    @BindView(R.id.task_switch)
    public SwitchButton swbTask;
    @BindView(R.id.live_switch)
    public SwitchButton swbLive;

    /**
     * Handed to the adapter and refilled in place; reassigning it would leave the adapter drawing
     * an old list.
     */
    public List<BillItem> bills = new ArrayList<>();
    public ArrayList<ChildrenBean> students = new ArrayList<>();
    public String billId;
    /**
     * studentIds and billId hold comma-joined ids rebuilt by setStudents and setBills. They are
     * null until the first result arrives and an empty string after a cleared selection.
     */
    public String studentIds;
    public KitchenBillItemAdapter adapter;
    /**
     * The row whose per-bill student picker is open, set in launchStudentPicker and written when
     * request 104 returns.
     */
    public BillItem billItem;
    /**
     * Id/name pairs of the chosen students, offered to the per-bill picker; while it is empty, row
     * clicks do nothing.
     */
    public ArrayList<KitchenSelectableStudent> selectedStudents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kitchen_order;
    }

    @Override
    public void initView() {
        tgName.setTextRight(Config.getInstance().getUser().getName());

        rv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KitchenBillItemAdapter(getContext(), bills);
        adapter.setListener(item -> {
            launchStudentPicker(item);
        });
        rv_bill.setAdapter(adapter);

        // Stays disabled until setBills receives at least one bill.
        swbTask.setEnabled(false);
        swbTask.setOnCheckedChangeListener((view, isChecked) -> {
            setBillVisible(view, isChecked);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenterImpl(this);
    }

    @OnClick(R.id.tg_student)
    public void onStudentClicked() {
        Intent intent = new Intent(getContext(), SelectStudentActivity2.class);
        intent.putExtra("bean", students);
        // The current selection travels under "bean", and request code 102 routes the reply to
        // setStudents.
        startActivityForResult(intent, 102);
    }

    @OnClick(R.id.tg_bill)
    public void onKitchenBillClicked() {
        Intent intent = new Intent(getContext(), KitchenBillActivity.class);
        intent.putExtra("String1", billId);
        // The current comma-joined bill ids go out under "String1", and code 103 routes the reply
        // to setBills.
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return is applied. For 102 and 103, a return without
        // data clears that selection just like an empty list.
        if (requestCode == 102) {
            if (data == null)
                setStudents(null);
            else {
                setStudents((ArrayList<ChildrenBean>) data.getSerializableExtra("bean"));
            }
        } else if (requestCode == 103) {
            if (data == null)
                setBills(null);
            else {
                setBills((ArrayList<BillItem>) data.getSerializableExtra("bean"));
            }
        } else if (requestCode == 104) {
            // For 104, a return without data leaves the row's assignment untouched.
            if (data == null)
                return;

            // String1 carries the chosen students' uuids and String2 their names.
            String student = data.getStringExtra("String2");
            String stud_uuid = data.getStringExtra("String1");

            // Stored on the remembered row; getFoodJson later reads stud_uuid from the entries in
            // bills.
            billItem.setStudent(student);
            billItem.setStudUuid(stud_uuid);

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {
        presenter.submit();
    }

    @Override
    public String getTitle() {
        return egTitle.getEditText().getText().toString();
    }

    @Override
    public String getStudentIds() {
        return studentIds;
    }

    @Override
    public String getBillIds() {
        return billId;
    }

    @Override
    public String getTaskFlag() {
        // Each switch maps to "y" when checked and "n" otherwise.
        if (swbTask.isChecked()) {
            return "y";
        }
        return "n";
    }

    @Override
    public String getLiveFlag() {
        if (swbLive.isChecked()) {
            return "y";
        }
        return "n";
    }

    @Override
    public String getFoodJson() {
        // Returns an empty string rather than "[]" when no bills are chosen.
        if (bills.size() == 0)
            return "";

        // One map per bill: a bill with id "7" and stud_uuid "4,9" gives
        // [{"food_id":"7","stud_uuid":"4,9"}], with key order following the HashMap.
        List<Map<String, String>> list = new ArrayList<>();
        for (BillItem item : bills) {
            Map<String, String> map = new HashMap<>();
            map.put("food_id", item.getId());
            map.put("stud_uuid", item.getStudUuid());
            list.add(map);
        }
        return new Gson().toJson(list);
    }

    /**
     * Any new student result resets all selection state and blanks every bill's assignment, since
     * those assignments referred to the previous student set.
     */
    public final void setStudents(ArrayList<ChildrenBean> students) {
        this.students.clear();
        this.selectedStudents.clear();
        studentIds = "";

        if (students == null || students.size() == 0) {
            tgStudent.setTextRight("");
            clearBillFields();
            return;
        }

        this.students.addAll(students);

        StringBuffer sb = new StringBuffer();
        for (ChildrenBean item : this.students) {
            sb.append(item.getText()).append(", ");

            // Children A (id 1) and B (id 2) give the label "A, B" and studentIds "1,2".
            if (TextUtils.isEmpty(studentIds))
                studentIds = item.getId();
            else
                studentIds += "," + item.getId();

            selectedStudents.add(new KitchenSelectableStudent(item.getId(), item.getText()));
        }

        clearBillFields();
        // Drops the trailing ", "; the early return above guarantees at least one entry here.
        tgStudent.setTextRight(sb.substring(0, sb.length() - 2));
    }

    /**
     * Bills "Rice" (id 3) and "Soup" (id 8) give the label "Rice, Soup" and billId "3,8" and
     * enable the task switch. A null or empty result disables the switch without unchecking it.
     */
    public final void setBills(ArrayList<BillItem> bills) {
        this.bills.clear();
        billId = "";

        if (bills == null || bills.size() == 0) {
            tgBill.setTextRight("");
            swbTask.setEnabled(false);
            // Redraws only while the task switch is on, which is when the bill rows are visible.
            if (swbTask.isChecked())
                adapter.notifyDataSetChanged();
            return;
        }

        this.bills.addAll(bills);

        StringBuffer sb = new StringBuffer();
        for (BillItem item : this.bills) {
            sb.append(item.getName()).append(", ");

            if (TextUtils.isEmpty(billId))
                billId = item.getId();
            else
                billId += "," + item.getId();
        }

        tgBill.setTextRight(sb.substring(0, sb.length() - 2));
        swbTask.setEnabled(true);
        if (swbTask.isChecked())
            adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the bill rows and refreshes them when shown, so changes made while hidden appear.
     */
    private void setBillVisible(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            rv_bill.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            rv_bill.setVisibility(View.GONE);
        }
    }

    private void launchStudentPicker(BillItem item) {
        // With no students chosen there is nothing to assign, so a row click is ignored.
        if (selectedStudents == null || selectedStudents.size() <= 0)
            return;

        // Remembered before launching so the 104 result knows which row to update.
        billItem = item;

        Intent intent = new Intent(getContext(), SelectKitchenStudentActivity.class);
        intent.putExtra("bean", selectedStudents);
        startActivityForResult(intent, 104);
    }

    @Override
    public void onSubmitSuccess() {
        getActivity().finish();
    }

    /**
     * Blanks the student name and uuid on every chosen bill, and redraws only while the task
     * switch is on.
     */
    public final void clearBillFields() {
        if (bills.size() == 0)
            return;

        for (BillItem item : bills) {
            item.setStudent("");
            item.setStudUuid("");
        }

        if (swbTask.isChecked())
            adapter.notifyDataSetChanged();
    }
}
