/*
 * Keeps the snake's segments head-first and mirrors each one into the board's cells. Movement runs
 * in half-steps: tick alternately removes the tail, keeping it in removedTail, and advances the
 * head, wrapping at the grid edges. Any non-segment occupant in the target cell is eaten as an
 * apple, while a segment there costs a life and leaves the snake in place. Turns go through
 * DirectionQueue, which advance either commits or drops.
 */
package com.renlano.snake;

import android.util.Log;

import com.renlano.snake.serialization.GridObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class Snake implements Iterable<SnakeSegment> {
	private final DirectionQueue heading;

	/**
	 * A fresh snake starts at zero lives and counts as dead until Board.tick grants the first one.
	 */
	private int lives = 0;

	private final Board board;

	private final GameConfig grid;

	private final LinkedList<SnakeSegment> segments;

	private SnakeSegment removedTail;

	private Direction lastDirection;

	private final int rows;
	private final int columns;
	private boolean appleJustEaten;

	public Snake(GameConfig grid, Board b) {
		segments = new LinkedList<>();
		this.grid = grid;
		this.board = b;
		int initialLength = grid.getInitialLength();
		for (int i = 0; i < initialLength; i++) {
			// Example with length 3: segments at rows 7, 6 and 5 of column 10 are each added as
			// head, so the head ends at row 5 facing UP with the body below it.
			addHead(new SnakeSegment(this, 10, 5 + initialLength - i - 1));
		}
		rows = this.grid.getRows();
		columns = this.grid.getColumns();
		heading = new DirectionQueue(Direction.UP);
	}

	public Snake(GameConfig grid, Board b, GridObject[] savedSegments, Direction heading) {
		segments = new LinkedList<>();
		this.grid = grid;
		this.board = b;
		rows = this.grid.getRows();
		columns = this.grid.getColumns();
		this.heading = new DirectionQueue(heading);
		restore(savedSegments);
	}

	private void addHead(SnakeSegment segment) {
		segments.addFirst(segment);
		board.placeCell(segment, segment.getColumn(), segment.getRow());
	}

	private void restore(GridObject[] savedSegments) {
		// Iterates backwards so savedSegments[0], written first by toGridObjects, becomes the head.
		for (int i = savedSegments.length - 1; i >= 0; --i) {
			GridObject gridObject = savedSegments[i];
			addHead(new SnakeSegment(this, gridObject.getX(), gridObject.getY()));
		}
	}

	static Direction opposite(Direction d) {
		switch (d) {
			case UP: return Direction.DOWN;
			case DOWN: return Direction.UP;
			case LEFT: return Direction.RIGHT;
			case RIGHT: return Direction.LEFT;
			default:
				throw new RuntimeException();
		}
	}

	public int size() {
		// Counts the removed tail and any pending growth, so the length stays steady between
		// half-steps: 4 segments plus removedTail report 5.
		return segments.size() + (removedTail != null ? 1 : 0) + (appleJustEaten ? 1 : 0);
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

	public void setAppleJustEaten(boolean appleJustEaten) {
		this.appleJustEaten = appleJustEaten;
	}

	public boolean turn(Direction direction) {
		// lastDirection holds the direction just blocked by a collision; repeating it is refused,
		// so the board stays paused.
		if (direction == lastDirection) {
			Log.d("Snake", "Blocked");
			return false;
		}
		return heading.queueTurn(direction);
	}

	public SnakeSegment getHead() {
		return segments.getFirst();
	}

	public void trimTail() {
		if (!appleJustEaten) {
			removedTail = segments.removeLast();
			board.clearCell(removedTail.getColumn(), removedTail.getRow());
		} else {
			appleJustEaten = false;
		}
	}

	public boolean advance() {
		int column, row;
		SnakeSegment head = getHead();
		lastDirection = null;
		// The board wraps around at its edges
		switch (heading.getDirection()) {
			case UP:
				column = head.getColumn();
				// Adding rows before subtracting keeps the value non-negative, since Java's %
				// keeps the sign: from row 0 of 20 rows, (0 + 20 - 1) % 20 = 19.
				row = (head.getRow() + rows - 1) % rows;
				break;
			case DOWN:
				column = head.getColumn();
				row = (head.getRow() + 1) % rows;
				break;
			case LEFT:
				column = (columns + head.getColumn() - 1) % columns;
				row = head.getRow();
				break;
			case RIGHT:
				column = (head.getColumn() + 1) % columns;
				row = head.getRow();
				break;
			default:
				throw new RuntimeException();
		}
		if (board.getCell(column, row) instanceof SnakeSegment) {
			// The head stays put and removedTail is kept, so the next tick retries the move; the
			// board pauses only while lives remain.
			--lives;
			((SnakeSegment) board.getCell(column, row)).setHit(true);
			lastDirection = heading.getDirection();
			heading.drop();
			if (lives > 0) {
				board.pause();
			}
			return false;
		}
		heading.commit();
		SnakeSegment newHead = new SnakeSegment(this, column, row);
		// Any occupant left here is not a segment and is eaten as an apple; it is cleared first
		// because addHead's placeCell refuses occupied cells.
		if (board.isOccupied(newHead)) {
			board.clearCell(column, row);
			appleJustEaten = true;
			LengthListener listener = board.getListener();
			// size() already counts the growth here: 4 segments plus removedTail report 6.
			if (listener != null)
				listener.onLengthChanged(size());
		}
		addHead(newHead);
		removedTail = null;
		return true;
	}

	// Moves in half-steps: the tail is removed first, the head is advanced on the next tick
	public void tick() {
		// After an apple, the next tick advances again without trimming, which grows the snake by
		// one. A failed advance keeps removedTail and the growth, so later ticks retry the move.
		if (removedTail != null || appleJustEaten) {
			boolean growing = appleJustEaten;
			appleJustEaten = false;
			if (!advance()) {
				appleJustEaten = growing;
			}
		} else {
			trimTail();
		}
	}

	public boolean isDead() {
		return lives <= 0;
	}

	public Direction getHeading() {
		return heading.getDirection();
	}

	public GridObject[] toGridObjects() {
		List<GridObject> l = new ArrayList<>();
		for (SnakeSegment s : this) {
			GridObject gridObject = new GridObject();
			gridObject.setX(s.getColumn());
			gridObject.setY(s.getRow());
			l.add(gridObject);
		}
		// The removed tail is saved as the last segment, so a restored snake keeps its full
		// length.
		if (removedTail != null) {
			GridObject gridObject = new GridObject();
			gridObject.setX(removedTail.getColumn());
			gridObject.setY(removedTail.getRow());
			l.add(gridObject);
		}
		return l.toArray(new GridObject[l.size()]);
	}

	public int getLives() {
		return lives;
	}

	@Override
	public Iterator<SnakeSegment> iterator() {
		return segments.iterator();
	}

	public void grantLife() {
		// Lives are capped at three.
		setLives(Math.min(3, lives + 1));
	}

	public boolean isAppleJustEaten() {
		return appleJustEaten;
	}
}
