/*
 * Declares a final class with no fields or methods.
 */
package com.belvoza.birthday.frames;

public final class EmptyHolder {
}
