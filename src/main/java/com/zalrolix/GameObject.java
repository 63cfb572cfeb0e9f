/*
 * Empty base class with no members; GridConfig extends it.
 */
package com.zalrolix;

public class GameObject {
}
