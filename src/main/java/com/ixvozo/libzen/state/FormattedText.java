package com.ixvozo.libzen.state;

/**
 * Represents a string part of the unified state system
 * whose final value is the result of some data formatting
 */
public class FormattedText extends LevelItem {
	/**
	 * The base input value that is plugged via the template
	 */
	private String argument = null;
	
	/**
	 * The template
	 */
	private String template = null;
	
	/**
	 * Default constructor
	 */
	public FormattedText() {
		this.argument = null;
	}
	
	/**
	 * Fetching the argument
	 * @return The argument (can be null)
	 */
	public String getArgument() {
		return argument;
	}
	
	/**
	 * Setting the argument
	 * @param arg The new argument input
	 */
	public void setArgument(String arg) {
		argument = arg;
	}

	/**
	 * Setting the template
	 * @param template the new template input
	 */
	public void setTemplate(String template) {
		this.template = template;
	}
	
	/**
	 * Producing the formatted string value.
	 * @return Formatted string value, or the template if no argument is set
	 */
	public String format() {
		// With no argument the template is returned as is, so its format specifiers stay
		// unexpanded. For example, "%s left" with "3" gives "3 left".
		if (this.argument == null) {
			return this.template;
		}
		
		// Once an argument is set, the template must be set too, or String.format throws.
		return String.format(this.template, this.argument);
	}
}
