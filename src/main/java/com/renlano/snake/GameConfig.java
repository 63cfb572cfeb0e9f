/*
 * Holds grid columns, rows and the initial snake length. The screen-size constructor divides the
 * width, and the height less 20, by GridConfig.cellSize using integer division, so partial cells
 * are dropped.
 */
package com.renlano.snake;

import com.renlano.bitmap.ScreenSize;
import com.renlano.snake.dimens.GridConfig;

public final class GameConfig {
	private final int columns;
	private final int rows;
	private final int initialLength;

	public GameConfig(int columns, int rows, int initialLength) {
		this.columns = columns;
		this.rows = rows;
		this.initialLength = initialLength;
	}

	public GameConfig(ScreenSize ss, int initialLength) {
		this(ss.getWidth() / GridConfig.cellSize,
			(ss.getHeight() - 20) / GridConfig.cellSize,
			initialLength);
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	public int getInitialLength() {
		return initialLength;
	}
}
