/*
 * Captures a Board as plain data: snake cells, apple cells, heading, lives, and whether an apple
 * was just eaten. fromGame is the only way these fields get filled, and it reads everything from
 * the board at the moment it is called. The getters return the stored arrays themselves.
 */
package com.renlano.snake.serialization;

import com.renlano.snake.Apple;
import com.renlano.snake.Board;
import com.renlano.snake.Direction;
import com.renlano.snake.Snake;

import java.util.ArrayList;
import java.util.List;

public class SnakeGameSerType {

    private Direction direction;
    private GridObject[] snake, apples;
    private int lives;
    private boolean appleJustEaten;

    public static SnakeGameSerType fromGame(Board game) {

        SnakeGameSerType result = new SnakeGameSerType();

        result.snake = listSnake(game.getSnake());
        result.apples = listApples(game);
        result.direction = game.getDirection();
        result.lives = game.getLives();
        result.appleJustEaten = game.getSnake().isAppleJustEaten();

        return result;
    }

    private static GridObject[] listApples(Board game) {
        int rows = game.getConfig().getRows();
        int cols = game.getConfig().getColumns();
        List<GridObject> result = new ArrayList<GridObject>();

        // Scanning row by row lists apples in that order: apples at (4, 1) and (2, 3) come out as
        // (4, 1) then (2, 3). A board with no apples yields an empty array, not null.
        for (int r = 0; r < rows; ++r) {
            for (int c = 0; c < cols; ++c) {
                if (game.getCell(c, r) instanceof Apple) {
                    final GridObject gridObject = new GridObject();
                    gridObject.setX(c);
                    gridObject.setY(r);
                    result.add(gridObject);
                }
            }
        }

        return result.toArray(new GridObject[result.size()]);
    }

    private static GridObject[] listSnake(Snake snake) {
        // The order and format of snake cells come from Snake.toGridObjects.
        return snake.toGridObjects();
    }

    public GridObject[] getApples() {
        return apples;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getLives() {
        return lives;
    }

    public GridObject[] getSnake() {
        return snake;
    }

    public boolean isAppleJustEaten() {
        return appleJustEaten;
    }
}
