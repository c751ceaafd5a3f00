/*
 * A RelativeLayout that inflates promotion_area_view into itself and shows a title above a list of
 * promotions taken from a PromotionConfiguration. setConfiguration must run before refresh or
 * showOptionsPopup: it stores the configuration and binds the list's adapter and click listener.
 * refresh then copies the title and hides the whole view when there are no promotions.
 * showOptionsPopup opens a 200dp dropdown of two choices for one promotion, a type-dependent
 * action with id 1 and "not interested" with id 2, which PopupItemClickListener receives along
 * with the promotion.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.utils.DisplayUtils;

import java.util.ArrayList;

public class PromotionAreaView extends RelativeLayout {
    private TextView titleView;
    private ListView promotionsList;
    PromotionsAdapter promotionsAdapter;
    /**
     * Null until setConfiguration; refresh does nothing while it is null, and showOptionsPopup
     * reads it with no null check, so it must be set first.
     */
    PromotionConfiguration configuration;
    /**
     * Each showOptionsPopup call builds a new popup and stores it here, so only the most recent
     * one is kept.
     */
    PopupWindow optionsPopup;

    public PromotionAreaView(Context context) {
        super(context);
        // All three constructors inflate the children, so the title and list exist however the
        // view is created.
        initViews();
    }

    public PromotionAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void refresh() {
        if (configuration != null) {
            // Update title
            titleView.setText(configuration.getTitle());

            // Check if there are promotions to show
            ArrayList<Promotion> list = configuration.getPromotions();
            // A null or empty list sets GONE, so the area takes no layout space; the title is
            // still updated first.
            if (list != null && list.size() > 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    protected void showOptionsPopup(int position, View anchorView) {
        ArrayList<Promotion> list = configuration.getPromotions();
        // The position must be below the list size, otherwise nothing is shown; for example,
        // position 3 with 3 promotions opens no popup.
        if (list != null && list.size() > position) {
            final Promotion promotion = list.get(position);
            optionsPopup = new PopupWindow(getContext());
            ListView optionsList = new ListView(getContext());
            optionsList.setBackgroundColor(Color.parseColor("#282828"));
            ArrayList<PopupOption> popOptions = new ArrayList<>();
            // The ids 1 and 2 let PopupItemClickListener tell the action choice from the "not
            // interested" choice.
            popOptions.add(new PopupOption(1, getActionLabel(promotion)));
            popOptions.add(new PopupOption(2, getContext().getString(StringResources.promotion_option_not_intrested)));
            optionsList.setAdapter(new PopupOptionsAdapter(getContext(), popOptions));
            optionsList.setOnItemClickListener(new PopupItemClickListener(this, promotion, popOptions));
            // A focusable popup takes key and touch input while it is shown.
            optionsPopup.setFocusable(true);
            optionsPopup.setWidth(DisplayUtils.dpToPx(getContext(), 200));
            optionsPopup.setHeight(LayoutParams.WRAP_CONTENT);
            optionsPopup.setContentView(optionsList);

            // On low-density screens both offsets stay 0, so the popup drops straight below the
            // anchor's left edge.
            int screenDensity = getResources().getDisplayMetrics().densityDpi;
            boolean lowDensity = false;
            if (DisplayMetrics.DENSITY_LOW == screenDensity)
                lowDensity = true;

            int xPos = 0;
            // Elsewhere the popup is lifted 5dp, so it overlaps the anchor slightly.
            int yPos = lowDensity ? 0 : -DisplayUtils.dpToPx(getContext(), 5);
            View dailogRoot = anchorView;
            // anchorView must contain a view with the options id, and the popup is anchored to
            // that child rather than to anchorView itself.
            View anchor = dailogRoot.findViewById(ViewIdResources.imageViewPromotionOptions);
            // Shifting left by the popup width minus the anchor width lines up the right edges; at
            // 2x density that is -(400 - 48) = -352px for a 48px anchor.
            if (!lowDensity)
                xPos = -(DisplayUtils.dpToPx(getContext(), 200) - anchor.getWidth());
            optionsPopup.showAsDropDown(anchor, xPos, yPos);
        }
    }

    /**
     * INSTALL and SETUP get their own labels, and every other type falls back to the "enable"
     * label.
     */
    private String getActionLabel(Promotion promotion) {
        String optionString = getContext().getString(StringResources.promotion_option_enable);
        if (promotion.getType() == PromotionType.INSTALL) {
            optionString = getContext().getString(StringResources.promotion_option_install);
        } else if (promotion.getType() == PromotionType.SETUP) {
            optionString = getContext().getString(StringResources.promotion_option_setup);
        }
        return optionString;
    }

    /**
     * config must be non-null; each call makes a new adapter over the same list the configuration
     * returns.
     */
    public void setConfiguration(PromotionConfiguration config) {
        this.configuration = config;
        // Set adapter to list view
        promotionsAdapter = new PromotionsAdapter(getContext(), this.configuration.getPromotions());
        promotionsList.setAdapter(promotionsAdapter);
        promotionsList.setOnItemClickListener(new PromotionItemClickListener(this));
    }

    /**
     * Inflating with this as root makes the layout's views children of this view, so findViewById
     * on this finds them.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutResources.promotion_area_view, this);
        titleView = (TextView) findViewById(ViewIdResources.textViewPromotionAreaTitle);
        promotionsList = (ListView) findViewById(ViewIdResources.listViewPromotionAreaPromotions);
    }
}
