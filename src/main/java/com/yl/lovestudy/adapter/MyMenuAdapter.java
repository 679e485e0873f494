/*
 * Shows a settings-style menu whose rows choose one of six layouts by Menu.getType(). Type 0 shows
 * an icon and title, 1 a title with a switch, 2 a title with a value, and 3 to 5 only inflate a
 * layout and bind nothing. Tapping an icon or value row starts the menu's activity class when one
 * is set, then reports the position to the adapter's item click listener; toggling a switch
 * reports it the same way. The static getters at the end hand the adapter's context and listener
 * to the inner delegates. The intent given to the constructor is kept in a public field.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.suke.widget.SwitchButton;
import com.yl.lovestudy.bean.Menu;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

public class MyMenuAdapter extends MultiItemTypeAdapter<Menu> {

    public Intent intent;

    /**
     * Registers one delegate per type value 0 to 5; a Menu with any other type matches none of
     * them.
     */
    public MyMenuAdapter(Context context, List<Menu> datas, Intent intent) {
        super(context, datas);
        this.intent = intent;
        addItemViewDelegate(new ImageMenuDelegate());
        addItemViewDelegate(new SwitchMenuDelegate());
        addItemViewDelegate(new ActivityMenuDelegate());
        addItemViewDelegate(new Type3MenuDelegate());
        addItemViewDelegate(new Type4MenuDelegate());
        addItemViewDelegate(new Type5MenuDelegate());

    }

    /**
     * Type 0 rows: an optional icon beside the title.
     */
    public class ImageMenuDelegate implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_image;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 0;
        }


        /**
         * An icon resource of 0 means no icon, so the image view is set to GONE.
         */
        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            ImageView icon = holder.getView(R.id.app_icon);
            if (menu.getIcon() != 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(menu.getIcon());
            } else {
                icon.setVisibility(View.GONE);
            }
            holder.setText(R.id.menu_title, menu.getText())
                    .itemView.setOnClickListener(view -> onImageItemClick(menu, position, view));
        }

        /**
         * One tap can do both: start the activity and then call the listener, which gets the row
         * view, a null holder and the position.
         */
        private void onImageItemClick(Menu menu, int position, View view) {
            //打开菜单对应Activity
            if (menu.getCls() != null) {
                //打开Activity
                getImageItemStartContext(MyMenuAdapter.this)
                        .startActivity(new Intent(getImageItemContext(MyMenuAdapter.this),
                                menu.getCls()));
            }
            //回调
            if (getImageItemListener(MyMenuAdapter.this) != null) {
                getImageItemListenerAlt(MyMenuAdapter.this).onItemClick(view, null, position);
            }
        }
    }

    public class SwitchMenuDelegate implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_switch;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 1;
        }

        /**
         * The switch state comes from Menu.isChecked(); a toggle is not written back to the Menu
         * here.
         */
        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            holder.setText(R.id.menu_title, menu.getText());
            SwitchButton switchBtn = holder.getView(R.id.switch_btn);
            switchBtn.setChecked(menu.isChecked());
            switchBtn.setOnCheckedChangeListener((view, isChecked) -> onSwitchToggled(position, view, isChecked));
        }


        /**
         * The new checked state is not passed on; the listener gets the SwitchButton as the view,
         * a null holder and the position.
         */
        private void onSwitchToggled(int position, SwitchButton view, boolean isChecked) {
            //回调
            if (getSwitchItemListener(MyMenuAdapter.this) != null) {
                getSwitchItemListenerAlt(MyMenuAdapter.this).onItemClick(view, null, position);
            }
        }
    }

    /**
     * Type 2 rows: title plus a value text, opening the menu's activity on tap.
     */
    public class ActivityMenuDelegate implements ItemViewDelegate<Menu> {


        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_activity;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 2;
        }


        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {
            holder.setText(R.id.menu_title, menu.getText());
            holder.setText(R.id.menu_value, menu.getValue());
            holder.itemView.setOnClickListener(view -> onActivityItemClick(menu, position, view));
        }

        /**
         * Same order as the image rows: start the activity when getCls() is set, then notify the
         * listener.
         */
        private void onActivityItemClick(Menu menu, int position, View view) {
            //打开菜单对应Activity
            if (menu.getCls() != null) {
                //打开Activity
                getActivityItemStartContext(MyMenuAdapter.this)
                        .startActivity(new Intent(getActivityItemContext(MyMenuAdapter.this),
                                menu.getCls()));
            }
            //回调
            if (getActivityItemListener(MyMenuAdapter.this) != null) {
                getActivityItemListenerAlt(MyMenuAdapter.this).onItemClick(view, null, position);
            }
        }
    }

    /**
     * Types 3, 4 and 5 only differ in the layout they inflate; convert binds nothing for them.
     */
    public class Type3MenuDelegate implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_line_wide;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 3;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    public class Type4MenuDelegate implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_line_margin16;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 4;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    public class Type5MenuDelegate implements ItemViewDelegate<Menu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_menu_line_margin36;
        }

        @Override
        public boolean isForViewType(Menu item, int position) {
            return item.getType() == 5;
        }

        @Override
        public void convert(ViewHolder holder, Menu menu, int position) {

        }
    }

    /**
     * Each pair of getters returns the same field: the Context ones return mContext and the
     * listener ones return mOnItemClickListener.
     */
    public static Context getActivityItemStartContext(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mContext;
    }

    public static  Context getActivityItemContext(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mContext;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getActivityItemListener(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getActivityItemListenerAlt(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getSwitchItemListener(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getSwitchItemListenerAlt(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }

    public static  Context getImageItemStartContext(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mContext;
    }

    public static  Context getImageItemContext(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mContext;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getImageItemListener(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }

    public static  MultiItemTypeAdapter.OnItemClickListener getImageItemListenerAlt(MyMenuAdapter myMenuAdapter) {
        return myMenuAdapter.mOnItemClickListener;
    }


}
