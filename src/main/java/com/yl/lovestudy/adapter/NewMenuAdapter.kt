/*
 * Binds each menu entry's icon and label, and routes its taps. convert loads the icon and sets the
 * text, then attaches a click listener that calls handleItemClick. That method starts the entry's
 * activity with a "bean" extra when a class is set, and otherwise hands the tap to the adapter's
 * item click listener. splitByComma supplies the tag lists for those extras.
 */
package com.yl.lovestudy.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.yl.lovestudy.Constant
import com.yl.lovestudy.R
import com.yl.lovestudy.bean.ContentBean
import com.yl.lovestudy.bean.NewMenu
import com.yl.lovestudy.glide.ImageLoaderUtils

class NewMenuAdapter :
    BaseQuickAdapter<NewMenu, BaseViewHolder>(R.layout.item_new_menu) {
    override fun convert(holder: BaseViewHolder, item: NewMenu) {
        val icon = item.icon
        // A String icon is treated as a server path and prefixed with Constant.getBaseUrl(); any
        // other icon value is passed to the loader unchanged.
        if (icon is String) {
            ImageLoaderUtils.getInstance().loadImage(context, Constant.getBaseUrl() + icon, R.mipmap.card, holder.getView<ImageView>(R.id.icon))
        } else {
            ImageLoaderUtils.getInstance().loadImage(context, icon, R.mipmap.card, holder.getView<ImageView>(R.id.icon))
        }
        holder.setText(R.id.text, item.text)
        // Setting the listener on every bind replaces the one from the view's previous item, so a
        // recycled view always acts on the item it currently shows.
        holder.itemView.setOnClickListener(View.OnClickListener { view: View ->
            handleItemClick(item, view, holder)
        })
    }

    // Opens the menu's activity; without one, the click goes to the item click listener.
    fun handleItemClick(item: NewMenu, view: View, holder: BaseViewHolder) {
        val cls = item.cls
        if (cls != null) {
            val intent = Intent(context, cls)
            val value = item.value
            val text = item.text
            // Exact label matches pick a fresh ContentBean with that label as title and a fixed
            // tag list; a null label matches none of them.
            if (("精选古诗" == text)) {
                val bean = ContentBean()
                bean.title = text
                bean.tags = splitByComma("古诗导入,古诗扩写,古诗诵读,古诗新唱,魅力汉字,知识延展")
                intent.putExtra("bean", bean)
            } else if (("绘本阅读" == text)) {
                val bean = ContentBean()
                bean.title = text
                bean.tags = splitByComma("点读,故事回顾,互动,绘本动画,拓展延伸")
                intent.putExtra("bean", bean)
            } else if (("绘本DIY" == text)) {
                val bean = ContentBean()
                bean.title = text
                intent.putExtra("bean", bean)
            } else if (("安全教育" == text)) {
                val bean = ContentBean()
                bean.title = text
                bean.tags = splitByComma("安全图书,安全动画")
                intent.putExtra("bean", bean)
            } else if (("科普教育" == text)) {
                val bean = ContentBean()
                bean.title = text
                bean.tags = splitByComma("动物王国,为什么,认识自己,春夏秋冬,生活百科")
                intent.putExtra("bean", bean)
            } else if (("听故事" == text)) {
                val bean = ContentBean()
                bean.title = text
                bean.tags = splitByComma("绘本故事,神话寓言故事,财商故事")
                intent.putExtra("bean", bean)
            } else if (("学本领" == text)) {
                val bean = ContentBean()
                // Only this label also sets the leader flag.
                bean.setLeader(true)
                bean.title = text
                bean.tags = splitByComma("注意力,观察力,判断力,空间构图,数学思维,记忆力")
                intent.putExtra("bean", bean)
            } else if (!TextUtils.isEmpty(value)) {
                intent.putExtra("bean", item)
            }
            context.startActivity(intent)
        } else {
            val listener: OnItemClickListener? = getOnItemClickListener()
            if (listener != null) {
                // layoutPosition is read at tap time, so it reflects the item's current place in
                // the list.
                listener.onItemClick(this, view, holder.layoutPosition)
            }
        }
    }

    /**
     * Empty text gives an empty list. Kotlin's split keeps empty pieces, so "a,,b" yields three
     * entries, the middle one "".
     */
    fun splitByComma(text: String): MutableList<String?> {
        val list = ArrayList<String?>()
        if (!TextUtils.isEmpty(text) && list.size == 0) {
            val keywords: Array<String?> = text.split(",")
                .toTypedArray()
            list.clear()
            for (k in keywords) {
                list.add(k)
            }
        }
        return list
    }
}
