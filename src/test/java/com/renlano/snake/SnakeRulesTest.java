/*
 * Checks the board's rules without the watch: saved boards written as JSON are restored and ticked
 * directly, covering wrapping at the edges, the turn queue, losing a life, refilling apples and
 * the fresh board used when a save can't be read.
 */
package com.renlano.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlano.bitmap.ScreenSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnakeRulesTest {

    private final GameConfig config = new GameConfig(ScreenSize.SMARTWATCH2, 10);

    /** A saved board of 27 columns and 19 rows, restored paused. */
    private Board board(String direction, String snake, String apples, int lives) {
        // Snake and apples are pasted in as JSON array contents, so an empty apples string gives a
        // board with no apple at all.
        return Board.restore("{\"direction\":\"" + direction + "\",\"snake\":[" + snake + "],\"apples\":[" + apples
                + "],\"lives\":" + lives + "}", config, null);
    }

    /**
     * Scans every cell of the 27 by 19 grid through getCell(column, row).
     */
    private static int apples(Board board) {
        int n = 0;
        for (int r = 0; r < 19; r++) {
            for (int c = 0; c < 27; c++) {
                n += board.getCell(c, r) instanceof Apple ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void theSnakeWrapsAroundTheEdges() {
        Board up = board("UP", "{\"x\":10,\"y\":0},{\"x\":10,\"y\":1}", "{\"x\":0,\"y\":9}", 1);
        assertTrue(up.turnSnake(Direction.UP));
        up.tick();
        up.tick();
        // Row 0 moving up lands on row 18, the last of 19 rows; column 26 moving right lands on
        // column 0.
        assertEquals(18, up.getSnake().getHead().getRow());

        Board right = board("RIGHT", "{\"x\":26,\"y\":5},{\"x\":25,\"y\":5}", "{\"x\":0,\"y\":9}", 1);
        assertTrue(right.turnSnake(Direction.RIGHT));
        right.tick();
        right.tick();
        assertEquals(0, right.getSnake().getHead().getColumn());
    }

    @Test
    public void aReversalIsRefusedAndATurnQueuedInAStepWaitsForTheMove() {
        // A new queue already refuses the reverse of its heading, before any move.
        DirectionQueue queue = new DirectionQueue(Direction.UP);
        assertFalse(queue.queueTurn(Direction.DOWN));
        assertTrue(queue.queueTurn(Direction.LEFT));
        // Reversing the turn queued in this step replaces it.
        assertTrue(queue.queueTurn(Direction.RIGHT));
        assertEquals(Direction.RIGHT, queue.getDirection());
        // UP is accepted but waits behind RIGHT: getDirection keeps RIGHT until commit ends the
        // step and UP takes over.
        assertTrue(queue.queueTurn(Direction.UP));
        assertEquals(Direction.RIGHT, queue.getDirection());
        queue.commit();
        assertEquals(Direction.UP, queue.getDirection());
    }

    @Test
    public void afterACrashTheSameHeadingIsRefusedAndAnotherGoesOn() {
        Board board = board("UP", "{\"x\":10,\"y\":5},{\"x\":11,\"y\":5},{\"x\":11,\"y\":4},{\"x\":10,\"y\":4},{\"x\":9,\"y\":4}",
                "{\"x\":0,\"y\":9}", 2);
        board.turnSnake(Direction.UP);
        board.tick();
        board.tick();
        assertEquals(1, board.getLives());
        assertTrue(board.isPaused());
        // After the crash the board is paused with one life; the heading that crashed is refused
        // and leaves it paused, while LEFT unpauses it and the head reaches column 9 with no life
        // lost.
        assertFalse(board.turnSnake(Direction.UP));
        assertTrue(board.isPaused());
        assertTrue(board.turnSnake(Direction.LEFT));
        assertFalse(board.isPaused());
        board.tick();
        assertEquals(9, board.getSnake().getHead().getColumn());
        assertEquals(1, board.getLives());
    }

    @Test
    public void withNoAppleLeftTenAppearAndALifeIsGrantedUpToThree() {
        Board board = board("UP", "{\"x\":10,\"y\":5},{\"x\":10,\"y\":6}", "", 3);
        // With no apple left a tick adds 10, and lives already at 3 stay at 3.
        board.tick();
        assertEquals(10, apples(board));
        assertEquals(3, board.getLives());

        // A new board starts as game over; its first tick gives 1 life and 10 apples.
        Board fresh = new Board(config, null);
        assertTrue(fresh.isGameOver());
        fresh.tick();
        assertEquals(1, fresh.getLives());
        assertEquals(10, apples(fresh));
    }

    @Test
    public void anUnreadableSaveGivesAFreshBoard() {
        Board board = Board.restore("{\"snake\":", config, null);
        // The truncated JSON falls back to a fresh snake of 10 that is not paused, unlike a
        // restored board.
        assertEquals(10, board.getSnake().size());
        assertFalse(board.isPaused());
    }
}
