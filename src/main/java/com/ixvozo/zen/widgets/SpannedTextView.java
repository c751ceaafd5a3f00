package com.ixvozo.zen.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import com.ixvozo.zen.R;

import java.util.ArrayList;

/**
 * @brief text view that highlights the parts of its text enclosed between the span_mark_1 and span_mark_2 strings
 * @usage in string enclose the part you wish to highlight with span_mark_1 and span_mark_2
 * 
 */
public class SpannedTextView extends TextView {


    private int linkColor ; 

    
	public SpannedTextView (Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		loadLinkColor(context, attrs);
	}

	public SpannedTextView (Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		loadLinkColor(context, attrs);
	}
	
	public void loadLinkColor(Context context, AttributeSet attrs)
	{
		Resources res = context.getResources();

		// Read once at construction and used for every highlighted run.
		linkColor = res.getColor(R.color.link_color);
	}

    @Override
    public void setText (CharSequence text, BufferType type) {
        
        // Only SPANNABLE text is scanned for marks; other buffer types are shown as given.
        if (type == BufferType.SPANNABLE) {
        	setTextSpanned(text);
        }
        else {
        	super.setText(text, type); }
    
    }
	
    public void setTextSpanned(CharSequence text) 
    {

            String SpanMark_1 = this.getContext().getString(R.string.span_mark_1);
            String SpanMark_2 = this.getContext().getString(R.string.span_mark_2);
                    
            // STEP 1 -- prep a filtered text for use as the text displayed in the view 
            // this is a strip of source with tags removed but no Spans
            String strippedText = text.toString().replace(SpanMark_1, "");
            strippedText = strippedText.replace(SpanMark_2, "");
            // STEP 2 -- extract a list of spans required
             
            // convert to HTML as is and the strip off the tags to get the plain text (for calculating indices)
            String processedText = Html.fromHtml(text.toString()).toString();

        	int cur_start = 0 ;
        	int cur_len = 0 ;
        	
        	ArrayList<Pair<Integer, Integer>> spanIndeces = new ArrayList<Pair<Integer, Integer>>(); 

            // Each pass records one marked run as (start, length) in the mark-free text, then
            // removes that pair of marks. With marks [ and ], "a[bc]d" gives (1, 2), which colors
            // "bc" in "abcd".
            while (processedText.contains(SpanMark_1))
            {
        		 // get the span start index
        		 cur_start = processedText.indexOf(SpanMark_1);
        		 
        		 // remove the opening tag
        		 processedText = processedText.replaceFirst(SpanMark_1, "");
        		 
        		 // Measured after the opening mark is removed, so this is the run length and not
        		 // an offset.
        		 cur_len = processedText.substring(cur_start).indexOf(SpanMark_2);

        		 // remove the closing tag
        		 processedText = processedText.replaceFirst(SpanMark_2, "");

    		 	 // add to spans indexes list 
        		 spanIndeces.add(new Pair<Integer, Integer>(cur_start, cur_len));
            }

           	if(spanIndeces.size()>=0)
           	{
    			// prepare the new text based on the original (with the html tags and whitespaces allowed by the html formatting)
           		Spannable spannableText = new SpannableStringBuilder( Html.fromHtml(strippedText.toString()));

           		for(Pair<Integer, Integer> curSpan : spanIndeces)
           		{
           			// Offsets were taken from parsed text with the marks removed. They match this
           			// text only while the marks hold no HTML.
           			spannableText.setSpan(new ForegroundColorSpan(linkColor), (Integer)curSpan.first, ((Integer)curSpan.first).intValue()+((Integer)curSpan.second).intValue(), 0);
           		}
           		

           		// Calls super directly, because this.setText with SPANNABLE would route back into
           		// setTextSpanned.
           		super.setText(spannableText, BufferType.SPANNABLE);
           	}
            else {
            	super.setText(processedText, BufferType.SPANNABLE);
            }
	}
}
