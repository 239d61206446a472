/*
 * A plain enum with no fields or methods; only the constants' order matters.
 */
package ttt.htong.mngr;

/**
 * What a list or charge screen is showing: nothing yet, carriers or stores.
 */
public enum listType {
	none, gs, store
}
