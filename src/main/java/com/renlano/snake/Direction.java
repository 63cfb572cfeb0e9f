/*
 * The four headings a snake can move and turn in.
 */
package com.renlano.snake;

public enum Direction {
	UP,
	DOWN,
	LEFT,
	RIGHT
}
