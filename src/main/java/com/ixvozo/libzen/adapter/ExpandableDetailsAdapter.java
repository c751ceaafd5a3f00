/*
 * Backs an ExpandableListView whose groups are the given ItemGroup sections and whose children are
 * the items inside each group. For each child, getChildView picks a widget from the item's runtime
 * type. It reuses convertView only when that view is already the right widget class, otherwise
 * builds a new one, and then pushes the item's fields into it. Groups are drawn by AppDetailView
 * and forced open every time they are drawn, and neither groups nor children respond to clicks or
 * selection. The device id, device state, account email and region code given at construction are
 * passed to the action, switch and anti-theft widgets.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.model.json.DeviceState;
import com.ixvozo.libzen.state.DefaultFormattedText;
import com.ixvozo.libzen.state.Banner;
import com.ixvozo.libzen.state.ComponentList;
import com.ixvozo.libzen.state.DetailedItem;
import com.ixvozo.libzen.state.TextItem;
import com.ixvozo.libzen.state.FormattedText;
import com.ixvozo.libzen.state.DefaultBaseItem;
import com.ixvozo.libzen.state.DateRangeItem;
import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.libzen.state.Item;
import com.ixvozo.libzen.state.LevelItem;
import com.ixvozo.libzen.state.DateItem;
import com.ixvozo.libzen.state.ToggleItem;
import com.ixvozo.libzen.catalog.RequestState;
import com.ixvozo.libzen.widgets.BadgeComponentLayout;
import com.ixvozo.libzen.widgets.ProtectionStatus;
import com.ixvozo.libzen.widgets.SingleFieldLayout;
import com.ixvozo.libzen.widgets.SwitchComponentLayout;
import com.ixvozo.libzen.widgets.ThreatsLayout;
import com.ixvozo.libzen.widgets.TwoColumnsLayout;
import com.ixvozo.libzen.widgets.DataComponent;
import com.ixvozo.libzen.widgets.DateComponent;
import com.ixvozo.libzen.widgets.EmptyRowView;
import com.ixvozo.libzen.widgets.AntiTheftView;
import com.ixvozo.libzen.widgets.ActionButtonLayout;
import com.ixvozo.libzen.widgets.AppDetailView;

import java.util.List;

public class ExpandableDetailsAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order; group positions index straight into this list, and child positions
     * index into each group's items.
     */
    private List<ItemGroup> sections;
    private Context context;
    /**
     * Passed together with featureType to every AppDetailView.bind call.
     */
    private boolean isCompact;
    private DeviceStateView activity;
    /**
     * Section label set on every group header.
     */
    private String sectionTitle;
    /**
     * When this is ANTI_THEFT, level badges get the PRO subtitle; it is also passed to every group
     * header's bind.
     */
    private Category2 featureType;
    private String deviceId;

    /**
     * Whether deviceId is this device; new Banner buttons receive it as their last constructor
     * flag.
     */
    private boolean proEnabled = false;
    /**
     * Handed to anti-theft views both when they are created and on every rebind.
     */
    private DeviceState deviceState;
    private String accountEmail;
    private String regionCode;

    public ExpandableDetailsAdapter(Context context, List<ItemGroup> sections,
            boolean isCompact, DeviceStateView activity, String sectionTitle, Category2 featureType,
            String deviceId, DeviceState deviceState, String accountEmail,String regionCode) {

        this.context = context;
        this.sections = sections;
        this.activity = activity;
        this.isCompact = isCompact;
        this.sectionTitle = sectionTitle;
        this.featureType = featureType;
        this.deviceId = deviceId;
        // Computed once here and not refreshed afterwards.
        this.proEnabled = AVGZenApplication.getInstance().isThisDevice(deviceId);
        this.deviceState = deviceState;
        this.accountEmail = accountEmail;
        this.regionCode = regionCode;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getItem(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so an id does not identify an item
     * once the data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // A null child gets an EmptyRowView, reusing convertView if it already is one; no
        // instanceof test below matches null, so that view is returned.
        Item i = (Item)getChild(groupPosition, childPosition);
        if (i == null && (convertView == null || !(convertView instanceof EmptyRowView))) {
            convertView = new EmptyRowView(context);
        }
        View view = convertView;
        // DefaultFormattedText is tested before FormattedText, so an item matching both renders as
        // an empty row instead of two columns.
        if (i instanceof DefaultFormattedText) {
            if (convertView != null && convertView instanceof EmptyRowView) {
                view = convertView;
            } else {
                view = new EmptyRowView(context);
            }
        } else if (i instanceof FormattedText) {
            TwoColumnsLayout l;
            if (convertView != null && convertView instanceof TwoColumnsLayout) {
                view = convertView;
            } else {
                view = new TwoColumnsLayout(context);
            }
            l = (TwoColumnsLayout)view;
            l.setDescription(i.getName());
            // The value comes from the item's own format(), and its risk level sets the severity.
            l.setValue(((FormattedText)i).format());
            l.setSeverity(((FormattedText)i).getRiskLevel());
        } else if(i instanceof LevelItem){
            BadgeComponentLayout l;
            if (convertView != null && convertView instanceof BadgeComponentLayout) {
                view = convertView;
            } else {
                view = new BadgeComponentLayout(context);
            }
            l = (BadgeComponentLayout)view;
            // Only items that are also DetailedItem carry body text; passing null clears any text
            // left on a recycled badge.
            if(i instanceof DetailedItem){
                l.setText(((DetailedItem)i).getDescription());
            }else{
                l.setText(null);
            }
            l.setDescription(i.getName());
            l.setNumNotifications(((LevelItem)i).getLevel());
            // Anti-theft badges get the PRO subtitle; other feature types leave the subtitle
            // untouched.
            if(featureType == Category2.ANTI_THEFT){
                l.setSubtitle(context.getResources().getString(StringResources.pro));
            }
            // The icon depends on both level and count: DANGER with 2 notifications shows red
            // notifications, but with 0 shows threats found, and WARNING switches between orange
            // notifications and attention required in the same way. getNumNotifications reads back
            // the count that was just set.
            switch (((LevelItem)i).getRiskLevel()){
                case BLUE_ALERT:
                    l.setIcon(ProtectionStatus.NOTIFICATIONS_BLUE);
                    break;
                case DANGER:
                    if(l.getNumNotifications() > 0){
                        l.setIcon(ProtectionStatus.NOTIFICATIONS_RED);
                    }else{
                        l.setIcon(ProtectionStatus.THREATS_FOUND);
                    }
                    break;
                case WARNING:
                    if(l.getNumNotifications() > 0){
                        l.setIcon(ProtectionStatus.NOTIFICATIONS_ORANGE);
                    }else{
                        l.setIcon(ProtectionStatus.ATTENTION_REQUIRED);
                    }
                    break;
                case SAFE:
                    l.setIcon(ProtectionStatus.PROTECTED);
                    break;
                case NOT_SUPPORTED:
                case UNKNOWN:
                    l.setIcon(ProtectionStatus.NOT_SET);
                    break;
            }
        }else if(i instanceof DateItem){
            DateComponent dateLayout;
            if (convertView != null && convertView instanceof DateComponent) {
                view = convertView;
            } else {
                view = new DateComponent(context);
            }
            dateLayout = (DateComponent)view;
            dateLayout.setDescription(i.getName());
            dateLayout.setDate(((DateItem)i).getDate());
        }else if(i instanceof DateRangeItem){
            ThreatsLayout threatsLayout;
            if (convertView != null && convertView instanceof ThreatsLayout) {
                view = convertView;
            } else {
                view = new ThreatsLayout(context);
            }
            threatsLayout = (ThreatsLayout)view;
            // The count, start, end and label map to the threats count, scan date, update date and
            // app id.
            threatsLayout.setThreatsCount(((DateRangeItem)i).getCount());
            threatsLayout.setScanDate(((DateRangeItem)i).getStart());
            threatsLayout.setUpdateDate(((DateRangeItem)i).getEnd());
            threatsLayout.setAppId(((DateRangeItem)i).getLabel());
        } else if(i instanceof ToggleItem){
            AntiTheftView antiTheftView;
            if (convertView != null && convertView instanceof AntiTheftView) {
                view = convertView;
            } else {
                // The constructor gets the item's value and enabled flag only when a view is new;
                // the setters below apply them again on every bind, so a recycled view shows the
                // current item.
                view = new AntiTheftView(context, activity, ((ToggleItem)i).getValue(), ((ToggleItem)i).getEnabled(),
                        deviceState, accountEmail, regionCode, deviceId);
            }

            antiTheftView = (AntiTheftView) view;
            antiTheftView.setDeviceState(deviceState);
            antiTheftView.setEmail(((ToggleItem) i).getValue());
            antiTheftView.setRegistered(((ToggleItem) i).getEnabled());
        } else if (i instanceof Banner) {
            ActionButtonLayout actionButton;
            if (convertView != null && convertView instanceof ActionButtonLayout) {
                view = convertView;
            } else {
                view = new ActionButtonLayout(context, activity, false,
                        proEnabled);

            }
            // The group's title serves as the app id, and these buttons do not use links, unlike
            // those in DeviceMessagesAdapter.
            ItemGroup metricsDTO = sections.get(groupPosition);
            actionButton = (ActionButtonLayout) view;
            RequestState requestState = ((Banner)i).getType();
            actionButton.setDeviceId(deviceId);
            actionButton.setActionId(((Banner)i).getSubtitle());
            actionButton.setAppId(metricsDTO.getTitle());
            actionButton.setStatus(requestState);
            actionButton.setUseLink(false);
            actionButton.setTitle(((Banner)i).getTitle());
            actionButton.setText(((Banner)i).getTitle());
            // Only RequestState.pending shows the pending subtitle; any other state shows the
            // in-progress text.
            actionButton.setSubTitle(requestState == RequestState.pending ?
                    context.getString(StringResources.actions_subtitle_pending) :
                   context.getString(StringResources.actions_subtitle_inprogress));
        }else if(i instanceof DefaultBaseItem){
            // Banner is tested first, so an item that is both a Banner and a DefaultBaseItem
            // renders as an action button, not a switch.
            SwitchComponentLayout switchLayout;
            if (convertView != null && convertView instanceof SwitchComponentLayout) {
                view = convertView;
            } else {
                view = new SwitchComponentLayout(context, activity);
            }
            ItemGroup metricsDTO = sections.get(groupPosition);
            switchLayout = (SwitchComponentLayout) view;
            // The title is indented by three spaces; the app id is the group title and the action
            // id is the item's subtitle.
            switchLayout.setTitle("   " + ((DefaultBaseItem)i).getTitle());
            switchLayout.setAppId(metricsDTO.getTitle());
            switchLayout.setDeviceId(deviceId);
            switchLayout.setActionId(((DefaultBaseItem)i).getSubtitle());
            switchLayout.setStatus(((DefaultBaseItem)i).getType());
        } else if(i instanceof ComponentList){
            // A ComponentList hands its items and tags to DataComponent in one call.
            if (convertView != null && convertView instanceof DataComponent) {
                view = convertView;
            } else {
                view = new DataComponent(context);
            }
            ((DataComponent)view).setData(((ComponentList)i).getItems(),((ComponentList)i).getTags());
        } else if(i instanceof TextItem){
            SingleFieldLayout l;
            if (convertView != null && convertView instanceof SingleFieldLayout) {
                view = convertView;
            } else {
                view = new SingleFieldLayout(context);
            }
            l = (SingleFieldLayout)view;
            ItemGroup metricsDTO = sections.get(groupPosition);
            // The alignment changes only when the group title exactly matches "VPN", compared
            // case-sensitively.
            if(metricsDTO.getTitle().equals("VPN")){
                l.setAlignment(3);
            }
            l.setText(((TextItem)i).getText());
        }
        // Setting a listener, even a null one, makes the view clickable, so child rows absorb taps
        // without acting on them.
        view.setOnClickListener(null);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from each ItemGroup, so it must match the positions getItem can answer
        // for, from 0 up to the count minus one.
        return sections.get(groupPosition).getItemCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {

        // The cast assumes every recycled group view is an AppDetailView.
        ItemGroup g = (ItemGroup) getGroup(groupPosition);
        View view;
        AppDetailView l;
        if (convertView == null) {
            l = new AppDetailView(context);
            view = l;
        } else {
            view = convertView;
            l = (AppDetailView)view;
        }
        // The header and its binding are applied again on every call. expandGroup then keeps each
        // group open whenever it is drawn, and the cast of parent requires this adapter to be used
        // by an ExpandableListView.
        l.setSection(sectionTitle);
        l.bind(g, featureType, isCompact);
        ((ExpandableListView) parent).expandGroup(groupPosition);

        // Setting a listener, even a null one, makes the view clickable, so setClickable(false)
        // must come after it to leave the header non-clickable.
        view.setOnClickListener(null);
        view.setClickable(false);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
