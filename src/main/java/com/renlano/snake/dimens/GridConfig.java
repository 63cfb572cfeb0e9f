package com.renlano.snake.dimens;

import com.zalrolix.GameObject;

public class GridConfig extends GameObject {
    /**
     * Side length of one grid cell in pixels. It is read by every cell position and size
     * calculation.
     */
    public static int cellSize = 8;
}
