package com.renlano.snake.serialization;

/**
 * One grid cell position, column x and row y, as Gson writes it in a saved game.
 */
public class GridObject {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
