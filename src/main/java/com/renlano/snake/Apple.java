/*
 * Memberless board cell type that Board places as an apple.
 */
package com.renlano.snake;

public final class Apple implements GameCell {
}
