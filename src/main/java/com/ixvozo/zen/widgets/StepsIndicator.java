/*
 * Shows three numbered step images from an inflated layout, with at most one drawn full. setStep
 * empties the image of the previous step and fills the new one. It ignores indices outside 0 to
 * stepCount minus 1.
 */
package com.ixvozo.zen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvozo.zen.R;

import java.util.ArrayList;
import java.util.List;

public class StepsIndicator extends LinearLayout {

	/**
	 * setStep checks its bounds against this value, so it must not exceed the three views
	 * collected in setupUi, or stepViews.get fails.
	 */
	public static int stepCount=3;
	
	List<ImageView> stepViews=null;	//List<ImageView> has same number of elements as stepCount field
	/**
	 * Starts at 0 without step 0 being drawn full. The first setStep(0) empties and then refills
	 * the same image.
	 */
	int currentStep=0;
	
	public StepsIndicator(Context context) {
		super(context);
		setupUi(context);
	}

	public StepsIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
	}
	
	private void setStepEmpty(int step)
	{
		ImageView stepView = stepViews.get(step);
		
		switch(step)
		{
		case 0:
			stepView.setImageResource(R.drawable.add_device_page_counter_1_empty);
			break;
		case 1:
			stepView.setImageResource(R.drawable.add_device_page_counter_2_empty);
			break;
			
		case 2:
			stepView.setImageResource(R.drawable.add_device_page_counter_3_empty);
			break;
		}
	}

	private void setStepFull(int step)
	{
		ImageView stepView = stepViews.get(step);

		switch(step)
		{
		case 0:
			stepView.setImageResource(R.drawable.add_device_page_counter_1_full);
			break;
		case 1:
			stepView.setImageResource(R.drawable.add_device_page_counter_2_full);
			break;
			
		case 2:
			stepView.setImageResource(R.drawable.add_device_page_counter_3_full);
			break;
		}
	}

	/**
	 * Both constructors call this, so stepViews is filled before any setStep call can reach get.
	 */
	private void setupUi(Context context)
	{
		//inflate the sub-layout into this class 
		LayoutInflater inflater = 
				(LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the parent attaches the children, so findViewById below finds
		// them.
		inflater.inflate(R.layout.steps_indicator,this);
		
		stepViews= new ArrayList<ImageView>();
		ImageView stepView = null;
		// The order of the adds makes each list index equal its step number, which the switch
		// cases rely on.
		stepView = (ImageView)findViewById(R.id.step_0);
		stepViews.add(stepView);
		stepView = (ImageView)findViewById(R.id.step_1);
		stepViews.add(stepView);
		stepView = (ImageView)findViewById(R.id.step_2);
		stepViews.add(stepView);
	}
	
	public void setStep(int step)
	{
		// Example: with stepCount 3, setStep(3) returns here and leaves the current image full and
		// unchanged.
		if(step<0 || step>=stepCount)
		{
			//error
			return;
		}
		
		// Clearing the old step first keeps a single full image. For example, setStep(2) from step
		// 0 empties image 0 and fills image 2.
		setStepEmpty(currentStep);
		
		currentStep=step;
		
		setStepFull(currentStep);
	}
	
	
}
