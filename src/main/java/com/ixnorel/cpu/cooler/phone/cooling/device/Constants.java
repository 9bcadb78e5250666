/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

public final class Constants {
}
