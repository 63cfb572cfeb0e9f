/*
 * Three fixed integer constants named as icon identifiers.
 */
package com.renlano.snake;

public final class IconIds {
	public static final int ic_launcher = 2130837510;
	public static final int heart9 = 2130837508;
	public static final int ic_action_search = 2130837509;
}
