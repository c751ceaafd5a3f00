/*
 * Which of title, subtitle and button DashboardButtonView shows.
 */
package com.ixvozo.ui.general.customviews;

enum LayoutMode {

	eOnlyButton,
	eButtonAndTitle,
	eAllItems,
	eOnlyTitle,
	eTitleAndSubTitle;

}
