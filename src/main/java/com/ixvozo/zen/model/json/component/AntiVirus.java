/*
 * Empty class in the component package; it neither extends Component nor declares members.
 */
package com.ixvozo.zen.model.json.component;

public class AntiVirus {

}
