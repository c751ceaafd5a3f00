/*
 * Subclass of FormattedText that adds no fields or behaviour.
 */
package com.ixvozo.libzen.state;

public class DefaultFormattedText extends FormattedText {

}
