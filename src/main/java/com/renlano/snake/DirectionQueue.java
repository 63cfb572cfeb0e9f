/*
 * Buffers player turns so each move applies at most one new direction, with one further turn held
 * until the move is committed. previousDirection is the direction of the last move and blocks an
 * immediate reversal; turnConsumed marks that the current direction has already been moved along.
 */
package com.renlano.snake;

class DirectionQueue {
	private Direction previousDirection;

	private Direction pendingDirection;

	private Direction direction = Direction.UP;

	private boolean turnConsumed = true;

	public DirectionQueue(Direction direction) {
		this.direction = direction;
		// A new or restored snake last moved along its heading.
		previousDirection = direction;
	}

	private boolean applyTurn(Direction requested) {
		if (Snake.opposite(requested) == previousDirection) {
			return false;
		}
		direction = requested;
		pendingDirection = null;
		turnConsumed = false;
		return true;
	}

	public Direction getDirection() {
		return direction;
	}

	/**
	 * Example: last moved UP with LEFT queued; RIGHT then reverses LEFT and replaces it through
	 * applyTurn, while DOWN is held as pending.
	 */
	public boolean queueTurn(Direction requested) {
		if (turnConsumed) {
			return applyTurn(requested);
		} else {
			if (requested == direction) {
				return true;
			}
			if (Snake.opposite(direction) == requested) {
				return applyTurn(requested);
			}
			// A later request overwrites the pending one; it is never opposite the current
			// direction, so it stays legal once commit promotes it.
			pendingDirection = requested;
			return true;
		}
	}

	public void commit() {
		previousDirection = direction;
		turnConsumed = true;
		if (pendingDirection != null) {
			direction = pendingDirection;
			pendingDirection = null;
		}
	}

	/**
	 * Drops the turn that could not be made, so the next accepted turn replaces it.
	 */
	public void drop() {
		turnConsumed = true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(direction.toString());
		if (pendingDirection != null) {
			sb.append("->");
			sb.append(pendingDirection.toString());
		}
		if (turnConsumed) {
			sb.append(" (consumed)");
		}
		return sb.toString();
	}
}
