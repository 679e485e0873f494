/*
 * Binds FamilyMemberActivity's six role icons and the add icon to a layout root, and unbinds them.
 * Each lookup stores the view in its field where one exists, keeps the view here, and gives it a
 * debouncing listener that calls addParent with the tapped view. Since addParent branches on
 * whether that view is an IconView, all seven click paths share one handler. unbind reverses the
 * wiring and then lets the list base class clear its own bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.IconView;

public class FamilyMemberActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public FamilyMemberActivity target;

    public View viewFather;
    public View viewMomma;
    public View viewGrandad;
    public View viewGranny;
    public View viewGrandfather;
    public View viewGrandmother;
    public View viewAdd;

    @UiThread
    public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.father, "field 'father' and method 'addParent'");
        // castView fails if the view with this id is not an IconView, which addParent relies on
        // when it reads the label and tag.
        target.father = Utils.castView(view, R.id.father, "field 'father'", IconView.class);
        viewFather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.momma, "field 'momma' and method 'addParent'");
        target.momma = Utils.castView(view, R.id.momma, "field 'momma'", IconView.class);
        viewMomma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandad, "field 'grandad' and method 'addParent'");
        target.grandad = Utils.castView(view, R.id.grandad, "field 'grandad'", IconView.class);
        viewGrandad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.granny, "field 'granny' and method 'addParent'");
        target.granny = Utils.castView(view, R.id.granny, "field 'granny'", IconView.class);
        viewGranny = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandfather, "field 'grandfather' and method 'addParent'");
        target.grandfather = Utils.castView(view, R.id.grandfather, "field 'grandfather'", IconView.class);
        viewGrandfather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandmother, "field 'grandmother' and method 'addParent'");
        target.grandmother = Utils.castView(view, R.id.grandmother, "field 'grandmother'", IconView.class);
        viewGrandmother = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });
        // The add icon gets only a click handler and no field, and it reaches addParent with a
        // view that is not an IconView.
        view = Utils.findRequiredView(source, R.id.icon_add, "method 'addParent'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParent(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Calling unbind twice throws IllegalStateException, because target is set to null before
        // the fields are cleared.
        FamilyMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.father = null;
        target.momma = null;
        target.grandad = null;
        target.granny = null;
        target.grandfather = null;
        target.grandmother = null;

        // Each kept view loses its listener before it is dropped, so no listener still holds the
        // activity once unbinding is done.
        viewFather.setOnClickListener(null);
        viewFather = null;
        viewMomma.setOnClickListener(null);
        viewMomma = null;
        viewGrandad.setOnClickListener(null);
        viewGrandad = null;
        viewGranny.setOnClickListener(null);
        viewGranny = null;
        viewGrandfather.setOnClickListener(null);
        viewGrandfather = null;
        viewGrandmother.setOnClickListener(null);
        viewGrandmother = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;

        super.unbind();
    }
}
