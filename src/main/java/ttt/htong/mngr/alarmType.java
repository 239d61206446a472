/*
 * A plain enum with no fields or methods; only the constants' order matters.
 */
package ttt.htong.mngr;

/**
 * Order events that play an alarm sound.
 */
public enum alarmType {
	order, assign, complete, cancel
}
