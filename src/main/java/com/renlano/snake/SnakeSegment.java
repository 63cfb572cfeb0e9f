/*
 * One snake segment's fixed grid position, with a hit flag that Snake.advance sets on the segment
 * the head runs into.
 */
package com.renlano.snake;

public final class SnakeSegment implements GameCell {
	private final Snake owner;
	private final int column;
	private final int row;
	private boolean hit;

	public SnakeSegment(Snake owner, int column, int row) {
		this.owner = owner;
		this.column = column;
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}

	public int getRow() {
		return row;
	}

	public boolean isHit() {
		return hit;
	}
}
