/*
 * List row view that inflates a layout with an icon, a title and a subtitle, and fills it from a
 * ListItemData through setResources. When created from XML it reads optional styleable dimensions
 * for title size, subtitle size and vertical spacing, where -1 marks an attribute that was not
 * given. All three constructors share init, so the child views are found before any attribute is
 * applied to them.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StyleableResources;
import com.ixvozo.ui.general.ViewIdResources;

public class DashboardListItem extends RelativeLayout 
{
	private ImageView icon=null; 
	private TextView title=null;
	private TextView subtitle=null;
	
	public DashboardListItem(Context context) 
	{
		super(context);
		init(context, null);
	}

	public DashboardListItem(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init(context, attrs);
	}

	public DashboardListItem(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs)
	{
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	    inflater.inflate(LayoutResources.dashboard_list_view_item, this);
		
		icon = (ImageView) findViewById(ViewIdResources.item_icon);
		title = (TextView) findViewById(ViewIdResources.item_title);
		subtitle = (TextView) findViewById(ViewIdResources.item_subtitle);
		
		// Rows built in code pass null attrs and keep the sizes from the inflated layout.
		if(attrs != null)
		{
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.DashboardListItem, 0, 0);
			try
			{
			    // getDimensionPixelSize returns the default -1 when the attribute is absent, so
			    // only explicit values override the layout. Values arrive already converted to
			    // pixels, e.g. 18dp at density 2.0 comes back as 36 and is applied as 36px.
			    float attrDimenstion = a.getDimensionPixelSize(
			            StyleableResources.DashboardListItem_titleSize, -1);
			    if(attrDimenstion != -1)
			    {
			        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrDimenstion);
			    }
			    attrDimenstion = a.getDimensionPixelSize(
			            StyleableResources.DashboardListItem_subtitleSize, -1);
                if(attrDimenstion != -1)
                {
                    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrDimenstion);
                }
                int customPadding = a.getDimensionPixelSize(
                        StyleableResources.DashboardListItem_paddingVertical, -1);
                // A single paddingVertical value is used both as the top and bottom margin and as
                // the top and bottom padding of root_layout, so it counts twice on each side. Left
                // and right padding are kept.
                if(customPadding != -1)
                {
                    View v = findViewById(ViewIdResources.root_layout);
                    if(v != null)
                    {
                        /**
                         * Update margin
                         */
                        MarginLayoutParams rllp =
                                (MarginLayoutParams) v.getLayoutParams();
                        // Requires the parent of root_layout to give it MarginLayoutParams; any
                        // other type fails the cast.
                        rllp.topMargin = customPadding;
                        rllp.bottomMargin = customPadding;
                        v.setLayoutParams(rllp);
                        
                        /**
                         * Update padding
                         */
                        v.setPadding(v.getPaddingLeft(), customPadding, 
                                v.getPaddingRight(), customPadding);
                    }
                }
			}
			finally
			{
				// Recycling in finally releases the TypedArray even when a lookup throws.
				a.recycle();
			}
		}
	} 
	
	/**
	 * Can be called again on the same row. The subtitle is set VISIBLE first, so a row whose
	 * earlier data had an empty subtitle shows it again when the new data has text.
	 */
	public void setResources(ListItemData data)
	{
		icon.setImageResource(data.getIconRes());
		title.setText(data.getTitle());
		subtitle.setVisibility(View.VISIBLE);
		if(TextUtils.isEmpty(data.getSubtitle()))
	        subtitle.setVisibility(View.GONE);
		else
		    subtitle.setText(data.getSubtitle());
		// A null listener leaves any listener set earlier in place rather than clearing it.
		if(data.getClickListener() != null)
		    super.setOnClickListener(data.getClickListener());
		// Colors are taken from the color resource ids of the data's title and subtitle color
		// values, so both must be non-null.
		title.setTextColor(getResources().getColor(data.getTitleColor().getColorRes()));
		subtitle.setTextColor(getResources().getColor(data.getSubtitleColor().getColorRes()));
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
	    super.setOnClickListener(l);
	}
}
