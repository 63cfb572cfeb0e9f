/*
 * Marker interface for anything that can occupy a board cell.
 */
package com.renlano.snake;

public interface GameCell {
}
