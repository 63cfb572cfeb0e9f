/*
 * Final class with no fields or methods.
 */
package com.renlano.snake;

public final class EmptyPlaceholder {
}
