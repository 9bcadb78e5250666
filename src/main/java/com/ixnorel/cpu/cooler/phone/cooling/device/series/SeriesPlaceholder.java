/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

class SeriesPlaceholder
{
	
}
