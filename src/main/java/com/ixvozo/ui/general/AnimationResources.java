/*
 * Re-exports the animation resource ids from this package's generated R class as named int
 * constants, so other code can reference the fade, slide, popup, progress and fragment transition
 * animations through one class. Each constant holds the same id as the R.anim field of the same
 * name.
 */
package com.ixvozo.ui.general;

/**
 * Final and made only of static constants, so it carries no state and has nothing to set up before
 * use.
 */
public final class AnimationResources {
    /** Animation resources */
    //@formatter:off
    
	public static final int abc_fade_in = R.anim.abc_fade_in;
	/**
	 * The abc_ prefixed ids keep their resource names unchanged, so renaming one of those
	 * animation files means renaming the constant here too, or this class will not compile.
	 */
	public static final int abc_fade_out = R.anim.abc_fade_out;
	public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
	public static final int abc_popup_enter = R.anim.abc_popup_enter;
	public static final int abc_popup_exit = R.anim.abc_popup_exit;
	public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
	public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
	public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
	public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
	public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
	public static final int animation_translate_remove = R.anim.animation_translate_remove;
	public static final int animation_translate_show = R.anim.animation_translate_show;
	public static final int bottom_down = R.anim.bottom_down;
	public static final int bottom_up = R.anim.bottom_up;
	
    /** Transitions between content fragments */
    public static final int fragment_content_from_left = R.anim.fragment_content_from_left;
    /**
     * The content, dashboard and fullscreen groups each offer from_left, from_right, to_left and
     * to_right, so a caller can take a from_ id and a to_ id from the same group for one
     * transition.
     */
    public static final int fragment_content_from_right = R.anim.fragment_content_from_right;
    public static final int fragment_content_to_left = R.anim.fragment_content_to_left;
    public static final int fragment_content_to_right = R.anim.fragment_content_to_right;
    
    /** Transitions between the dashboard and content fragments */
    public static final int fragment_dashboard_from_left = R.anim.fragment_dashboard_from_left;
    public static final int fragment_dashboard_from_right = R.anim.fragment_dashboard_from_right;
    public static final int fragment_dashboard_to_left = R.anim.fragment_dashboard_to_left;
    public static final int fragment_dashboard_to_right = R.anim.fragment_dashboard_to_right;
    
    /** Transitions for entering and exiting a fullscreen fragment */
    public static final int fragment_fullscreen_from_left = R.anim.fragment_fullscreen_from_left;
    public static final int fragment_fullscreen_from_right = R.anim.fragment_fullscreen_from_right;
    public static final int fragment_fullscreen_to_left = R.anim.fragment_fullscreen_to_left;
    public static final int fragment_fullscreen_to_right = R.anim.fragment_fullscreen_to_right;
    
	/**
	 * popup_show and popup_hide are separate ids, as are the in and out variants of slide_left and
	 * slide_right, so each direction of a transition has its own constant.
	 */
	public static final int popup_hide = R.anim.popup_hide;
	public static final int popup_show = R.anim.popup_show;
	public static final int progress_bar_animation = R.anim.progress_bar_animation;
	public static final int slide_left_in = R.anim.slide_left_in;
	public static final int slide_left_out = R.anim.slide_left_out;
	public static final int slide_right_in = R.anim.slide_right_in;
	public static final int slide_right_out = R.anim.slide_right_out;
	
	//@formatter:on
}
