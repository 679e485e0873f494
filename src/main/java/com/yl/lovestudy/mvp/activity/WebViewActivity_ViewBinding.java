/*
 * Binds the views and click handlers of a WebViewActivity after the base binding has bound its
 * own. The constructor looks up each required view by id inside a source view and stores it in the
 * activity's fields. It also attaches two debounced click listeners that forward taps to the
 * activity. unbind reverses all of this exactly once: it clears the fields and the listeners, then
 * hands over to the base class. The one-argument form uses the window's decor view as the source,
 * so the activity's layout must already be inflated there.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.CustomButton;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Reaches the activity during unbind; null afterwards, which marks the binding as cleared.
	 */
	private WebViewActivity target;

	/**
	 * Kept only so unbind can remove their listeners.
	 */
	private View baseIvRightView;
	private View switchBtnView;

	@UiThread
	public WebViewActivity_ViewBinding(WebViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
		super(target, source);

		this.target = target;

		// ButterKnife throws, naming the field, if the id is missing from source or the view has
		// another type.
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
		target.mLayComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLayComment'", LinearLayout.class);
		target.imagRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagRecyclerView, "field 'imagRecyclerView'", RecyclerView.class);
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
		target.hScrollVIew = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollVIew'", HorizontalScrollView.class);
		target.vScrollView = Utils.findRequiredViewAsType(source, R.id.vScrollView, "field 'vScrollView'", ScrollView.class);
		target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearLayout.class);

		View view;
		view = Utils.findRequiredView(source, R.id.base_iv_right, "method 'choseFont'");
		baseIvRightView = view;
		// The debouncing listener ignores a second tap that arrives before the first one has been
		// handled, so choseFont is not run twice by a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.choseFont();
			}
		});
		view = Utils.findRequiredView(source, R.id.switch_btn, "method 'switchColumn'");
		switchBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is cast to CustomButton, so switch_btn must be one or the click
				// throws.
				target.switchColumn(Utils.castParam(clickedView, "doClick", 0, "switchColumn", 0, CustomButton.class));
			}
		});
	}

	@Override
	public void unbind() {
		WebViewActivity target = this.target;
		// A second unbind fails here instead of nulling fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.mLayComment = null;
		target.imagRecyclerView = null;
		target.linearLayout = null;
		target.hScrollVIew = null;
		target.vScrollView = null;
		target.llv = null;

		baseIvRightView.setOnClickListener(null);
		baseIvRightView = null;
		switchBtnView.setOnClickListener(null);
		switchBtnView = null;

		// The base class clears its own bindings last, after this subclass has cleared its own.
		super.unbind();
	}
}
