/*
 * Callback that Snake.advance calls with the new size after eating.
 */
package com.renlano.snake;

public interface LengthListener {
	void onLengthChanged(int len);
}
