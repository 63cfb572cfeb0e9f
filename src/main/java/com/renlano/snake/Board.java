/*
 * Holds the game grid, indexed [column][row], together with the snake, the pause flag and the
 * length listener. The snake and apples claim cells through placeCell, which never overwrites an
 * occupied cell. tick moves the snake only while it is alive and unpaused, and refills apples and
 * grants a life whenever none are left. restore rebuilds a board from the JSON written by
 * serialize, and falls back to a fresh board when the state is null or fails to load.
 */
package com.renlano.snake;

import com.renlano.snake.serialization.GridObject;
import com.renlano.snake.serialization.SnakeGameSerType;
import com.google.gson.Gson;

import java.security.SecureRandom;

public final class Board {
	private final GameCell[][] cells;
	private final int width;
	private final int height;
	private final GameConfig config;
	private final SecureRandom random = new SecureRandom();
	private final Snake snake;
	private boolean paused;

	private final LengthListener listener;


	public Board(GameConfig config, LengthListener listener) {
		this.listener = listener;
		width = config.getColumns();
		height = config.getRows();
		this.config = config;
		// The grid must exist before the snake is built, because the Snake constructor places its
		// segments through placeCell.
		cells = new GameCell[config.getColumns()][config.getRows()];
		snake = new Snake(config, this);
	}

	private Board(GameConfig config, LengthListener listener, GridObject[] savedSegments, Direction heading) {
		this.listener = listener;
		width = config.getColumns();
		height = config.getRows();
		this.config = config;
		cells = new GameCell[config.getColumns()][config.getRows()];
		snake = new Snake(config, this, savedSegments, heading);
	}

	public static Board restore(String gameState, GameConfig config, LengthListener listener) {
		if (gameState != null) {
			try {
				Gson g = new Gson();
				SnakeGameSerType snakeGameSerType = g.fromJson(gameState, SnakeGameSerType.class);

				// Snake segments are placed before apples, so an apple saved on a snake cell is
				// silently dropped by placeCell.
				Board b = new Board(config, listener, snakeGameSerType.getSnake(),
						snakeGameSerType.getDirection());
				for (GridObject apple : snakeGameSerType.getApples()) {
					b.placeApple(apple.getX(), apple.getY());
				}
				Snake snake = b.getSnake();
				snake.setLives(snakeGameSerType.getLives());
				snake.setAppleJustEaten(snakeGameSerType.isAppleJustEaten());
				// A restored game waits paused until turnSnake accepts a turn.
				b.pause();
				return b;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new Board(config, listener);
	}

	public LengthListener getListener() {
		return listener;
	}

	// Scans from the given cell onwards, wrapping around, for the first free cell
	private boolean placeCellWrapped(GameCell cell, int column, int row) {
		// Example with width 4, starting at column 3, row 0: tries columns 3, 0, 1, 2 on row 0,
		// then the same order on row 1; returns false only when every cell is taken.
		for (int cyo = 0; cyo < height; ++cyo) {
			for (int cxo = 0; cxo < width; ++cxo) {
				if (placeCell(cell, (column + cxo) % width, (row + cyo) % height)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean hasApple() {
		for (int cy = 0; cy < height; ++cy) {
			for (int cx = 0; cx < width; ++cx) {
				if (cells[cx][cy] instanceof Apple) {
					return true;
				}
			}
		}
		return false;
	}

	public Snake getSnake() {
		return snake;
	}

	public boolean placeApple(int column, int row) {
		return placeCell(new Apple(), column, row);
	}

	public boolean turnSnake(Direction direction) {
		if (isGameOver()) {
			return false;
		}
		boolean res = snake.turn(direction);
		// An accepted turn also unpauses, which is how play restarts after a collision or a
		// restore.
		if (res) {
			resume();
		}
		return res;
	}

	public boolean placeCell(GameCell cell, int column, int row) {
		// Occupied cells are never overwritten; out-of-range coordinates throw
		// ArrayIndexOutOfBoundsException.
		if (cells[column][row] != null) {
			return false;
		}
		cells[column][row] = cell;
		return true;
	}

	public boolean isOccupied(SnakeSegment segment) {
		return getCell(segment.getColumn(), segment.getRow()) != null;
	}

	public GameCell getCell(int column, int row) {
		return cells[column][row];
	}

	public String serialize() {
		Gson g = new Gson();
		SnakeGameSerType snakeGameSerType = SnakeGameSerType.fromGame(this);
		return g.toJson(snakeGameSerType);
	}

	public void clearCell(int column, int row) {
		cells[column][row] = null;
	}

	public boolean isGameOver() {
		return snake.isDead();
	}

	public GameConfig getConfig() {
		return config;
	}

	public boolean placeAppleWrapped(int column, int row) {
		return placeCellWrapped(new Apple(), column, row);
	}

	public Direction getDirection() {
		return snake.getHeading();
	}

	public void tick() {
		// The apple refill below runs even when paused or dead, which is what grants a fresh snake
		// its first life.
		if (isActive()) {
			getSnake().tick();
		}
		// Once all apples are eaten, spawn new ones and grant a life
		if (!hasApple()) {
			// Each attempt takes the first free cell after a random start, so repeated random
			// spots still add distinct apples until the grid is full.
			for (int i = 0; i < 10; ++i) {
				placeAppleWrapped(random.nextInt(width), random.nextInt(height));
			}
			snake.grantLife();
		}
	}

	public int getLives() {
		return snake.getLives();
	}

	public boolean isActive() {
		return !isGameOver() && !isPaused();
	}

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
