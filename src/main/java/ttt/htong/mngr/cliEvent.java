/*
 * A plain enum with no fields or methods; only the constants' order matters.
 */
package ttt.htong.mngr;

/**
 * Connection events of the server client. The RE* pair is reported by a reconnect.
 */
public enum cliEvent {
	CONNECTED, CONNFAILED, RECONNECTED, RECONNFAILED
}
