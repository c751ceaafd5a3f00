/*
 * Renders each Screen as a DeviceMessageView showing the device's icon, type name, priority and
 * risk, followed by one AppNameRow per page. Inside every page row, each item becomes a widget:
 * LevelItem entries turn into notification counters, and Banner or DefaultBaseItem entries turn
 * into ActionButtonLayout controls tied to the DeviceStateView given at construction. The screen's
 * title serves as the device id, both for the header and for every action button. The nested rows
 * are rebuilt from scratch on each call, because recycled views would otherwise keep children from
 * an earlier screen.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.catalog.DeviceType;
import com.ixvozo.libzen.catalog.RequestState;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.Banner;
import com.ixvozo.libzen.state.DefaultBaseItem;
import com.ixvozo.libzen.state.Item;
import com.ixvozo.libzen.state.LevelItem;
import com.ixvozo.libzen.state.Page;
import com.ixvozo.libzen.state.Screen;
import com.ixvozo.libzen.widgets.ActionButtonLayout;
import com.ixvozo.libzen.widgets.AppNameRow;
import com.ixvozo.libzen.widgets.DeviceMessageView;
import com.ixvozo.libzen.widgets.NotificationComponent;
import com.ixvozo.libzen.widgets.NotificationIcon;
import com.ixvozo.libzen.widgets.SeparatorView;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

public class DeviceMessagesAdapter extends ArrayAdapter<Screen> {
    /**
     * Screen passed in at construction and handed to every ActionButtonLayout this adapter
     * creates.
     */
    private DeviceStateView activity;

    public DeviceMessagesAdapter(Context context, int textViewResourceId, List<Screen> objects, DeviceStateView parent) {
        super(context, textViewResourceId, objects);
        this.activity = parent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Rows are plain DeviceMessageView instances, and the cast below assumes every recycled
        // view is one.
        if (v == null) {
            v = new DeviceMessageView(getContext());
        }

        DeviceMessageView message = (DeviceMessageView) v;
        Screen o = null;
        // An invalid position is logged, and the row is returned without binding.
        try{
            o = getItem(position);
        }catch (IndexOutOfBoundsException e) {
            Logger.error(e.getMessage());
        }
        if (o != null) {
            message.setName(o.getId());
            // The DeviceType lookup pairs the screen's platform with its kind.
            DeviceType info =ZenRepository.getInstance().findDeviceType(o.getPlatform(), o.getKind());
            message.setIconResource(ZenRepository.getDrawableId(info.iconResource));
            message.setDescription(getContext().getString(ZenRepository.getStringId(info.nameResource)));
            message.setNotifications(o.getPriority(), o.getRisk());
            message.setDeviceId(o.getTitle());
            message.setPlatform(o.getPlatform());

            LinearLayout appLayout = v.findViewById(ViewIds.messages_app_layout);
            // Clearing is needed because a recycled row still holds the app rows of the screen it
            // showed before.
            appLayout.removeAllViews();

            List<Page> apps = o.getPages();
            for (int i = 0; i < apps.size(); i++) {
                Page appInfo = apps.get(i);
                AppNameRow appRow = new AppNameRow(getContext());
                appRow.setAppName(appInfo.getTitle());

                // Each AppNameRow is new, but its component list is still cleared before items are
                // added.
                LinearLayout componentsLayout = appRow.findViewById(ViewIds.message_list_components);
                componentsLayout.removeAllViews();
                for (Item c : appInfo.getItems()) {
                    View newComponent = null;
                    // The icon follows the risk level: DANGER gives red, BLUE_ALERT gives blue,
                    // and every other level gives orange.
                    if (c instanceof LevelItem) {
                        LevelItem l = (LevelItem) c;
                        newComponent = new NotificationComponent(getContext());
                        ((NotificationComponent) newComponent).setNumNotifications(l.getLevel());
                        ((NotificationComponent) newComponent).setDescription(l.getName());
                        ((NotificationComponent) newComponent)
                                .setIcon(l.getRiskLevel() == RiskLevel.DANGER ? NotificationIcon.NOTIFICATIONS_RED
                                        : (l.getRiskLevel() == RiskLevel.BLUE_ALERT)? NotificationIcon.NOTIFICATIONS_BLUE :
                                        NotificationIcon.NOTIFICATIONS_ORANGE);
                    } else if (c instanceof Banner || c instanceof DefaultBaseItem) {
                        // Banner and DefaultBaseItem offer the same title, subtitle and type
                        // getters, so both feed one ActionButtonLayout, with the subtitle used as
                        // the action id.
                        String title, action;
                        RequestState requestState;
                        if (c instanceof Banner) {
                            title = ((Banner) c).getTitle();
                            action = ((Banner) c).getSubtitle();
                            requestState = ((Banner) c).getType();

                        } else {
                            title = ((DefaultBaseItem) c).getTitle();
                            action = ((DefaultBaseItem) c).getSubtitle();
                            requestState = ((DefaultBaseItem) c).getType();
                        }
                        // These buttons use links and carry the page URL as their app id. The last
                        // constructor flag tells whether the screen's device is this one. Only
                        // RequestState.pending shows the pending subtitle; any other state shows
                        // the in-progress text.
                        newComponent = new ActionButtonLayout(getContext(), activity, true,
                                AVGZenApplication.getInstance().isThisDevice(o.getTitle()));
                        ((ActionButtonLayout) newComponent).setUseLink(true);
                        ((ActionButtonLayout) newComponent).setActionId(action);
                        ((ActionButtonLayout) newComponent).setAppId(appInfo.getUrl());
                        ((ActionButtonLayout) newComponent).setStatus(requestState);
                        ((ActionButtonLayout) newComponent).setTitle(title);
                        ((ActionButtonLayout) newComponent).setText(title);
                        ((ActionButtonLayout) newComponent).setSubTitle(requestState == RequestState.pending ?
                                getContext().getString(StringResources.actions_subtitle_pending) :
                                getContext().getString(StringResources.actions_subtitle_inprogress));
                        ((ActionButtonLayout) newComponent).setDeviceId(o.getTitle());
                        ((ActionButtonLayout) newComponent).setBackground(0);
                    }
                    // Items of any other type produce no widget and are skipped.
                    if (newComponent != null) {
                        componentsLayout.addView(newComponent);
                    }
                }

                // Separators go inside the current page's component list after every page except
                // the last, so three pages get separators after the first and the second.
                if (i + 1 < apps.size()) {
                    componentsLayout.addView(new SeparatorView(getContext()));
                }

                appLayout.addView(appRow);
            }
        }

        return v;
    }
}
