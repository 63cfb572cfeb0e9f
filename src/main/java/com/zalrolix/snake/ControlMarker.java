/*
 * Empty package-private class with no members.
 */
package com.zalrolix.snake;

class ControlMarker {
}
