/*
 * Draws an icon centered in the view with a badge label pinned to the upper-right of the icon's
 * circle. The two children come from the inflated layout; onMeasure sizes the view from them and
 * onLayout positions them by hand instead of using RelativeLayout rules.
 */
package app.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A View that displays a badge label over an icon-like shape.
 */
public class IconBadgeView extends RelativeLayout {
	private ImageView icon;
	private TextView label;
	
	public IconBadgeView(Context context) {
		super(context);
		inflateViews();
	}

	public IconBadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateViews();
	}

	public IconBadgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateViews();
	}
	
	private void inflateViews() {
		// Attaching to this view makes the returned view this layout itself, so the lookups search
		// its children; onLayout expects the icon as child 0 and the label as child 1.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_iconbadge, this, true);
		this.icon = (ImageView) view.findViewById(R.id.view_iconbadge_icon);
		this.label = (TextView) view.findViewById(R.id.view_iconbadge_label);

		this.icon.setImageResource(R.drawable.cs_ic_ico_btn_arrow_d);
		this.icon.setBackgroundResource(R.drawable.ns_circle_orange);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured again and their sizes summed on both axes: a 40px icon and a 20px
		// label ask for 60 by 60 plus padding, and resolveSize then fits that to the parent's
		// spec.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = 0;
		int height = 0;

		// measure the children
		for (int i = 0, count = this.getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			width += child.getMeasuredWidth();
			height += child.getMeasuredHeight();
		}

		// measure ourself
		width += getPaddingLeft() + getPaddingRight();
		height += getPaddingBottom() + getPaddingTop();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// We assume only two children

		ImageView iconView = (ImageView) getChildAt(0);
		TextView labelView = (TextView) getChildAt(1);
		
		// icon x-axis is always centered horizontally.
		float iconTop    = (float) ( ( this.getMeasuredHeight() - iconView.getMeasuredHeight() ) / 2 );
		// Integer division drops a half pixel.
		float iconLeft   = (float) ( ( this.getMeasuredWidth()  - iconView.getMeasuredWidth()  ) / 2 );
		float iconRight  = iconLeft + iconView.getMeasuredWidth();
		float iconBottom = iconTop  + iconView.getMeasuredHeight();
		iconView.layout((int)iconLeft, (int)iconTop, (int)iconRight, (int)iconBottom);
		
		// the label sits on the upper-right edge of the circle.
		// need to calculate the circle coordinates
		final float cornerX = (float) ( ( this.getMeasuredWidth()  - iconView.getMeasuredWidth()  ) / 2 );
		// cornerX and cornerY are the icon's top-left corner; the label formulas add the radius back.
		final float cornerY = (float) ( ( this.getMeasuredHeight() - iconView.getMeasuredHeight() ) / 2 );
		// The radius comes from the icon width, so the icon is treated as a circle.
		final int   radiusP = iconView.getMeasuredWidth() / 2;
		final int   delta   = Math.round( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics() ) );
		
		// The label is centered on the circle's 45-degree point, r/√2 from the center on each
		// axis, then moved one dp inward; with cornerX 30, radius 20 and a 16px label at density
		// 1, left is 30 + 20 + 14.14 - 8 - 1 = 55.14, cast to 55.
		final float labelLeft   = cornerX + radiusP + ( (float) ( radiusP / Math.pow(2.0, 1.0/2) ) ) - labelView.getMeasuredWidth() / 2 - delta;
		final float labelRight  = labelLeft + labelView.getMeasuredWidth();
		final float labelTop    = cornerY + ( radiusP - (float) ( radiusP / Math.pow(2.0, 1.0/2) ) ) - labelView.getMeasuredHeight() / 2 + delta;
		final float labelBottom = labelTop + labelView.getMeasuredHeight();
		labelView.layout((int)labelLeft, (int)labelTop, (int)labelRight, (int)labelBottom);
	}
	
	
	
	/**
	 * Shows or hides only the badge label; the icon stays visible.
	 */
	public void setBadgeVisibility(int visibility) {
		this.label.setVisibility(visibility);
	}
}
