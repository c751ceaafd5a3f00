/*
 * Class with no fields or methods; its instances carry no state.
 */
package com.ixvozo.ui.general.customviews;

class EmptyMarker {

}
