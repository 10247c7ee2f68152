package net.talrolor;

/**
 * Charge gauge settings: waveEnabled draws the fill as a scrolling wave, otherwise as a flat level.
 */
public class ChargeSettings
{
	public static boolean waveEnabled = true;
}
